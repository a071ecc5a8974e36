/*
 * Runs the forgot-password flow in three steps. The user requests an SMS code for a phone number,
 * enters it, and the screen checks phone and code with the server, then opens
 * ResetLoginPwdActivity with the returned key. Typing an 11-character phone number asks the server
 * whether an image code is needed. A status of 3, from that check or from the SMS reply, shows the
 * image code box and sets isVisible, after which the image code is required before sending. The
 * refresh button reloads the image code, and the done action on the SMS field acts like the next
 * button.
 */
package net.galvotro.i365.ui.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.CheckRespones;
import net.galvotro.i365.bean.request.CheckFindPassWordRequest;
import net.galvotro.i365.bean.request.CheckPhone;
import net.galvotro.i365.bean.request.FindPwdRequest;
import net.galvotro.i365.bean.request.SmsRequest;
import net.galvotro.i365.bean.response.LoginKey;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.SmsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FindLoginPwdActivity extends BaseActivity {

    @BindView(R.id.user_phone)
    EditText userPhone;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.code_verify)
    TextInputEditText verifyCode;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.sms_code)
    TextInputEditText smsCode;
    @BindView(R.id.bt_next)
    TextView btNext;
    @BindView(R.id.image_code)
    FrameLayout imageCodeLayout;

    /**
     * Built on each press of the code button and read by getRequest, so getRequest must only be
     * called after this field is set.
     */
    SmsRequest request;
    /**
     * Set to true once the server has asked for an image code. It is never reset, so the image
     * code stays required for the rest of this screen.
     */
    private boolean isVisible;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected String getTitleName() {
        return "找回密码";
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "site-sms");
    }

    @Override
    protected void init() {
        // Loads the first image code at start, so one is ready if the box is shown later.
        getSelf().initImgCode(img_code);
        smsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        onViewClicked(btNext);
                        return true;
                    }
                }
                return false;
            }
        });

        userPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // The check runs on every edit that leaves exactly 11 characters, for example when
                // typing the last digit of a phone number. Deleting back to 10 characters sends
                // nothing and does not hide a box that is already shown.
                if (s.toString() != null && s.toString().length() == 11) {
                    BaseRequest request = new BaseRequest(new CheckPhone(s.toString()), "user-checkSendSmsNumber");
                    // Sent with getCall and enqueue so that the raw string reply can be parsed
                    // here for its status.
                    getCall(request.getCode(), request.getObj()).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissDialogImp();
                            // An error status has no body, which Gson reads as null.
                            CheckRespones checkResponse = new com.google.gson.Gson().fromJson(response.body(), CheckRespones.class);
                            LogUtils.i(response.body());
                            // Any status other than 3, or a reply that cannot be parsed, leaves
                            // the layout as it is.
                            if (checkResponse != null && checkResponse.getStatus() == 3) {
                                imageCodeLayout.setVisibility(View.VISIBLE);
                                isVisible = true;
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            dismissDialogImp();
                            LogUtils.i(t.toString());
                        }
                    });
                }
            }
        });

    }

    @OnClick({R.id.bt_code, R.id.bt_refresh, R.id.bt_next})
    public void onViewClicked(View view) {
        String phone = userPhone.getText().toString();
        String imageCode = verifyCode.getText().toString();

        switch (view.getId()) {
            case R.id.bt_code:
                // The image code is checked only after the server has asked for one. Otherwise,
                // whatever the box holds is sent without a check.
                if (!isEmpty(phone, "手机号")) {
                    if (isVisible) {
                        if (isEmpty(imageCode, "图片验证码")) {
                            return;
                        }
                    }
                    // The request always carries the image code field's text, even while the box
                    // is hidden.
                    request = new SmsRequest(phone, "findPassSendCode", "3057482", imageCode);
                    // getRequest is called twice and builds two BaseRequest objects around the
                    // same SmsRequest, so the code and the payload match.
                    getCall(getRequest().getCode(), getRequest().getObj()).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissDialogImp();
                            LogUtils.i(response.body());
                            try {
                                // An error status has no body: "null" is no JSON object, so it
                                // ends in the catch below. The countdown starts only once the
                                // server has sent the code.
                                JSONObject json = new JSONObject(String.valueOf(response.body()));
                                // Status 3 shows the image code box without a toast. Status 1
                                // starts the countdown on the code button and moves focus to the
                                // SMS field. Every status other than 3 shows the server's msg.
                                if (json.getInt("status")==3){
                                    imageCodeLayout.setVisibility(View.VISIBLE);
                                    isVisible = true;
                                }else {
                                    if (json.getInt("status")==1){
                                        SmsUtil.countDown(btCode);
                                        smsCode.requestFocus();
                                        showSoftInput();
                                    }
                                    Toast.makeText(FindLoginPwdActivity.this, json.getString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            dismissDialogImp();
                            LogUtils.i(t.toString());
                        }
                    });
                }
                break;
            case R.id.bt_refresh:
                initImgCode(img_code);
                // The refresh button spins one full turn over 500 ms.
                ViewCompat.animate(view).rotationBy(360).setDuration(500).start();
                break;
            case R.id.bt_next:
                phone = userPhone.getText().toString();
                String code = smsCode.getText().toString();
                // Both the phone and the SMS code must be non-empty; the image code is not needed
                // at this step.
                if (!isEmpty(phone, "手机号") && !isEmpty(code, "短信验证码")) {
                    final String finalPhone = phone;
                    CheckFindPassWordRequest checkRequest = new CheckFindPassWordRequest(phone, code, 1);
                    // The TypeToken keeps the generic BaseResponse<LoginKey> type at run time, so
                    // Gson can read the reply's payload as a LoginKey.
                    Type type = new TypeToken<BaseResponse<LoginKey>>() {}.getType();

                    handleWithTip(new BaseRequest(checkRequest, type, "user-checkPhone"), new HandleData<LoginKey>() {
                        @Override
                        public void handle(LoginKey loginKey) {
                            // The phone, the SMS code and the server's key go to the reset screen
                            // together in one FindPwdRequest.
                            startActivity(ResetLoginPwdActivity.class,new FindPwdRequest(finalPhone, code,loginKey.getKey()));
                        }

                        @Override
                        public void fail() {
                        }
                    });
                }
                break;
        }
    }

}
