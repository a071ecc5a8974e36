/*
 * Offers camera, album and cancel buttons. Each click dismisses the dialog first. For camera or
 * album, the click then starts the matching system screen through the activity, but only when
 * PermissionUtil.requestPermisson returns true for the permission that choice needs.
 */
package net.galvotro.i365.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.util.PermissionUtil;

/**
 * Camera or album for a photo. The result reaches the activity's onActivityResult (7 camera,
 * 6 album); a permission it still needs is asked for first (5 camera, 8 storage) and the activity
 * goes on from onRequestPermissionsResult.
 */
public class ImgOptionsDialog extends Dialog implements Config {

    /**
     * The activity both asks for permissions and starts the picker, so every result goes to it and
     * not to this dialog.
     */
    private BaseActivity activity;

    public ImgOptionsDialog(BaseActivity activity) {
        super(activity, R.style.FloatDialog);
        this.activity = activity;
        setContentView(R.layout.dialog_img_options);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_camera, R.id.bt_album, R.id.bt_cancel})
    public void onClick(View view) {
        // Dismissing before the switch means cancel needs no case of its own, and the dialog also
        // closes when a permission is still missing.
        dismiss();
        switch (view.getId()) {
            case R.id.bt_camera:
                if (PermissionUtil.requestPermisson(activity, CAMERA_REQUSET_CODE, Manifest.permission.CAMERA)) {
                    // The capture result returns to the activity under PHOTO_REQUSET_CODE; if the
                    // check returned false, nothing starts here.
                    activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUSET_CODE);
                }
                break;
            case R.id.bt_album:
                if (PermissionUtil.requestPermisson(activity, WRITE_REQUSET_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI), IMG_REQUSET_CODE);
                }
                break;
        }
    }
}
