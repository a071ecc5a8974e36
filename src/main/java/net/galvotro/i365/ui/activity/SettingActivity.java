/*
 * Shows account settings and routes each settings entry to its action. init fills the version
 * label, the locally stored service phone and the real-name status from the BaseInfo in intent
 * extra "obj". It then requests system info to fill the QQ line and build the QQ dialog.
 * onViewClicked switches on the tapped view's id. Two event subscribers keep baseInfo in step with
 * changes made on other screens, so later taps choose the right path.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.Sys;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.event.RealNameEvent;
import net.galvotro.i365.bean.event.SetPayPwdEvent;
import net.galvotro.i365.bean.event.TabSelectEvent;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.util.SPUtil;
import net.galvotro.i365.widget.BaseDialog;
import net.galvotro.i365.widget.QQDialog;
import net.galvotro.i365.widget.RealNameDialog;
import net.galvotro.i365.widget.UpdateDialog;

import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.service_qq)
    TextView serviceQQ;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.real_name)
    TextView realName;
    QQDialog qqDialog;
    /**
     * Comes from the launching intent and must be present, since init and the real-name and
     * pay-password taps read it without a null check.
     */
    BaseInfo baseInfo;

    /**
     * Only confirm opens UpdateDialog with the given url; cancel just closes.
     */
    private void update(final String url) {
        new BaseDialog(getSelf(), "版本更新", "有新版本您需要更新吗？") {
            @Override
            protected void confirm() {
                dismiss();
                new UpdateDialog(getSelf(), url).show();
            }

            @Override
            protected void toCancel() {
                dismiss();
            }
        }.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "设置";
    }

    @Override
    protected void init() {
        versionName.setText("V" + getVersionName());
        baseInfo = getIntent().getParcelableExtra("obj");
        servicePhone.setText(SPUtil.getData(getSelf(), "phone"));
        baseInfo.changeState(getSelf(), realName, null);
        handleSys(new HandleData<Sys>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(Sys data) {
                // Shows only the first QQ entry, so the list needs at least one. Until this
                // arrives qqDialog stays null and the QQ button does nothing.
                serviceQQ.setText("QQ:" + data.getQq().get(0));
                qqDialog = new QQDialog(getSelf(), data.getQq());
            }
        });
    }

    @OnClick({R.id.bt_card, R.id.bt_real_name, R.id.bt_login_pwd, R.id.bt_pay_pwd, R.id.bt_service, R.id.bt_service_qq, R.id.bt_update, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_real_name:
                // Status 3 opens nothing; any other value shows RealNameDialog for that status.
                if (baseInfo.getShiming() != 3) {
                    new RealNameDialog(getSelf(), baseInfo.getShiming()).show();
                }
                break;
            case R.id.bt_pay_pwd:
                // A firstpay of 1 opens the set screen and any other value the change screen.
                // receiveSetPayEvent sets it to 2 after a successful set.
                startActivity(baseInfo.getFirstpay() == 1 ? SetPayPwdActivity.class : ChangePayPwdActivity.class);
                break;
            case R.id.bt_login_pwd:
                startActivity(ChangeLoginPwdActivity.class);
                break;
            case R.id.bt_card:
                startActivity(MyBankActivity.class);
                break;
            case R.id.bt_service:
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone.getText())));
                break;
            case R.id.bt_service_qq:
                if (qqDialog != null)
                    qqDialog.show();
                break;
            case R.id.bt_update:
                handleSys(new HandleData<Sys>() {
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void handle(Sys data) {
                        // Remote 12 against installed 11 offers the update; an equal or lower
                        // remote code shows the up-to-date toast.
                        if (data.getVersionCode() > getVersionCode()) {
                            update(data.getUrl());
                        } else {
                            Toast.makeText(SettingActivity.this, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.bt_logout:
                new BaseDialog(getSelf(), "退出登录？", null) {
                    @Override
                    protected void confirm() {
                        dismiss();
                        Toast.makeText(SettingActivity.this, "安全退出", Toast.LENGTH_SHORT).show();
                        // Removes the stored token and unique values, then posts the
                        // "webViewToken" string event and a TabSelectEvent carrying 0 before
                        // starting MainActivity.
                        SPUtil.remove(getSelf(), "token");
                        SPUtil.remove(getSelf(), "unique");
                        postEvent("webViewToken");
                        postEvent(new TabSelectEvent(0));
                        startActivity(MainActivity.class);
                    }

                    @Override
                    protected void toCancel() {
                        dismiss();
                    }
                }.show();
                break;
        }
    }

    @Subscribe
    public void receiveRealNameEvent(RealNameEvent event) {
        // Marks the real-name status as 2, redraws the label, then posts BaseInfoEvent.
        baseInfo.setShiming(2);
        baseInfo.changeState(getSelf(), realName, null);
        postEvent(new BaseInfoEvent());
    }

    @Subscribe
    public void receiveSetPayEvent(SetPayPwdEvent event) {
        baseInfo.setFirstpay(2);
    }
}
