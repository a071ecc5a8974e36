/*
 * Lets a user change their login password. The confirm button, or Done on the captcha field,
 * validates the four fields, builds a ChangLoginPwdRequest and submits it under
 * "user-editPassword". This activity is passed as the HandleData, so its handle and fail show the
 * outcome dialogs. The refresh button reloads the captcha image. The request field is shared
 * between the click handler and getRequest, so it must be assigned before getRequest is called.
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
import net.galvotro.i365.bean.request.ChangLoginPwdRequest;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;

public class ChangeLoginPwdActivity extends BaseActivity implements HandleData<Object> {

    @BindView(R.id.old_pwd)
    TextInputEditText oldPwd;
    @BindView(R.id.new_pwd)
    TextInputEditText newPwd;
    @BindView(R.id.pwd_verify)
    TextInputEditText pwdVerify;
    @BindView(R.id.code_verify)
    TextInputEditText codeVerify;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    ChangLoginPwdRequest request;


    /**
     * confirm only dismisses the dialog and leaves the form for another try, while toCancel also
     * finishes the activity.
     */
    @Override
    public void fail() {
        new FailDialog(getSelf(), "修改") {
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
        return R.layout.activity_change_login_pwd;
    }

    /**
     * Wraps whatever request currently holds; onViewClicked assigns it just before calling this.
     */
    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "user-editPassword");
    }

    @Override
    protected String getTitleName() {
        return "修改登录密码";
    }

    /**
     * The result object is ignored; any success shows the dialog, and confirming it closes the
     * screen.
     */
    @Override
    public void handle(Object o) {

        new DoneDialog(getSelf(), "修改成功") {
            @Override
            protected void confirm() {

                dismiss();
                finish();
            }
        }.show();
    }


    @Override
    protected void init() {

        initImgCode(imgCode);
        // Done on the captcha field submits as if confirm were tapped, but only when the field has
        // text; otherwise it returns false so the keyboard's default handling runs.
        codeVerify.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        onViewClicked(btConfirm);
                        handled = true;
                    }
                }
                return handled;
            }
        });
    }

    @OnClick({R.id.bt_confirm, R.id.bt_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_refresh:

                initImgCode(imgCode);
                // rotationBy adds to the current angle, so each tap spins the button one more full
                // turn over 500 ms.
                ViewCompat.animate(view).rotationBy(360).setDuration(500).start();
                break;
            case R.id.bt_confirm:

                // All four fields are read before any check, and the new password's format is
                // checked first, so an empty or too short one gets the format toast rather than an
                // emptiness prompt. The pattern takes 6 to 12 ASCII letters and digits that are
                // not all of one kind: "abc123" passes, "123456" and "abcdef" each fail a
                // lookahead, "ab12" is too short and "abc_12" has a disallowed character.
                String sOldPwd = oldPwd.getText().toString();
                String sNewPwd = newPwd.getText().toString();
                String sPwdVerify = pwdVerify.getText().toString();
                String sCodeVerify = codeVerify.getText().toString();

                //至少同时包含数字和字母
                if (!sNewPwd.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$")) {
                    Toast.makeText(this, "密码必须是6~12位的数字字母组合", Toast.LENGTH_SHORT).show();
                    break;
                }

                // When an isEmpty call returns true the click ends with break; the equality test
                // comes last, after every required field is present.
                if (isEmpty(sOldPwd, "原密码")) {
                    break;
                } else if (isEmpty(sNewPwd, "新密码")) {
                    break;
                } else if (isEmpty(sCodeVerify, "验证码")) {
                    break;
                } else if (!sNewPwd.equals(sPwdVerify)) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The confirmation text is only compared and is not sent with the request.
                request = new ChangLoginPwdRequest(sOldPwd, sNewPwd, sCodeVerify);
                handleWithTip(getRequest(), this);

                break;
        }
    }
}
