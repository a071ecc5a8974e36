/*
 * Logs a user in with phone and password. The login button checks both fields, builds a
 * LoginRequest and sends it through handleWithTip, with this activity as the handler. handle
 * receives the Token, saves account, token and unique to shared preferences, posts the
 * "webViewToken" event and closes the screen. The other two buttons only open the register and
 * password screens.
 */
package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.LoginRequest;
import net.galvotro.i365.bean.response.Token;
import net.galvotro.i365.util.SPUtil;
import net.galvotro.i365.util.TypeFactory;

/**
 * Phone and password login; it also leads to registration and to the forgotten-password screen.
 * The token is stored as after a registration, and the screen closes.
 */
public class LoginActivity extends BaseActivity implements HandleData<Token> {

    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.pwd)
    EditText pwd;

    /**
     * Set only when a login click passes the checks; handle reads the login name from it, so a
     * valid click must come before handle.
     */
    LoginRequest request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public BaseRequest getRequest() {
        // Built fresh on each call, so it wraps whichever request is current together with the
        // token response type and the "user-login" name.
        return new BaseRequest(request, TypeFactory.getType(TYPE_TOKEN), "user-login");
    }

    @Override
    protected String getTitleName() {
        return "登录";
    }

    @Override
    protected void init() {
    }

    @Override
    public void handle(Token data) {
        // The saved account is the name that was sent, not a value from the response.
        SPUtil.setData(getSelf(), "account", request.getLoginName());
        SPUtil.setData(getSelf(), "token", data.getToken());
        SPUtil.setData(getSelf(), "unique", data.unique);
        // The event is posted after the saves, so a listener that reads the stored token sees the
        // new value.
        postEvent("webViewToken");
        finish();
    }

    @Override
    public void fail() {
    }

    @OnClick({R.id.bt_login, R.id.bt_register, R.id.bt_find_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                String phone = userPhone.getText().toString();
                String password = pwd.getText().toString();
                // The || short-circuits: if the phone check reports true, the password is not
                // checked and no request is sent.
                if (isEmpty(phone, "手机号") || isEmpty(password, "密码")) {
                    return;
                }
                request = new LoginRequest(phone, password);
                handleWithTip(getRequest(), this);
                break;
            case R.id.bt_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.bt_find_pwd:
                startActivity(FindLoginPwdActivity.class);
                break;
        }
    }
}
