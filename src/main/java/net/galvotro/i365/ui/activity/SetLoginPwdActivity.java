/*
 * Handles the password step of registration. It takes a RegisterRequest passed in the intent under
 * "obj", adds the login password and sends it as "user-register", reusing the reset-password
 * layout with its button and hints relabelled. The activity is its own HandleData<Token> callback,
 * so handle runs on success and fail on failure. On success the account name is saved at once. The
 * token, the unique value, the webViewToken event and registration tracking wait until the user
 * confirms the done dialog, which then opens GIndexSettingActivity.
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

import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TDAccount;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.RegisterRequest;
import net.galvotro.i365.bean.response.Token;
import net.galvotro.i365.util.SPUtil;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;

public class SetLoginPwdActivity extends BaseActivity implements HandleData<Token> {
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.pwd_verify)
    TextInputEditText pwdVerify;
    @BindView(R.id.bt_confirm)
    TextView tv_confirm;
    /**
     * Built by the previous screen; onViewClicked writes the password into it before sending, so
     * it must be non-null when confirm is pressed.
     */
    RegisterRequest request;

    @Override
    protected String getTitleName() {
        return "设置密码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void init() {
        request = getIntent().getParcelableExtra("obj");
        tv_confirm.setText("立即注册");
        pwd.setHint("登录密码");
        // The values are pixels, setting the left padding to 15 and the other three sides to 0.
        pwd.setPadding(15, 0, 0, 0);
        pwdVerify.setHint("确认密码");
        pwdVerify.setPadding(15, 0, 0, 0);
        pwdVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                // Done on the confirmation field submits when that field is not empty.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        result = true;
                        onViewClicked();
                    }
                }
                return result;
            }
        });
    }

    @Override
    public BaseRequest getRequest() {
        // The response is parsed as Token, the type handle receives.
        return new BaseRequest(request, TypeFactory.getType(TYPE_TOKEN), "user-register");
    }

    @Override
    public void handle(final Token data) {
        // The account is stored before the dialog shows, so it persists even if the dialog is
        // never confirmed.
        SPUtil.setData(getSelf(), "account", request.getLoginName());
        new DoneDialog(getSelf(), "注册成功") {
            @Override
            protected void confirm() {
                dismiss();
                // Token and unique are saved only on confirming; the webViewToken string event
                // follows once they are stored.
                SPUtil.setData(getSelf(), "token", data.getToken());
                SPUtil.setData(getSelf(), "unique", data.unique);
                postEvent("webViewToken");
                TCAgent.onRegister(request.getLoginName(), TDAccount.AccountType.REGISTERED, "");
                startActivity(GIndexSettingActivity.class);
            }
        }.show();
    }

    @Override
    public void fail() {
        // Confirm only closes the dialog so the user can retry; cancel leads to the login screen
        // instead.
        FailDialog dialog = new FailDialog(getSelf(), "注册") {
            @Override
            protected void confirm() {
                dismiss();
            }

            @Override
            protected void toCancel() {
                dismiss();
                startActivity(LoginActivity.class);
            }
        };
        dialog.show();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String pwdS = pwd.getText().toString();
        String pwdSV = pwdVerify.getText().toString();
        // Requires six to twelve letters or digits, with the lookaheads rejecting strings of only
        // digits or only letters: "abc123" passes, while "123456", "abcdefg" and "ab_123" fail.
        if (!pwdS.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$")) {
            Toast.makeText(this, "密码必须是6~12位的数字字母组合", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isEmpty(pwdS, "密码")) {
            return;
        }
        // The confirmation must match exactly; only then is the password written into request and
        // the call made with a tip.
        if (pwdS.equals(pwdSV)) {
            request.setLoginPwd(pwdS);
            handleWithTip(getRequest(), this);
        } else {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        }
    }

}
