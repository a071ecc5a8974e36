/*
 * Lets a user set a new trading password for the account in the incoming FindPwdRequest. It
 * follows the login-password reset's path: init reads the request and sends the Done key to
 * onViewClicked. That method checks the two fields and sends "user-findPayPwd" through
 * handleWithTip with this activity as the HandleData receiver. Success finishes the activity, and
 * so does cancel on the failure dialog.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.FindPwdRequest;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;

public class ResetPayPwdActivity extends BaseActivity implements HandleData<Object> {

    FindPwdRequest request;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_verify)
    TextInputEditText pwdVerify;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;

    /**
     * Confirm dismisses the dialog so the form can be retried, and cancel finishes the activity.
     */
    @Override
    public void fail() {
        new FailDialog(getSelf(), "找回") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                finish();
            }
        }.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected String getTitleName() {
        return "忘记交易密码";
    }

    @Override
    protected void init() {
        // Must be present, because onViewClicked writes the password into it.
        request = getIntent().getParcelableExtra("obj");
        bt_confirm.setText("确定");
        pwd.setHint("交易密码");
        pwd.setPadding(15, 0, 0, 0);
        pwdVerify.setHint("确认交易密码");
        pwdVerify.setPadding(15, 0, 0, 0);
        pwdVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Done on the confirm field submits only when it has text.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        onViewClicked();
                        result = true;
                    }
                }
                return result;
            }
        });
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "user-findPayPwd");
    }

    @Override
    public void handle(Object o) {
        new DoneDialog(getSelf(), "找回成功") {
            @Override
            protected void confirm() {
                dismiss();
                finish();
            }
        }.show();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String pwdStr = pwd.getText().toString();
        String pwdVerifyStr = pwdVerify.getText().toString();
        // Apart from the isEmpty check, any value is accepted here, unlike the login reset's 6 to
        // 12 character rule. A mismatch with the confirm field stops the request and shows a
        // toast.
        if (!isEmpty(pwdStr, "密码")) {
            if (pwdStr.equals(pwdVerifyStr)) {
                // The same request instance is changed and sent again on each retry.
                request.setPassword(pwdStr);
                handleWithTip(getRequest(), this);
            } else {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
