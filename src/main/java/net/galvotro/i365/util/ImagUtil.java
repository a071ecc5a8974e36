/*
 * Builds a QR code image from a string, saves it as a JPEG under external storage and registers it
 * with the media store. It then shows a dialog whose confirm button launches another installed app
 * by package name. saveImageToGallery() drives the whole sequence; saveImg() only writes and
 * registers the file.
 */
package net.galvotro.i365.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.google.zxing.client.android.EncodingHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.galvotro.i365.R;
import net.galvotro.i365.widget.QRCodeDialog;

public class ImagUtil {
    public static void saveImageToGallery( final Context context, String str, final String pgName) {
        // getDimension returns pixels as a float; the cast truncates it to a whole pixel size for
        // the QR bitmap.
        float imageSize = context.getResources().getDimension(R.dimen.qr_size);
        Bitmap qrBitmap = null;
        try {
            qrBitmap = EncodingHandler.createQRCode(str, (int) imageSize);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        saveImg(context, qrBitmap);
        new QRCodeDialog(context, qrBitmap){

            @Override
            protected void confirm() {
                // The launch intent is null when pgName is not installed or has no launcher entry;
                // in that case the dialog closes and a toast says the app is not installed.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(pgName);
                if (intent != null) {
                    dismiss();
                    context.startActivity(intent);
                }else {
                    dismiss();
                    Toast.makeText(context, "您未安装该应用", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void toCancel() {
                dismiss();
            }
        }.show();

    }

    public static void saveImg(Context context, Bitmap source) {
        File folder = new File(Environment.getExternalStorageDirectory(), "爱享支付二维码");
        if (!folder.exists()) {
            folder.mkdir();
        }
        // Files are named by the current time in milliseconds, so repeated saves in one folder get
        // distinct names unless two happen in the same millisecond.
        File imageFile = new File(folder, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imageFile);
            // JPEG at quality 100 keeps the QR modules as sharp as the format allows.
            source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // After the media store insert, a scan broadcast for the file path asks the media scanner
        // to index the saved file itself.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imageFile.getAbsolutePath())));
    }
}
