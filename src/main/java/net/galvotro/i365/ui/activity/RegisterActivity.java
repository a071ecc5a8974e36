/*
 * Drives a registration screen where the user enters a phone number, a recommender's phone and an
 * SMS code, or signs in through WeChat or QQ via ShareSDK instead. Typing an 11-character phone
 * asks the server whether an image code is needed. The bt_code button then requests the SMS code,
 * and bt_next checks phone and code before handing a RegisterRequest to the password screen.
 * Third-party sign-in runs from authorize through the SDK callbacks, which become messages for
 * handleMessage, and then through getUnionId and doLogin. The fields request, isVisible and type
 * carry state between these steps.
 */
package net.galvotro.i365.ui.activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.client.android.CaptureActivity;
import com.mob.tools.utils.UIHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.entity.CheckRespones;
import net.galvotro.i365.bean.entity.MyToken;
import net.galvotro.i365.bean.entity.UnionId;
import net.galvotro.i365.bean.event.TabSelectEvent;
import net.galvotro.i365.bean.request.CheckPhone;
import net.galvotro.i365.bean.request.RegisterRequest;
import net.galvotro.i365.bean.request.RegisterTestCode;
import net.galvotro.i365.bean.request.WeChatRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.LoginKey;
import net.galvotro.i365.bean.response.PhoneArea;
import net.galvotro.i365.http.ApiService;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.PermissionUtil;
import net.galvotro.i365.util.SPUtil;
import net.galvotro.i365.util.SPUtils;
import net.galvotro.i365.util.SmsUtil;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ShareSDK listener, message callback and checkbox listener, so all third-party
 * results and the consent toggle come back to this instance. isVisible turns true once the server
 * asks for an image code, and nothing here sets it back. type records which third-party button was
 * pressed last.
 */
public class RegisterActivity extends BaseActivity implements Handler.Callback, CompoundButton.OnCheckedChangeListener, PlatformActionListener {
    //图片验证码是否显示
    private boolean isVisible;
    /**
     * Made visible when either the phone check or the SMS request answers with status 3.
     */
    @BindView(R.id.image_code)
    FrameLayout imageCodeLayout;
    @BindView(R.id.recommend_phone)
    EditText recommendPhone;

