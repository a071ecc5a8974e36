/*
 * Lets a user change their trading password after confirming by SMS. init loads the profile under
 * "user-myindex", shows the phone number in a read-only field and asks the server whether a
 * captcha is needed for sending SMS. The code button requests an SMS code. The confirm button, or
 * Done on the SMS field, validates the form and submits a ChangPayPwdRequest under
 * "user-editPayword", and this activity receives the outcome through handle and fail. isVisible is
 * the shared state: once either server reply reports status 3, the captcha row is shown and both
 * the send and confirm paths require its text.
 */
package net.galvotro.i365.ui.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.CheckRespones;
import net.galvotro.i365.bean.request.ChangPayPwdRequest;
import net.galvotro.i365.bean.request.CheckPhone;
import net.galvotro.i365.bean.request.SmsRequest;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.SmsUtil;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.DoneDialog;
import net.galvotro.i365.widget.FailDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePayPwdActivity extends BaseActivity implements HandleData<Object> {

    @BindView(R.id.user_phone)
    TextInputEditText userPhone;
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
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.image_code_layout)
    FrameLayout imageCodeLayout;
    @BindView(R.id.sms_code)
    TextInputEditText smsCode;

    /**
     * Set to true when the captcha row is revealed and never set back in this class, so the
     * requirement lasts for the life of the activity.
     */
    private boolean isVisible;
    ChangPayPwdRequest request;

    /**
     * Asks "user-checkSendSmsNumber" about the profile's phone. dismissDialogImp runs on both
     * failure and response, and only a parsed status of 3 changes the screen.
     */
    private void checkPhone(BaseInfo baseInfo) {
        BaseRequest request = new BaseRequest(new CheckPhone(baseInfo.getTel()), "user-checkSendSmsNumber");
        getCall(request.getCode(), request.getObj()).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissDialogImp();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissDialogImp();
                // An error status has no body, which Gson reads as null; the layout stays hidden.
                CheckRespones checkResponse = new com.google.gson.Gson().fromJson(response.body(), CheckRespones.class);

                LogUtils.i(response.body());

                if (checkResponse != null && checkResponse.getStatus() == 3) {
                    imageCodeLayout.setVisibility(View.VISIBLE);
                    isVisible = true;
                }

            }
        });
    }

    /**
     * confirm only dismisses, leaving the form for another try, while toCancel also finishes the
     * activity.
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
        return R.layout.activity_change_pay_pwd;
    }


    /**
     * Wraps whatever request currently holds; the confirm branch assigns it just before calling
     * this.
     */
    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "user-editPayword");
    }

    @Override
    protected String getTitleName() {
        return "修改交易密码";
    }

    /**
     * The result object is ignored; confirming the success dialog closes the screen.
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
        // The phone comes from the profile loaded below, so the field is made non-focusable and
        // cannot be typed into.
        userPhone.setFocusable(false);

        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_BASE_INFO), "user-myindex"),
                new HandleData<BaseInfo>() {
                    // A failed profile load leaves the phone empty, so a later send or confirm
                    // stops at the phone check.
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void handle(BaseInfo baseInfo) {
                        userPhone.setText(baseInfo.getTel());
                        // The captcha check runs only after the phone is known, since it sends
                        // that number.
                        checkPhone(baseInfo);
                        showSoftInput();
                    }
                });

        initImgCode(imgCode);
        // Done on the SMS field submits as if confirm were tapped, but only when the field has
        // text.
        smsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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

    @OnClick({R.id.bt_refresh, R.id.bt_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        // Phone and captcha text are read before the switch because both the send and confirm
        // branches use them; refresh ignores them.
        String sUserPhone = userPhone.getText().toString();
        String sCodeVerify = codeVerify.getText().toString();
        String sOldPwd;
        String sNewPwd;
        String sPwdVerify;
        String sSmsCode;

        switch (view.getId()) {
            case R.id.bt_refresh:

                initImgCode(imgCode);
                ViewCompat.animate(view).rotationBy(360).setDuration(500).start();
                break;
            case R.id.bt_code:

                // The captcha is demanded only once isVisible is true; while its row is hidden,
                // the field's text is sent as it is.
                if (isEmpty(sUserPhone, "手机号")) {
                    break;
                } else if (isVisible && isEmpty(sCodeVerify, "图片验证码")) {
                    break;
                }

                // Carries the phone, a fixed action name and number, and the captcha text to
                // "site-sms".
                SmsRequest smsRequest = new SmsRequest(sUserPhone, "findPayPassSendCode", "3054420", sCodeVerify);
                BaseRequest request = new BaseRequest(smsRequest, "site-sms");

                getCall(request.getCode(), request.getObj()).enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dismissDialogImp();

                        // A network failure is only logged, and the countdown does not start.
                        LogUtils.i(t.toString());
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        dismissDialogImp();

                        LogUtils.i(response.body());

                        try {

                            // An error status has no body: "null" is no JSON object, so it ends in
                            // the catch below.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));

                            int status = jsonObject.getInt("status");

                            // Status 3 means a captcha is now required; the layout is shown and
                            // the user must send again. Any other status shows the server message,
                            // success included; only a sent code starts the countdown.
                            if (status == 3) {
                                imageCodeLayout.setVisibility(View.VISIBLE);
                                isVisible = true;
                            } else {
                                if (status == 1) {
                                    SmsUtil.countDown(btCode);
                                    smsCode.requestFocus();
                                    showSoftInput();
                                }
                                Toast.makeText(ChangePayPwdActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // A body without a status or msg key also ends here, since getInt and
                            // getString throw JSONException, and then no toast is shown.
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case R.id.bt_confirm:

                // The SMS code is read only in this branch, since sending a code does not need it.
                sSmsCode = smsCode.getText().toString();
                sOldPwd = oldPwd.getText().toString();
                sNewPwd = newPwd.getText().toString();
                sPwdVerify = pwdVerify.getText().toString();

                // Checks run in this order: old password, new password, captcha (only if shown),
                // phone, SMS code, then whether the new password matches its confirmation. The
                // first failure ends the click, and no format rule is applied to the new password
                // here.
                if (isEmpty(sOldPwd, "原密码")) {
                    break;
                } else if (isEmpty(sNewPwd, "新密码")) {
                    break;
                } else if (isVisible && isEmpty(sCodeVerify, "图片验证码")) {
                    break;
                } else if (isEmpty(sUserPhone, "手机号")) {
                    break;
                } else if (isEmpty(sSmsCode, "短信验证码")) {
                    break;
                } else if (!sNewPwd.equals(sPwdVerify)) {
                    Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    break;
                }

                // The confirmation text is only compared and not sent, while the captcha text goes
                // along whether or not its row is shown.
                this.request = new ChangPayPwdRequest(sOldPwd, sNewPwd, sCodeVerify, sSmsCode);
                handleWithTip(getRequest(), this);

                break;
        }
    }
}
