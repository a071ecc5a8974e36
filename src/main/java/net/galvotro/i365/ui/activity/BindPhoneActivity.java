/*
 * Links the stored third-party account to a phone number. The user enters a phone number, asks for
 * an SMS code, then sends the phone number and code to the bind endpoint, which returns a token.
 * While the phone field holds exactly 11 characters, the server is asked whether sending is
 * allowed. A status of 3 from that check or from the send reveals an image captcha, and every
 * later send then requires the captcha text. Both the send and the bind attach one of two stored
 * union ids, chosen by the stored wechat flag.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.CheckRespones;
import net.galvotro.i365.bean.request.BindRequest;
import net.galvotro.i365.bean.request.CheckPhone;
import net.galvotro.i365.bean.request.TestPhone;
import net.galvotro.i365.bean.response.Token;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.SPUtil;
import net.galvotro.i365.util.SPUtils;
import net.galvotro.i365.util.SmsUtil;
import net.galvotro.i365.util.TypeFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Set on each send-code click just before getRequest reads it, so getRequest must not be
     * called before this field is filled.
     */
    private TestPhone phone;
    /**
     * Rebuilt on every bind attempt in bindPhone.
     */
    private BindRequest bind;
    @BindView(R.id.image_head)
    CircleImageView img_head;
    @BindView(R.id.sms_code)
    TextInputEditText sms_code;
    @BindView(R.id.user_phone)
    EditText user_phone;
    @BindView(R.id.bt_code)
    TextView bt_code;
    @BindView(R.id.bt_next)
    TextView bt_next;
    @BindView(R.id.image_code)
    FrameLayout imageCodeLayout;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.code_verify)
    TextInputEditText code_verify;
    /**
     * Becomes true once the server answers status 3 and is never reset here, so from then on a
     * send needs the captcha text.
     */
    private boolean isVisible;
    /**
     * Read once in init. The wechat flag decides which of the two ids goes with both the code
     * request and the bind.
     */
    private String wechatUnionId;
    private String unionId;
    private boolean wechat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }

    @Override
    protected void init() {
        // Loads the avatar from whatever Glide source string is stored under userIcon.
        String data = SPUtil.getData(this, "userIcon");
        Glide.with(getApplicationContext()).load(data).into(img_head);
        sms_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the SMS field acts as a tap on the next button, but only with a
                // non-empty code. Returning false otherwise leaves the action to the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText())) {
                    onViewClicked(bt_next);
                    return true;
                }
                return false;
            }
        });
        wechatUnionId = SPUtil.getData(this, "wechat_unionid");
        unionId = SPUtil.getData(this, "unionid");
        wechat = SPUtils.readBoolean(this, "wechat", false);
        user_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit that leaves exactly 11 characters. Typing the 11th digit
                // sends a check and a 12th does not. Deleting back to 11 sends another check.
                if (s.toString() != null && s.toString().length() == 11) {
                    BaseRequest request = new BaseRequest(new CheckPhone(s.toString()), "user-checkSendSmsNumber");
                    getCall(request.getCode(), request.getObj()).enqueue(new Callback<String>() {
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            dismissDialogImp();
                            // A network failure is shown to the user as the throwable's raw text.
                            Toast.makeText(BindPhoneActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissDialogImp();
                            // An error status has no body, which Gson reads as null. Only
                            // status 3 changes the UI.
                            CheckRespones checkResponse = new Gson().fromJson(response.body(), CheckRespones.class);
                            if (checkResponse != null && checkResponse.getStatus() == 3) {
                                imageCodeLayout.setVisibility(View.VISIBLE);
                                isVisible = true;
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public BaseRequest getRequest() {
        // Wraps whatever phone holds at call time; onViewClicked fills phone first.
        return new BaseRequest(phone, "user-zendSmsCode");
    }

    @Override
    protected String getTitleName() {
        return "关联爱享365账号";
    }

    @OnClick({R.id.bt_code, R.id.bt_next, R.id.bt_refresh})
    public void onViewClicked(View view) {
        // Both texts are read for every button, although the refresh case uses neither.
        String phoneNumber = user_phone.getText().toString();
        String verifyCode = code_verify.getText().toString();
        switch (view.getId()) {
            case R.id.bt_code:
                if (isEmpty(phoneNumber, "手机号")) return;
                // The captcha text is required only after the captcha has been shown.
                if (isVisible && isEmpty(verifyCode, "图片验证码")) return;
                phone = new TestPhone(phoneNumber, verifyCode);
                if (wechat) {
                    phone.setUnionid(wechatUnionId);
                } else {
                    phone.setUnionid(unionId);
                }
                // getRequest runs twice here and builds two BaseRequest objects from the same
                // phone: one supplies the code and the other the body.
                getCall(getRequest().getCode(), getRequest().getObj()).enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dismissDialogImp();
                        LogUtils.i(t.toString());

                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        dismissDialogImp();
                        JSONObject object;
                        try {
                            // An error status has no body: "null" is no JSON object, so it ends in
                            // the catch below.
                            object = new JSONObject(String.valueOf(response.body()));
                            // Status 3 reveals the captcha. Any other status, including success,
                            // shows the server's msg; only a sent code starts the countdown and
                            // moves the focus to the SMS field.
                            if (object.getInt("status") == 3) {
                                imageCodeLayout.setVisibility(View.VISIBLE);
                                isVisible = true;
                            } else {
                                if (object.getInt("status") == 1) {
                                    SmsUtil.countDown(bt_code);
                                    sms_code.requestFocus();
                                    showSoftInput();
                                }
                                Toast.makeText(BindPhoneActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Parse errors are only logged and the user sees nothing. This covers
                            // a missing body and missing status or msg keys.
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.bt_next:
                // The SMS code is read only for this button, because the send button does not need
                // it.
                String smsCode = sms_code.getText().toString();
                if (isEmpty(phoneNumber, "手机号")) return;
                if (isEmpty(smsCode, "短信验证码")) return;
                bindPhone(phoneNumber, smsCode);
                break;
            case R.id.bt_refresh:
                // Refresh reloads the captcha into img_code. The spin animates the refresh button
                // itself.
                initImgCode(img_code);
                //旋转动画
                ViewCompat.animate(view).rotationBy(360).setDuration(500).start();
                break;
        }
    }

    /**
     * Sends the phone number, the SMS code and the union id chosen by the wechat flag, and expects
     * a Token back.
     */
    private void bindPhone(String phoneNumber, String smsCode) {
        if (wechat) {
            bind = new BindRequest(phoneNumber, smsCode, wechatUnionId);
        } else {
            bind = new BindRequest(phoneNumber, smsCode, unionId);
        }
        handleWithTip(new BaseRequest(bind, TypeFactory.getType(TYPE_TOKEN), "auth-number_bindig"), new HandleData<Token>() {
            @Override
            public void handle(Token bean) {
                // Stores the token in preferences under token before either navigation.
                SPUtil.setData(getSelf(), "token", bean.getToken());
                // A chu of 1 opens GIndexSettingActivity through startActivityAndFinish. Any other
                // value opens MainActivity through plain startActivity, without the finish call.
                if (bean.getChu() == 1) {
                    startActivityAndFinish(GIndexSettingActivity.class);
                } else {
                    startActivity(MainActivity.class);
                }
            }

            @Override
            public void fail() {

            }
        });
    }
}
