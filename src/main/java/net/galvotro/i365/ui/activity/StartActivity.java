/*
 * Splash screen that needs READ_PHONE_STATE before it fetches system info through handleSys. If
 * androidStatus is 0, a TipDialog with the disable text is shown and nothing else happens.
 * Otherwise a 2-second timer, a possible update prompt and the stored server phone all start
 * together. The screen moves on only when the timer has fired and no dialog is showing: the timer
 * checks the dialog, and onDismiss checks timeUp, so whichever finishes last calls jump. isUpdate
 * stops the dismissal that opens UpdateDialog from jumping.
 */
package net.galvotro.i365.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.annotation.NonNull;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.Sys;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.config.OtherConfig;
import net.galvotro.i365.util.PermissionUtil;
import net.galvotro.i365.util.SPUtil;
import net.galvotro.i365.widget.BaseDialog;
import net.galvotro.i365.widget.TipDialog;
import net.galvotro.i365.widget.UpdateDialog;

public class StartActivity extends BaseActivity implements DialogInterface.OnDismissListener {

    /**
     * Kept so that update and the write-permission result can read the update mode and URL later.
     */
    Sys sysInfo;
    /**
     * timeUp is set when the 2-second delay ends; isUpdate marks a dismissal caused by switching
     * to UpdateDialog.
     */
    private boolean isUpdate, timeUp;
    /**
     * The one dialog being tracked; each new dialog replaces the reference, and the timer checks
     * only this one.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void init() {
        // Without a token, the stored "unique" value is removed before anything else runs.
        if (getToken() == null) {
            SPUtil.remove(getSelf(), "unique");
        }
        // When this returns true the flow continues at once; otherwise it resumes from
        // onRequestPermissionsResult with PHONE_REQUSET_CODE.
        if (PermissionUtil.requestPermisson(getSelf(), PHONE_REQUSET_CODE, Manifest.permission.READ_PHONE_STATE)) {
            permissionGranted();
        }
    }

    private void permissionGranted() {
        handleSys(new HandleData<Sys>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(Sys bean) {
                sysInfo = bean;
                if (bean.getAndroidStatus() == 0) {
                    dialog = new TipDialog(getSelf(), bean.getDisableContent());
                    dialog.show();
                } else {
                    // Enforces at least 2000 ms on screen; at the end it jumps only if no dialog
                    // is showing, and otherwise the dialog's dismissal does it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            timeUp = true;
                            if (dialog == null || !dialog.isShowing()) {
                                jump();
                            }
                        }
                    }, 2000);
                    // A base URL that is already set is kept; the server's value is used only
                    // while it is null.
                    if (OtherConfig.BASE_URL == null) {
                        OtherConfig.BASE_URL = bean.getBaseUrl();
                    }
                    // A server versionCode higher than the installed one starts the update flow
                    // with the download URL.
                    if (bean.getVersionCode() > getVersionCode()) {
                        update(bean.getUrl());
                    }
                    SPUtil.setData(getSelf(), "phone", bean.getServerPhone());
                }
            }
        });
    }

    private void confirmUpdate(String url) {
        // Set before the current dialog is dismissed, so that dismissal's onDismiss does not jump
        // while UpdateDialog opens; onDismiss clears it again.
        isUpdate = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new UpdateDialog(this, url);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    private void update(final String url) {
        // With update equal to 1 the question is skipped and the flow goes straight to write
        // permission and UpdateDialog; any other value asks first.
        if (sysInfo.getUpdate() == 1) {
            if (PermissionUtil.requestPermisson(getSelf(), WRITE_REQUSET_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                confirmUpdate(url);
            }
        } else {
            dialog = new BaseDialog(this, "版本更新", "有新版本您需要更新吗？") {
                @Override
                protected void confirm() {
                    if (PermissionUtil.requestPermisson(getSelf(), WRITE_REQUSET_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        confirmUpdate(url);
                    }
                }

                @Override
                protected void toCancel() {
                    // Cancelling dismisses the dialog, and onDismiss then jumps if the timer has
                    // already fired.
                    dismiss();
                }
            };
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Example: the timer fires at 2 s while the prompt is showing, so nothing happens; the
        // user cancels at 5 s, timeUp is true and isUpdate is false, so jump runs.
        if (timeUp && !isUpdate) {
            jump();
        }
        isUpdate = false;
    }

    private void jump() {
        // A null "guide" value leads to GuideActivity and any other value to MainActivity; the
        // splash finishes either way.
        startActivityAndFinish(SPUtil.getData(getSelf(), "guide") == null ? GuideActivity.class : MainActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PHONE_REQUSET_CODE) {
            // An interrupted request has no results, and is taken as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionGranted();
            } else {
                // A refusal brings up a dialog: confirm asks for the permission again, and cancel
                // finishes the activity.
                new BaseDialog(this, "权限申请", "需要该权限获取您的设备ID，否则程序无法正常运行，允许该权限？") {

                    @Override
                    protected void confirm() {
                        dismiss();
                        PermissionUtil.requestPermisson(getSelf(), PHONE_REQUSET_CODE, Manifest.permission.READ_PHONE_STATE);
                    }

                    @Override
                    protected void toCancel() {
                        finish();
                    }
                }.show();
            }
        }
        if (requestCode == WRITE_REQUSET_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // sysInfo is already set here, because update, the only place that asks for write
            // access, runs after handle has stored it.
            confirmUpdate(sysInfo.getUrl());
        }
    }
}
