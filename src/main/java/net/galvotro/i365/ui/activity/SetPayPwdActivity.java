/*
 * Lets the user set a trading password. Two password entries and an image code are checked
 * locally, then sent as a SetPayPwdRequest under the "user-editPayword" action. onViewClicked
 * stores the request in the request field and passes getRequest() with this activity as handler,
 * so the outcome comes back to handle or fail. Success shows a dialog whose confirm posts
 * SetPayPwdEvent and closes the screen. Failure lets the user retry or leave.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.SetPayPwdEvent;
import net.galvotro.i365.bean.request.SetPayPwdRequest;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;

public class SetPayPwdActivity extends BaseActivity implements HandleData<Object> {
    @BindView(R.id.pwd)
    TextInputEditText pwd;
    @BindView(R.id.pwd_verify)
    TextInputEditText pwdVerify;
    @BindView(R.id.code_verify)
    TextInputEditText codeVerify;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    /**
     * Null until the first valid confirm; getRequest wraps whatever it holds at call time.
     */
    SetPayPwdRequest request;

    @Override
    public void fail() {
        // Confirm only dismisses so the entries can be corrected and resent; cancel also finishes
        // the activity.
        new FailDialog(getSelf(), "设置") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                SetPayPwdActivity.this.finish();
            }
        }.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "user-editPayword");
    }

    @Override
    protected String getTitleName() {
        return "设置交易密码";
    }

    @Override
    public void handle(Object data) {
        new DoneDialog(getSelf(), "设置成功") {
            @Override
            protected void confirm() {
                dismiss();
                // Posted before finish; SettingActivity receives it and marks the trading password
                // as set.
                postEvent(new SetPayPwdEvent());
                SetPayPwdActivity.this.finish();
            }
        }.show();
    }

    @Override
    protected void init() {
        initImgCode(imgCode);
        codeVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's done action on the code field counts as a confirm tap only when
                // the code is non-empty; returning false otherwise leaves default editor handling
                // in place.
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText())) {
                    onViewClicked(btConfirm);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.bt_confirm, R.id.bt_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                String pwdStr = pwd.getText().toString();
                String pwdVerifyStr = pwdVerify.getText().toString();
                String codeStr = codeVerify.getText().toString();
                // Checks run in order: password non-empty, both entries equal, code non-empty, and
                // the first failure stops the submit. For example, "1234" against "1243" shows the
                // mismatch toast and sends nothing.
                if (!isEmpty(pwdStr, "密码")) {
                    if (!pwdStr.equals(pwdVerifyStr)) {
                        Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!isEmpty(codeStr, "验证码")) {
                        request = new SetPayPwdRequest(pwdStr, codeStr);
                        handleNoTip(getRequest(), this);
                    }
                }
                break;
            case R.id.bt_refresh:
                initImgCode(imgCode);
                // Spins the refresh button one full turn over 500 ms while a new code image loads.
                ViewCompat.animate(view).rotationBy(360f).setDuration(500).start();
                break;
        }
    }
}
