/*
 * Lets a user set a new login password for the account carried in the incoming FindPwdRequest.
 * init reads that request from the intent and sends the keyboard's Done key to the same handler as
 * the confirm button. onViewClicked checks the password's format and that both fields match,
 * writes it into the request, and passes the "user-findUserPwd" call to handleWithTip with this
 * activity as the HandleData receiver. handle shows a success dialog that leads to LoginActivity,
 * while fail offers a retry or a way back to login.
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

public class ResetLoginPwdActivity extends BaseActivity implements HandleData<Object> {

    /**
     * Read from the intent in init and changed by each submit, so the same instance is sent on
     * every retry.
     */
    FindPwdRequest request;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_verify)
    TextInputEditText pwdVerify;
    @BindView(R.id.bt_confirm)
    TextView bt_confirm;

    /**
     * On failure, confirm only dismisses the dialog so the user stays on the form to retry, while
     * cancel goes to LoginActivity.
     */
    @Override
    public void fail() {
        new FailDialog(getSelf(), "重置") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                startActivity(LoginActivity.class);
            }
        }.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected String getTitleName() {
        return "重置密码";
    }

    @Override
    protected void init() {
        // Must be non-null before any submit, because onViewClicked calls setPassword on it.
        request = getIntent().getParcelableExtra("obj");
        bt_confirm.setText("完成");
        pwd.setHint("输入新密码");
        pwd.setPadding(15, 0, 0, 15);
        pwdVerify.setHint("确认新密码");
        pwdVerify.setPadding(15, 0, 0, 15);
        pwdVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // The keyboard's Done key submits only when the confirm field has text, and
                // returning true consumes the action.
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
        // Called only after setPassword, so the wrapped request already carries the new password.
        return new BaseRequest(request, "user-findUserPwd");
    }

    @Override
    public void handle(Object o) {
        new DoneDialog(getSelf(), "重置成功") {
            @Override
            protected void confirm() {
                dismiss();
                startActivity(LoginActivity.class);
            }
        }.show();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String pwdStr = pwd.getText().toString();
        String pwdVerifyStr = pwdVerify.getText().toString();
        // The two lookaheads reject input that is all digits or all letters, and the class limits
        // it to 6 to 12 letters or digits: "abc123" passes, "123456" and "abcdef" fail, and "ab12"
        // fails on length.
        if (!pwdStr.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$")) {
            Toast.makeText(this, "密码必须是6~12位的数字字母组合", Toast.LENGTH_SHORT).show();
        } else if (!isEmpty(pwdStr, "密码")) {
            if (pwdStr.equals(pwdVerifyStr)) {
                request.setPassword(pwdStr);
                handleWithTip(getRequest(), this);
            } else {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
