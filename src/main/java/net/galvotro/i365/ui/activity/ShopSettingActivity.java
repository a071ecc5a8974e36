/*
 * Shows the account's profile from the BaseInfo parcel passed as "obj" and lets the user replace
 * the profile picture. Tapping bt_img shows ImgOptionsDialog. A picked image (IMG_REQUSET_CODE) or
 * a camera bitmap (PHOTO_REQUSET_CODE) is passed to the system crop activity, whose bitmap comes
 * back under CROP_REQUSET_CODE. That bitmap is written to tempFile and uploaded as "head". The
 * returned save path then becomes the ImgUploadRequest that getRequest wraps for the
 * "user-editphoto" call. tempBitmap and request are shared across these chained callbacks, and
 * only a successful edit call posts a BaseInfoEvent and shows the new bitmap.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.request.ImgUploadRequest;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.widget.ImgOptionsDialog;

public class ShopSettingActivity extends BaseActivity {

    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.bt_upgrade)
    TextView btUpgrade;
    /**
     * Null until an upload returns a save path; getRequest wraps whatever this holds when it is
     * called.
     */
    ImgUploadRequest request;
    ImgOptionsDialog dialog;
    /**
     * One fixed file at the external storage root, overwritten by each crop before it is uploaded.
     */
    File tempFile;
    /**
     * Holds the latest camera or cropped bitmap; the final success callback displays whatever it
     * holds when the server answers.
     */
    Bitmap tempBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "user-editphoto");
    }

    @Override
    protected String getTitleName() {
        return "设置";
    }

    @Override
    protected void init() {
        // The caller must put a BaseInfo under "obj", since it is used at once; its displayBean
        // receives the header views plus the two views looked up by id.
        BaseInfo baseInfo = getIntent().getParcelableExtra("obj");
        baseInfo.displayBean(getSelf(), 1, userImg, userName, userPhone, userType, btUpgrade,
                findViewById(R.id.bt_real_name), findViewById(R.id.recommend_phone));
        dialog = new ImgOptionsDialog(getSelf());
        tempFile = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");
    }

    @OnClick({R.id.bt_upgrade, R.id.bt_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_upgrade:
                startActivity(UpdateActivity.class);
                break;
            case R.id.bt_img:
                dialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMG_REQUSET_CODE:
                    // A picked image arrives as a URI in the result intent and goes straight to
                    // cropping.
                    crop(data.getData());
                    break;
                case PHOTO_REQUSET_CODE:
                    tempBitmap = data.getParcelableExtra("data");
                    // The camera returns only a bitmap extra, so it is first inserted into the
                    // MediaStore; insertImage returns the new image's URI string, which the crop
                    // intent can point at.
                    crop(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),tempBitmap, null, null)));
                    break;
                case CROP_REQUSET_CODE:
                    tempBitmap = data.getParcelableExtra("data");
                    try (FileOutputStream out = new FileOutputStream(tempFile)) {
                        // JPEG quality 50 written to tempFile; if it cannot be written, nothing
                        // is uploaded.
                        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // The upload is asynchronous; the profile edit is sent only from its success
                    // callback, so the server gets the saved path, not the local file.
                    uploadFile(tempFile, "head", new HandleData<FilePath>() {
                        @Override
                        public void fail() {

                        }

                        @Override
                        public void handle(FilePath bean) {
                            // Must be assigned before getRequest runs on the next line, because
                            // getRequest reads this field.
                            request = new ImgUploadRequest(bean.getSavePath());
                            handleNoTip(getRequest(), new HandleData<Object>() {
                                @Override
                                public void fail() {

                                }

                                @Override
                                public void handle(Object o) {
                                    // Posted before the image is set, so BaseInfoEvent listeners
                                    // hear of the change as soon as the edit call succeeds.
                                    postEvent(new BaseInfoEvent());
                                    userImg.setImageBitmap(tempBitmap);
                                }
                            });
                        }
                    });
                    break;
            }
        }
        // super still receives every result, including cancelled ones and unmatched request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When write access is granted, the picker dialog is shown again.
        if (requestCode == WRITE_REQUSET_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dialog.show();
        }
        if (requestCode == CAMERA_REQUSET_CODE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A camera grant launches capture with PHOTO_REQUSET_CODE, so its thumbnail reaches
            // onActivityResult.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUSET_CODE);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Asks the system crop action for a 1:1 frame and a 250×250 output; "return-data" true puts
     * the result bitmap in the "data" extra that the CROP_REQUSET_CODE branch reads.
     */
    private void crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);// 输出图片大小
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true); // 取消人脸识别
        intent.putExtra("return-data", true);// true:不返回uri，false：返回uri

        startActivityForResult(intent, CROP_REQUSET_CODE);
    }
}
