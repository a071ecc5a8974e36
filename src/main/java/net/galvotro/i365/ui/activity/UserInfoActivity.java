/*
 * Shows the user's profile and lets them replace the avatar. Camera and gallery images both go
 * through the system crop, which returns a 250x250 bitmap. That bitmap is saved to a temp file,
 * uploaded, and its saved path is posted under "user-editphoto" through getRequest. Only when that
 * post succeeds does the new image appear and a BaseInfoEvent go out. tempFile, tempBitmap and
 * request are shared across these callbacks, and request must be set before getRequest is called.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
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
import net.galvotro.i365.bean.event.RealNameEvent;
import net.galvotro.i365.bean.request.ImgUploadRequest;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.FilePath;
import net.galvotro.i365.widget.ImgOptionsDialog;

import org.greenrobot.eventbus.Subscribe;

public class UserInfoActivity extends BaseActivity {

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
    @BindView(R.id.bt_real_name)
    View btRealName;
    @BindView(R.id.recommend_phone)
    TextView recommendPhone;

    ImgOptionsDialog dialog;

    BaseInfo baseInfo;
    /**
     * One fixed file at the root of external storage. It holds the camera snapshot for cropping
     * and later the cropped image for upload.
     */
    File tempFile;
    /**
     * The most recent bitmap from the camera or the crop. After a successful save it is shown as
     * the avatar.
     */
    Bitmap tempBitmap;
    /**
     * Set only after an upload succeeds, and read by getRequest.
     */
    ImgUploadRequest request;

    @OnClick({R.id.bt_img, R.id.bt_upgrade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_img:
                dialog.show();
                break;
            case R.id.bt_upgrade:
                startActivity(UpdateActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public BaseRequest getRequest() {
        // Wraps the current request, which is still null before any upload has finished.
        return new BaseRequest(request, "user-editphoto");
    }

    @Override
    protected String getTitleName() {
        return "个人资料";
    }

    @Override
    protected void init() {
        // Expects a BaseInfo parcelable under the "obj" extra. If it is absent, the displayBean
        // call on the next line throws a NullPointerException.
        baseInfo = getIntent().getParcelableExtra("obj");

        baseInfo.displayBean(getSelf(), 1, userImg, userName, userPhone, userType, btUpgrade, btRealName, recommendPhone);
        dialog = new ImgOptionsDialog(getSelf());

        tempFile = new File(Environment.getExternalStorageDirectory(), "i365_temp.jpg");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        //获取返回状态
        if (resultCode == RESULT_OK) {
            // Canceled or failed results skip every case below but still reach the super call.
            switch (requestCode) {
                case PHOTO_REQUSET_CODE:  //拍照返回，进行裁图操作
                    //得到Bitmap 给图片赋值
                    // The camera is started without EXTRA_OUTPUT: its picture comes back as the "data"
                    // thumbnail, written to tempFile for the crop.
                    tempBitmap = data.getParcelableExtra("data");
                    try (FileOutputStream out = new FileOutputStream(tempFile)) {
                        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //调用系统裁图
                    crop(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getSelf(),
                            getResources().getString(R.string.fileprovider_name), tempFile) : Uri.fromFile(tempFile));
                    break;

                // A gallery pick goes straight to the crop with the URI that was returned.
                case IMG_REQUSET_CODE:    //读取相册图片
                    // 启动裁图系统
                    crop(data.getData());
                    break;

                case CROP_REQUSET_CODE:       //裁图后回调
                    //得到Bitmap 给图片赋值
                    tempBitmap = data.getParcelableExtra("data");

                    try (FileOutputStream out = new FileOutputStream(tempFile)) {
                        // The cropped bitmap is written over the temp file at JPEG quality 50
                        // before upload; if it cannot be written, nothing is uploaded.
                        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    //上传图片
                    uploadFile(tempFile, "head", new HandleData<FilePath>() {
                        @Override
                        public void handle(FilePath data) {
                            // The path returned by the upload goes into request, so that
                            // getRequest on the next line posts it.
                            request = new ImgUploadRequest(data.getSavePath());

                            handleNoTip(getRequest(), new HandleData<Object>() {
                                @Override
                                public void handle(Object data) {
                                    // A BaseInfoEvent lets other screens reload the profile. The
                                    // avatar changes only once the photo edit succeeds.
                                    postEvent(new BaseInfoEvent());
                                    userImg.setImageBitmap(tempBitmap);

                                }

                                @Override
                                public void fail() {

                                }
                            });
                        }

                        @Override
                        public void fail() {

                        }
                    });

                    break;
            }
        }
        // Called for every result, including codes this switch does not handle.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //获取相册权限
        if (requestCode == WRITE_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Once storage permission is granted, the image options dialog opens again. An empty
            // grantResults array, as on a canceled request, is ignored.
            dialog.show();
        }
        //获取拍照权限，打开相机
        if (requestCode == CAMERA_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // With camera permission granted, the capture intent starts without EXTRA_OUTPUT, so
            // only the thumbnail comes back.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, PHOTO_REQUSET_CODE);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 把这个Uri传递到系统裁图中
     *
     * @param uri 要裁剪的图片
     */
    private void crop(Uri uri) {
        //调用系统裁图的action
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // The read grant lets the crop app open the content URI made by FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");

        // 下面这个crop = true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 250);
        // Together with the 1:1 aspect ratio, this asks the crop for a 250x250 square.
        intent.putExtra("outputY", 250);
        //设置格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //不检测人脸
        intent.putExtra("noFaceDetection", true);
        //是否返回数据(Bitmap数据)
        intent.putExtra("return-data", true);
        //启动裁图系统
        startActivityForResult(intent, CROP_REQUSET_CODE);
    }

    @Subscribe
    public void receiveRealNameEvent(RealNameEvent event) {
        // Sets the state with setShiming(2) on the local copy rather than reloading it, redraws
        // the name and the real-name button, and tells other screens to refresh.
        baseInfo.setShiming(2);
        baseInfo.changeState(getSelf(), userName, btRealName);
        postEvent(new BaseInfoEvent());
    }


}