    //手机号：
    @BindView(R.id.user_phone)
    TextInputEditText userPhone;
    //网站ID:
    @BindView(R.id.user_id)
    TextInputEditText userId;
    @BindView(R.id.sms_code)
    TextInputEditText smsCode;
    @BindView(R.id.select_pho)
    TextView pho_number;
    //图片验证码输入
    @BindView(R.id.et_img_code)
    TextInputEditText etImgCode;
    //图片验证码
    @BindView(R.id.img_code)
    ImageView imgCode;
    /**
     * Consent checkbox whose state alone decides, through onCheckedChanged, whether btNext is
     * enabled.
     */
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.bt_next)
    TextView btNext;
    //获取验证码：
    @BindView(R.id.bt_code)
    TextView btCode;
    //调用微信,qq登陆
    @BindView(R.id.wechat_login)
    ImageView weChatRegister;
    @BindView(R.id.qq_login)
    ImageView qqRegister;

    //  扫一扫
    @BindView(R.id.bt_scan)
    ImageView bt_scan;
    //微信，qq登录判断
    private String type = null;

    //微信，qq
    private static final int MSG_ACTION_CALLBACK = 0;

    /**
     * Shared by two steps. bt_code sets it to a phone-and-image-code request that getRequest
     * wraps, and bt_next replaces it with the full registration data passed to
     * SetLoginPwdActivity.
     */
    private RegisterRequest request;

    //获取uninoid
    private UnionId unionId;


    @Override
    protected String getTitleName() {
        return "注册";
    }

    /**
     * Receives a PhoneArea posted on the event bus and shows its number with a leading plus, so
     * number 44 appears as "+44".
     */
    @Subscribe
    public void receiveEvent(PhoneArea phoneArea) {
        LogUtils.i(phoneArea.getNumber());
        pho_number.setText("+" + phoneArea.getNumber());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Wraps whatever request holds at call time, so request must be assigned first, as bt_code
     * does just before calling this.
     */
    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(request, "user-checkImgeCode");
    }

    @Override
    protected void init() {
        showSoftInput();
        // A "result" extra from the starting intent goes through the same check as a scan result,
        // so it can prefill the recommender phone.
        String result = getIntent().getStringExtra("result");
        setPhone(result);
        box.setOnCheckedChangeListener(this);
        initImgCode(imgCode);
        // Pressing Done on the recommender field acts like tapping bt_next, but only when the
        // consent box has enabled the button and the field has text. Otherwise false leaves the
        // action to the keyboard.
        recommendPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (btNext.isEnabled() && actionId == EditorInfo.IME_ACTION_DONE) {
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
            public void afterTextChanged(Editable s) {
                // Fires on every edit but sends only when the length is exactly 11. Typing the
                // 11th digit sends one check, a 12th character sends none, and deleting back to 11
                // sends again.
                if (s.toString() != null) {
                    if (s.toString().length() == 11) {
                        BaseRequest baseRequest = new BaseRequest(new CheckPhone(s.toString()), "user-checkSendSmsNumber");
                        getCall(baseRequest.getCode(), baseRequest.getObj()).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                dismissDialogImp();
                                Gson gson = new Gson();
                                // An error status has no body, which Gson reads as null.
                                CheckRespones checkRespones = gson.fromJson(response.body(), CheckRespones.class);
                                LogUtils.i(response.body());
                                // Status 3 means an image code is required: the block is shown and
                                // isVisible makes bt_code demand the code. Any other status leaves
                                // the screen unchanged.
                                if (checkRespones != null && checkRespones.getStatus() == 3) {
                                    imageCodeLayout.setVisibility(View.VISIBLE);
                                    isVisible = true;
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                dismissDialogImp();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends the third-party identity to auth-qq_auth for both platforms, with style 1 from the QQ
     * branch and 2 from the WeChat branch of getUnionId. Status 1 stores the token and leaves,
     * status 2 moves to phone binding, and anything else shows the server message.
     */
    private void doLogin(final String unionid, final int style, final String userIcon, final String userId) {
        // 第三方登录
        WeChatRequest request = new WeChatRequest(userId, style, userIcon, unionid);
        BaseRequest baseRequest = new BaseRequest(request, "auth-qq_auth");
        getCall(baseRequest.getCode(), baseRequest.getObj()).enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissDialogImp();
                Gson gson = new Gson();
                MyToken qqtoken = gson.fromJson(response.body(), MyToken.class);
                // An error status has no body, which Gson reads as null.
                if (qqtoken == null) return;
                if (qqtoken.getStatus() == 1) {
                    if (!TextUtils.isEmpty(qqtoken.getData().getToken())) {
                        SPUtil.setData(getSelf(), "token", qqtoken.getData().getToken());
                        postEvent(new TabSelectEvent(3));
                        // When the server's chu flag is "1", the settings screen opens, which
                        // goes on to MainActivity itself; otherwise MainActivity opens.
                        if("1".equals(qqtoken.getData().getChu())){
                            startActivity(GIndexSettingActivity.class);
                        }else{
                            startActivity(MainActivity.class);
                        }
                    }
                    // Runs for every status 1 answer, including one with an empty token, in which
                    // case the screen closes with nothing saved.
                    finish();
                } else if (qqtoken.getStatus() == 2) {
                    startActivityAndFinish(BindPhoneActivity.class);
                } else {
                    // Any status other than 1 or 2 keeps the screen open after showing the
                    // server's msg.
                    Toast.makeText(RegisterActivity.this, qqtoken.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissDialogImp();
                LogUtils.e(t.toString());
            }
        });
    }

    /**
     * For QQ the union id is fetched from graph.qq.com using the access token. For WeChat the id
     * already read from the platform database is used directly. Each branch stores its id and a
     * boolean wechat flag, and each calls doLogin.
     */
    private void getUnionId(String userIcon, String wxunionid, String access_token, String userId) {
        if ("QQ".equals(type)) {
            // A fresh Retrofit instance with a fixed base URL is built on each QQ lookup.
            Retrofit retrofit = new Retrofit.Builder()
                    .client(new OkHttpClient())
                    .baseUrl("https://graph.qq.com/")
                    .build();
            retrofit.create(ApiService.class).getData(access_token, "1").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    String str = null;

                    try {
                        str = response.body().string();
                        LogUtils.i(str);
                        // 去掉回调包装，取出其中的 JSON
                        str = str.substring(10, str.length() - 4);
                        JSONObject jsonObject = new JSONObject(str);
                        LogUtils.i(str);

                        String data = jsonObject.getString("unionid");
                        LogUtils.d(data, "QQunionid");
                        // Stored under "unionid" with wechat set to false, while the WeChat branch
                        // uses "wechat_unionid" with wechat set to true, so later readers can tell
                        // which platform signed in.
                        SPUtil.setData(RegisterActivity.this, "unionid", data);
                        SPUtils.write(RegisterActivity.this, "wechat", false);
                        doLogin(data, 1, userIcon, userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            });
        } else {
            //微信登录
            doLogin(wxunionid, 2, userIcon, userId);
            // The login request is queued just before these writes. Retrofit delivers its answer
            // later on the main thread, so the id and flag are stored before doLogin's callback
            // runs.
            LogUtils.d(wxunionid, "微信unionid");
            SPUtil.setData(RegisterActivity.this, "wechat_unionid", wxunionid);
            SPUtils.write(RegisterActivity.this, "wechat", true);
        }
    }

    /**
     * Persists the profile read from the platform database under five fixed keys. handleMessage
     * calls this right after getUnionId has queued its request, so the values are written before
     * any answer is handled.
     */
    private void saveUser(String userId, String userName, String userIcon, String userGender, String platformNname) {
        SPUtil.setData(RegisterActivity.this, "userId", userId);
        SPUtil.setData(RegisterActivity.this, "userName", userName);
        SPUtil.setData(RegisterActivity.this, "userIcon", userIcon);
        SPUtil.setData(RegisterActivity.this, "userGender", userGender);
        SPUtil.setData(RegisterActivity.this, "platformNname", platformNname);

    }

    /**
     * Opens the barcode scanner, whose result returns through onActivityResult under
     * SCAN_REQUSET_CODE.
     */
    public void jump2Scan() {
        startActivityForResult(new Intent(getSelf(), CaptureActivity.class), SCAN_REQUSET_CODE);
    }

    /**
     * Accepts only input longer than 11 characters, keeping the last 11. If those are all digits,
     * they fill the recommender field, which is then locked together with the scan button. A
     * 20-character result keeps characters 9 to 19. Null input, input of exactly 11 characters or
     * a tail with non-digits changes nothing.
     */
    private void setPhone(String s) {
        if (s != null) {
            if (s.length() > 11) {
                s = s.substring(s.length() - 11, s.length());
                if (TextUtils.isDigitsOnly(s)) {
                    recommendPhone.setText(s);
                    recommendPhone.setFocusable(false);
                    bt_scan.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan, or any other request code, falls straight through to the superclass.
        if (requestCode == SCAN_REQUSET_CODE && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            setPhone(result);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //微信
    private void weChatReg() {
        // This activity is attached as listener before authorize, so the SDK's result reaches
        // onComplete, onError or onCancel.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.SSOSetting(false);
        authorize(wechat, 1);
    }

    //qq
    private void QQLogin() {

        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.SSOSetting(false);
        authorize(qq, 2);
    }

    /**
     * Both known styles show the same progress dialog, which handleMessage dismisses on any
     * result. A still-valid authorization is removed first, so showUser starts a new sign-in
     * instead of reusing the stored one.
     */
    private void authorize(Platform plat, int style) {
        if (plat != null) {
            switch (style) {
                case 1:
                    showDialogImp();
                    break;
                case 2:
                    showDialogImp();
                    break;
                default:
                    break;
            }
            if (plat.isAuthValid()) {
                plat.removeAccount(true);
            }
            plat.showUser(null);
        }
    }

    /**
     * All three SDK callbacks post MSG_ACTION_CALLBACK and differ in arg1: 1 carries the platform
     * on success, 2 the throwable on error, and 3 the platform on cancel. UIHandler hands the
     * message to handleMessage, where all view work happens.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 1;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 2;
        msg.arg2 = android.R.attr.action;
        msg.obj = throwable;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Message msg = new Message();
        msg.what = MSG_ACTION_CALLBACK;
        msg.arg1 = 3;
        msg.arg2 = android.R.attr.action;
        msg.obj = platform;
        UIHandler.sendMessage(msg, this);
    }

    /**
     * Dismisses the dialog on every message before branching on arg1. Success reads the profile
     * and token and starts the union-id lookup. An error shows a toast and closes the screen, and
     * a cancel only shows a toast. Returning false marks the message as not consumed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        dismissDialogImp();
        switch (msg.what) {
            case MSG_ACTION_CALLBACK: {
                switch (msg.arg1) {
                    case 1: {
                        Platform plat = (Platform) msg.obj;
                        String userId = plat.getDb().getUserId();//获取userId
                        String userName = plat.getDb().getUserName();//获取用户名字
                        String userIcon = plat.getDb().getUserIcon();//获取用户头像
                        String platformNname = plat.getDb().getPlatformNname();
                        String userGender = plat.getDb().getUserGender();
                        String wxunionid = plat.getDb().get("unionid");
                        LogUtils.d(wxunionid, "微信unionid");
                        // Only the QQ branch uses the token passed here, and only the WeChat
                        // branch uses wxunionid.
                        getUnionId(userIcon, wxunionid, plat.getDb().getToken(), userId);

                        saveUser(userId, userName, userIcon, userGender, platformNname);
                    }
                    break;
                    case 2: {
                        Toast.makeText(this, "授权登陆失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;
                    case 3: {
                        Toast.makeText(this, "授权登陆取消", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
            break;
        }
        return false;
    }

    /**
     * One click handler for eight views, attached by RegisterActivity_ViewBinding. The Done action
     * on the recommender field also calls it directly.
     */
    @OnClick({R.id.bt_next, R.id.bt_refresh, R.id.bt_code, R.id.bt_protocol, R.id.qq_login, R.id.select_pho, R.id.wechat_login, R.id.bt_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_code:
                String phone = userPhone.getText().toString();
                String code = etImgCode.getText().toString();
                // The phone is checked first and short-circuits the rest. The image code is
                // required only once isVisible is true, and before that an empty code is sent
                // along with the phone.
                if (!isEmpty(phone, "手机号") && (!isVisible || !isEmpty(code, "图片验证码"))) {
                    request = new RegisterRequest(phone, code);
                    getCall(getRequest().getCode(), getRequest().getObj()).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            dismissDialogImp();
                            LogUtils.i(response.body());
                            try {
                                // The resend countdown starts only once the code is sent (status
                                // 1); an error status has no body, and "null" ends in the catch.
                                JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                                int status = jsonObject.getInt("status");
                                // Status 3 reveals the image code just as the phone check does,
                                // with no toast. Every other status shows the server message.
                                if (status == 3) {
                                    imageCodeLayout.setVisibility(View.VISIBLE);
                                    isVisible = true;
                                } else {
                                    if (status == 1) {
                                        SmsUtil.countDown(btCode);
                                        smsCode.requestFocus();
                                        showSoftInput();
                                    }
                                    Toast.makeText(RegisterActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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
            case R.id.bt_next:
                final String recommendPhone_str = recommendPhone.getText().toString();
                final String phone_str = userPhone.getText().toString();
                final String user_id = userId.getText().toString();
                final String smscode_str = smsCode.getText().toString();
                // The website ID is read but not required. Only recommender phone, phone and SMS
                // code must be non-empty, and they are checked in that order.
                if (!isEmpty(recommendPhone_str, "推荐人手机号") && !isEmpty(phone_str, "手机号") && !isEmpty(smscode_str, "短信验证码")) {
                    Type type = new TypeToken<BaseResponse<LoginKey>>() {
                    }.getType();
                    // auth-checkPhone verifies the SMS code. On success the returned LoginKey's
                    // key joins the collected fields in a new request for SetLoginPwdActivity.
                    // fail is empty, so a rejected code leaves the screen as it is.
                    handleWithTip(new BaseRequest(new RegisterTestCode(phone_str, smscode_str, recommendPhone_str, 1), type, "auth-checkPhone"), new HandleData<LoginKey>() {

                        public void fail() {
                        }

                        public void handle(LoginKey loginKey) {
                            request = new RegisterRequest(phone_str, recommendPhone_str, smscode_str, user_id, loginKey.getKey());
                            startActivity(SetLoginPwdActivity.class, request);
                        }
                    });
                }
                break;
            case R.id.wechat_login:
                //微信
                weChatReg();
                // Assigned after authorize has started. The SDK's result is handled through a
                // later message, and getUnionId branches on this value then.
                type = "wechat";
                break;
            case R.id.qq_login:
                //qq
                QQLogin();
                type = "QQ";
                break;
            case R.id.bt_scan:
                // When the permission is not yet granted, the scan starts later from
                // onRequestPermissionsResult, once the user allows it.
                if (PermissionUtil.requestPermisson(getSelf(), CAMERA_REQUSET_CODE, Manifest.permission.CAMERA)) {
                    jump2Scan();
                }
                break;
            case R.id.bt_protocol:
                startActivity(ArticleActivity.class, new Article(USER_PROTOCOL));
                break;
            case R.id.select_pho:
                startActivity(PhoneAreaCodeActivity.class);
                break;
            case R.id.bt_refresh:
                initImgCode(imgCode);
                // Loads a new image code and spins the refresh button one full turn over 500 ms.
                ViewCompat.animate(view).rotationBy(360).setDuration(500).start();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_REQUSET_CODE:
                // An empty result array, which an interrupted request can produce, counts as a
                // refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    jump2Scan();
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //同意复选框
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Next stays usable only while the box is checked, and this also gates the Done shortcut
        // set up in init.
        btNext.setEnabled(isChecked);
    }

}
