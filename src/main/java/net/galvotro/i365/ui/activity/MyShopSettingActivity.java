/*
 * Lets a shop owner view and change the profile: onResume loads it into info and fills the views,
 * and the name, description and address buttons hand info to EditShopInfoActivity. The image
 * button starts a pick or camera step, then a crop, and the result is uploaded and saved. Every
 * change path reads or writes the shared info object, and getRequest() sends whatever info holds
 * at that moment. A new logo goes through fixed steps: the crop returns a bitmap, the bitmap is
 * written to tempFile, the file is uploaded, the returned path is put in info, and only then is
 * info submitted.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.ImgOptionsDialog;

public class MyShopSettingActivity extends BaseActivity
{
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.shop_img)
    CircleImageView shopImg;
    @BindView(R.id.shop_info)
    TextView shopInfo;
    @BindView(R.id.shop_location)
    TextView shopLocation;
    @BindView(R.id.shop_name)
    TextView shopName;
    /**
     * Created in init(); shown by the image button and again after the storage permission is
     * granted.
     */
    ImgOptionsDialog dialog;
    /**
     * One fixed file in the external storage root, overwritten by each cropped image before
     * upload.
     */
    File tempFile;
    /**
     * Holds the camera thumbnail and later the cropped image; the success callback shows whatever
     * it holds when the save completes.
     */
    Bitmap tempBitmap;
    BaseInfo info;

    /**
     * Asks a crop activity for a square 250x250 JPEG. "return-data" makes it send the bitmap back
     * in the result Intent's "data" extra, which the CROP_REQUSET_CODE case reads.
     */
    private void crop(Uri uri)
    {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CROP_REQUSET_CODE);
    }

    /**
     * The edit type 0, 1 or 2 is set on the shared info object itself, so it travels with what
     * EditShopInfoActivity receives.
     */
    private void toEdit(int type)
    {
        info.setEditType(type);
        startActivity(EditShopInfoActivity.class, info);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_my_shop_setting;
    }

    @Override
    public BaseRequest getRequest()
    {
        // Built from info at call time, so anything set just before the call, such as the new logo
        // path, is included.
        return new BaseRequest(info, "user-editinfo1");
    }

    @Override
    protected String getTitleName()
    {
        return "设置";
    }

    @Override
    protected void init()
    {
        dialog = new ImgOptionsDialog(getSelf());
        tempFile = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // 6: picked image, 7: camera capture, 9: cropped result
            switch (requestCode)
            {
                case IMG_REQUSET_CODE:
                    crop(data.getData());
                    break;
                case PHOTO_REQUSET_CODE:
                    tempBitmap = data.getParcelableExtra("data");
                    // The camera result carries only a bitmap, so it is first inserted into the
                    // media store to get a Uri the crop step can open.
                    crop(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), tempBitmap, null, null)));
                    break;
                case CROP_REQUSET_CODE:
                    tempBitmap = data.getParcelableExtra("data");
                    try (FileOutputStream out = new FileOutputStream(tempFile))
                    {
                        // Quality 50. If the file cannot be written, the error is printed and
                        // nothing is uploaded.
                        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        break;
                    }
                    // Upload and save are chained: the profile is resubmitted only after the
                    // upload returns its save path.
                    uploadFile(tempFile, "shops", new HandleData<FilePath>()
                    {
                        @Override
                        public void handle(FilePath fileUrl)
                        {
                            info.setShop_logo(fileUrl.getSavePath());
                            handleNoTip(getRequest(), new HandleData<Object>()
                            {
                                @Override
                                public void handle(Object result)
                                {
                                    Toast.makeText(MyShopSettingActivity.this, "修改已提交审核", Toast.LENGTH_SHORT).show();
                                    // The new logo is shown only after the save succeeds; a failed
                                    // upload or save keeps the old image and shows no message.
                                    shopImg.setImageBitmap(tempBitmap);
                                }

                                @Override
                                public void fail()
                                {
                                }
                            });
                        }

                        @Override
                        public void fail()
                        {
                        }
                    });
                    break;
            }
        }
        // Called for every request code, including ones this activity does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        // A granted storage permission reopens the image dialog, and a granted camera permission
        // starts capture directly; a denial does nothing.
        if (requestCode == WRITE_REQUSET_CODE)
        {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                dialog.show();
            }
        }
        if (requestCode == CAMERA_REQUSET_CODE)
        {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUSET_CODE);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume()
    {
        // Reloading on every resume replaces info with fresh data and fills it before any button
        // can act on it.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_BASE_INFO), "user-mydata"), new HandleData<BaseInfo>()
        {
            @Override
            public void handle(final BaseInfo baseInfo)
            {
                info = baseInfo;
                baseInfo.displayBean(getSelf(), 2, shopImg, shopName, shopInfo, shopLocation, shopAddress);
            }

            @Override
            public void fail()
            {
            }
        });
        super.onResume();
    }

    @OnClick({R.id.bt_img, R.id.bt_name, R.id.bt_info, R.id.bt_address})
    public void onViewClicked(View view)
    {
        // Every change goes into the profile, so none starts before onResume has loaded it.
        if (info == null)
        {
            return;
        }
        switch (view.getId())
        {
            case R.id.bt_img:
                dialog.show();
                break;
            case R.id.bt_name:
                toEdit(0);
                break;
            case R.id.bt_info:
                toEdit(1);
                break;
            case R.id.bt_address:
                toEdit(2);
                break;
        }
    }
}
