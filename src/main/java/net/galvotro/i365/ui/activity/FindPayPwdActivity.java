/*
 * Screen for recovering the trade password through an SMS code sent to the account's phone. init
 * loads the user's base info: a user with no trade password yet is sent to SetPayPwdActivity,
 * otherwise the read-only phone field is filled and a send-count check decides whether the image
 * captcha block is shown. The code button stores a new SmsRequest in request and sends it through
 * getRequest. The next button has the server check the phone and SMS code before it opens
 * ResetPayPwdActivity with them. Once the captcha block is shown, isVisible stays true and the
 * captcha field becomes required for sending codes.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.CheckRespones;
import net.galvotro.i365.bean.request.CheckFindPassWordRequest;
import net.galvotro.i365.bean.request.CheckPhone;
import net.galvotro.i365.bean.request.FindPwdRequest;
import net.galvotro.i365.bean.request.SmsRequest;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.SmsUtil;
import net.galvotro.i365.util.TypeFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class FindPayPwdActivity extends BaseActivity {
    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.sms_code)
    TextInputEditText smsCode;
    @BindView(R.id.bt_next)
    TextView btNext;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.image_code)
    FrameLayout imageCodeLayout;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.code_verify)
    TextInputEditText verifyCode;
    /**
     * getRequest wraps whatever this holds with "site-sms"; it stays null until the first
     * code-button click assigns it.
     */
    SmsRequest request;
    /**
     * Set to true when a reply has status 3; nothing shown here sets it back to false.
     */
    private boolean isVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "site-sms");
    }

    @Override
    protected String getTitleName() {
        return "忘记交易密码";
    }

    @Override
    protected void init() {
        getSelf().initImgCode(img_code);
        // The phone cannot be typed; it is filled from the account data loaded below.
        userPhone.setFocusable(false);
        // fail does nothing, so if the base info fails to load the phone field stays empty and the
        // empty check blocks both buttons.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_BASE_INFO), "user-myindex"), new HandleData<BaseInfo>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(BaseInfo baseInfo) {
                if (baseInfo.getFirstpay() == 1) {
                    //未设置交易密码
                    startActivityAndFinish(SetPayPwdActivity.class);
                } else {
                    userPhone.setText(baseInfo.getTel());
                    // Asks the server about SMS sending for this phone; only status 3 in the reply
                    // changes the screen, by showing the captcha block.
                    BaseRequest baseRequest = new BaseRequest(new CheckPhone(baseInfo.getTel()), "user-checkSendSmsNumber");
                    getCall(baseRequest.getCode(), baseRequest.getObj()).enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // The loading dialog is closed on both failure and response, so it
                            // never stays up after the call ends.
                            dismissDialogImp();
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissDialogImp();
                            // An error status has no body, which Gson reads as null.
                            CheckRespones checkResponse = new Gson().fromJson(response.body(), CheckRespones.class);
                            LogUtils.i(response.body());
                            if (checkResponse != null && checkResponse.getStatus() == 3) {
                                imageCodeLayout.setVisibility(View.VISIBLE);
                                isVisible = true;
                            }
                        }
                    });
                    showSoftInput();
                }

            }
        });
        // Pressing done with a non-empty SMS code acts as a tap on next; returning true consumes
        // the action, while false leaves other actions to the default handling.
        smsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText())) {
                    onViewClicked(btNext);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.bt_next, R.id.bt_code, R.id.bt_refresh})
    public void onViewClicked(View view) {
        // Phone and captcha text are read for every button, including refresh, which uses neither.
        String phone = userPhone.getText().toString();
        String code = verifyCode.getText().toString();
        switch (view.getId()) {
            case R.id.bt_next:
                String smsCodeText = smsCode.getText().toString();
                // The base-class isEmpty check, given a field label, ends the click when the phone
                // or the SMS code is empty.
                if (isEmpty(phone, "手机号") || isEmpty(smsCodeText, "短信验证码"))
                    return;
                CheckFindPassWordRequest checkRequest = new CheckFindPassWordRequest(phone, smsCodeText, 1);
                // Only on a successful user-checkPhone reply is ResetPayPwdActivity started and
                // this screen finished; fail does nothing, leaving the user here.
                handleWithTip(new BaseRequest(checkRequest, "user-checkPhone"), new HandleData<Object>() {
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void handle(Object returnBean) {
                        startActivityAndFinish(ResetPayPwdActivity.class, new FindPwdRequest(phone, smsCodeText));
                    }
                });
                break;
            case R.id.bt_code:
                // The captcha is required only once the block is visible; before any status 3
                // reply an empty captcha is sent as is.
                if (isEmpty(phone, "手机号") || (isVisible && isEmpty(code, "图片验证码")))
                    return;
                request = new SmsRequest(phone, "findPayPassSendCode", "3054420", code);
                // getRequest is called twice, and each call builds a new BaseRequest from the
                // request field set just above.
                getCall(getRequest().getCode(), getRequest().getObj()).enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dismissDialogImp();
                        LogUtils.i(t.toString());
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        dismissDialogImp();
                        LogUtils.i(response.body());
                        try {
                            // An error status has no body: "null" is no JSON object, and like a
                            // missing status key it throws JSONException, caught below.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            // Status 3 shows the captcha block with no toast. Status 1 starts the
                            // countdown on btCode, focuses the SMS field and opens the keyboard,
                            // then shows msg. Any other status only shows msg; for example, status
                            // 2 leaves the button and focus untouched.
                            if (jsonObject.getInt("status") == 3) {
                                imageCodeLayout.setVisibility(View.VISIBLE);
                                isVisible = true;

                            } else {
                                //请求成功
                                if (jsonObject.getInt("status") == 1) {
                                    SmsUtil.countDown(btCode);
                                    smsCode.requestFocus();
                                    showSoftInput();
                                }
                                Toast.makeText(FindPayPwdActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.bt_refresh:
                // Refresh reloads the captcha image and spins the refresh button one full turn,
                // 360 degrees over 500 ms.
                initImgCode(img_code);
                ViewCompat.animate(view).rotationBy(360).setDuration(500).start();
                break;
        }

    }
}
