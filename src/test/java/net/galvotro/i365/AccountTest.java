package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.EncodingHandler;

import net.galvotro.i365.ui.activity.BindPhoneActivity;
import net.galvotro.i365.ui.activity.FindLoginPwdActivity;
import net.galvotro.i365.ui.activity.GIndexSettingActivity;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.RegisterActivity;
import net.galvotro.i365.ui.activity.ResetLoginPwdActivity;
import net.galvotro.i365.ui.activity.SetLoginPwdActivity;
import net.galvotro.i365.util.SPUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Signing up and in: scanning a referral code, registering, password login, resetting the login
 * password, WeChat login and binding a phone to that identity; all but the scan start at the
 * login screen that the "me" tab opens when logged out.
 */
public class AccountTest extends AppTest {

    /** Launches logged out, past the guide, and taps the "me" tab: the login screen. */
    private MainActivity openLogin() throws Exception {
        // With the guide flag set, launch goes straight to MainActivity.
        SPUtil.setData(app(), "guide", "ok");
        launch();
        MainActivity main = waitFor(MainActivity.class);
        // Logged out, the me tab opens LoginActivity. Main is returned so callers can point
        // activity back at it.
        click("我的");
        waitFor(LoginActivity.class);
        return main;
    }

    private void login(String phone, String password) throws Exception {
        type(R.id.user_phone, phone);
        type(R.id.pwd, password);
        click(R.id.bt_login);
    }

    /** The user of the stored token's session, or null. */
    private static JsonObject sessionUser() {
        return server.state.session(SPUtil.getData(app(), "token"));
    }

    /** Taps "获取验证码" and types the code the server sent to the phone. */
    private void typeSmsCode(String phone) throws Exception {
        click(R.id.bt_code);
        // The code request is asynchronous, so the server's record of the SMS is polled before
        // reading it.
        waitFor("the SMS code", () -> server.state.lastSms(phone) != null);
        type(R.id.sms_code, server.state.lastSms(phone));
    }

    /** Waits for the dialog with a confirm button (DoneDialog) and returns that button. */
    private View sureButton() throws Exception {
        // Checking for bt_sure tells the done dialog apart from any other dialog showing.
        waitFor("the done dialog", () -> dialog() != null && dialog().findViewById(R.id.bt_sure) != null);
        return dialog().findViewById(R.id.bt_sure);
    }

    /**
     * With the SMS code sent to the phone: a wrong code, refused by the server, then the right one;
     * on the password screen that opens, a password of letters only and then a confirmation that
     * differs, both stopped by the app.
     */
    private void wrongCodeThenBadPasswords(String phone, Class<? extends Activity> passwordScreen) throws Exception {
        String code = server.state.lastSms(phone);
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(R.id.sms_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.bt_next);
        waitFor("the wrong code's refusal", () -> "短信验证码错误".equals(toast()));
        type(R.id.sms_code, code);
        click(R.id.bt_next);
        waitFor(passwordScreen);
        // A password of letters only breaks the letters-and-digits rule, so the toast is read at
        // once.
        type(R.id.pwd, "abcdef");
        click(R.id.bt_confirm);
        assertEquals("密码必须是6~12位的数字字母组合", toast());
        type(R.id.pwd, "abc789");
        // The confirmation differs from abc789 only in its last digit.
        type(R.id.pwd_verify, "abc788");
        click(R.id.bt_confirm);
        assertEquals("两次输入的密码不一致", toast());
    }

    private void signInWith(String openId, String unionId) throws Exception {
        // Sets the identity that the WeChat sign-in hands back. 0001 is known to the seed, while
        // 0009 is not.
        ShareSDK.setSignInIdentity(openId, "微信用户", unionId, "wx-access-token");
        click(R.id.bt_register);
        waitFor(RegisterActivity.class);
        click(R.id.wechat_login);
    }

    /** Signs in with a WeChat identity the server does not know, and binds this phone to it by SMS code. */
    private void bindNewWeChatTo(String phone) throws Exception {
        openLogin();
        signInWith("wx-open-0009", "wx-union-0009");
        waitFor(BindPhoneActivity.class);
        type(R.id.user_phone, phone);
        typeSmsCode(phone);
        click(R.id.bt_next);
    }

    /** Puts a QR code of the text where the scanner looks, taps scan and hands its result back. */
    private void scan(MainActivity main, String text) throws Exception {
        // The scanner reads its image from this file on external storage, so a 300-pixel QR code
        // of the text is written there first.
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(),
                CaptureActivity.SCAN_FILE_NAME))) {
            EncodingHandler.createQRCode(text, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // click works on activity, so it is pointed back at the main screen.
        activity = main;
        click(R.id.bt_scan);
        ShadowActivity capture = shadowOf(waitFor(CaptureActivity.class));
        // The last started intent stands for the scan request when the scanner's result is handed
        // back.
        shadowOf(main).receiveResult(started.get(started.size() - 1), capture.getResultCode(), capture.getResultIntent());
        idle();
    }

    /**
     * Native graphics give bitmaps real pixels, which QR encoding and scanning need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedReferralLinkOpensRegistrationWithTheReferrer() throws Exception {
        SPUtil.setData(app(), "guide", "ok");
        launch();
        MainActivity main = waitFor(MainActivity.class);
        scan(main, "13800000002");
        // A bare number is not a referral link, so no screen opens after the scanner.
        assertTrue(activity instanceof CaptureActivity);
        scan(main, server.state.baseUrl + "invite?phone=13800000002");
        waitFor(RegisterActivity.class);
        EditText referrer = view(R.id.recommend_phone);
        assertEquals("13800000002", referrer.getText().toString());
        // The referrer from the link is filled in and locked.
        assertFalse(referrer.isFocusable());
    }

    @Test
    public void registrationMakesTheAccountAndLogsIn() throws Exception {
        openLogin();
        click(R.id.bt_register);
        waitFor(RegisterActivity.class);
        // The referrer must be an existing user. The new phone is not one.
        type(R.id.recommend_phone, "13800000002");
        type(R.id.user_phone, "13900000001");
        type(R.id.user_id, "W1001");
        typeSmsCode("13900000001");
        click(R.id.bt_next);
        waitFor(SetLoginPwdActivity.class);
        type(R.id.pwd, "abc789");
        type(R.id.pwd_verify, "abc789");
        click(R.id.bt_confirm);
        click(sureButton());
        waitFor(GIndexSettingActivity.class);
        JsonObject user = server.state.user("13900000001");
        // Registration also logs in, so the stored token's session belongs to the new user.
        assertEquals(user, sessionUser());
        assertEquals("abc789", user.get("password").getAsString());
        assertEquals("13800000002", user.get("tuijian_phone").getAsString());
        assertEquals("W1001", user.get("cardid").getAsString());
    }

    @Test
    public void registrationRefusesMissingFieldsKnownPhonesUnknownReferrersWrongCodesAndBadPasswords() throws Exception {
        openLogin();
        click(R.id.bt_register);
        waitFor(RegisterActivity.class);
        // With the form empty, the referrer's phone is the first field checked.
        click(R.id.bt_next);
        assertEquals("推荐人手机号不能为空", toast());
        type(R.id.user_phone, "13800000001");
        click(R.id.bt_code);
        waitFor("the known phone's refusal", () -> "该手机号已注册".equals(toast()));
        // Moves the clock 60 s on, so the code button can be tapped again.
        idle(60_000);
        // 13900000002 is not registered, so the server refuses it as referrer.
        type(R.id.recommend_phone, "13900000002");
        type(R.id.user_phone, "13900000001");
        typeSmsCode("13900000001");
        click(R.id.bt_next);
        waitFor("the unknown referrer's refusal", () -> "推荐人不存在".equals(toast()));
        type(R.id.recommend_phone, "13800000002");
        wrongCodeThenBadPasswords("13900000001", SetLoginPwdActivity.class);
        // After all these refusals, no account exists.
        assertNull(server.state.user("13900000001"));
    }

    @Test
    public void manySmsCodesToOnePhoneNeedTheImageCaptcha() throws Exception {
        openLogin();
        click(R.id.bt_register);
        waitFor(RegisterActivity.class);
        type(R.id.user_phone, "13900000001");
        // Sends three codes to one phone, moving the clock 60 s on after each.
        for (int i = 0; i < 3; i++, idle(60_000)) {
            click(R.id.bt_code);
            waitFor("the SMS", () -> "验证码已发送".equals(toast()));
            // The toast is cleared so that the next wait sees a new toast and not the previous one
            // with the same text.
            ShadowToast.reset();
        }
        type(R.id.user_phone, "");
        // Retyping the phone makes the screen check it again. After three codes, that check shows
        // the image captcha.
        type(R.id.user_phone, "13900000001");
        waitFor("the captcha", () -> view(R.id.image_code).getVisibility() == View.VISIBLE);
        click(R.id.bt_code);
        assertEquals("图片验证码不能为空", toast());
        type(R.id.et_img_code, "0000");
        click(R.id.bt_code);
        waitFor("the wrong captcha's refusal", () -> "图片验证码错误".equals(toast()));
        idle(60_000);
        // The server keys captchas by the device id the app stored.
        String device = SPUtil.getData(app(), "device");
        waitFor("the captcha image", () -> server.state.captcha(device) != null);
        type(R.id.et_img_code, server.state.captcha(device));
        click(R.id.bt_code);
        waitFor("the SMS", () -> "验证码已发送".equals(toast()));
    }

    @Test
    public void passwordLoginShowsTheUserOnTheMeTab() throws Exception {
        MainActivity main = openLogin();
        // The login screen is kept to check that it closes.
        Activity login = activity;
        login("13800000001", "abc123");
        waitFor("the login screen to close", login::isFinishing);
        assertEquals(1, sessionUser().get("uid").getAsInt());
        // The finished login screen is left, and clicks go to the main screen again.
        activity = main;
        click("我的");
        waitFor("the user's phone on the me tab", () -> screenTexts().contains("13800000001"));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        openLogin();
        login("", "abc123");
        assertEquals("手机号不能为空", toast());
        login("13800000001", "abc124");
        waitFor("the refusal", () -> "账号或密码错误".equals(toast()));
        // A refused login stores no token.
        assertNull(SPUtil.getData(app(), "token"));
        assertTrue(activity instanceof LoginActivity && !activity.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        openLogin();
        click(R.id.bt_find_pwd);
        waitFor(FindLoginPwdActivity.class);
        type(R.id.user_phone, "13800000002");
        typeSmsCode("13800000002");
        click(R.id.bt_next);
        waitFor(ResetLoginPwdActivity.class);
        type(R.id.pwd, "new456");
        type(R.id.pwd_verify, "new456");
        click(R.id.bt_confirm);
        click(sureButton());
        waitFor(LoginActivity.class);
        login("13800000002", "abc123");
        // After the reset, the old password no longer works.
        waitFor("the old password's refusal", () -> "账号或密码错误".equals(toast()));
        login("13800000002", "new456");
        waitFor("the login", () -> sessionUser() != null);
        assertEquals("new456", server.state.user("13800000002").get("password").getAsString());
    }

    @Test
    public void resetRefusesUnknownPhonesWrongCodesBadPasswordsAndAUsedKey() throws Exception {
        openLogin();
        click(R.id.bt_find_pwd);
        type(R.id.user_phone, "13900000000");
        click(R.id.bt_code);
        waitFor("the unknown phone's refusal", () -> "该手机号未注册".equals(toast()));
        type(R.id.user_phone, "13800000001");
        idle(60_000);
        typeSmsCode("13800000001");
        // This leaves abc789 as the password and abc788 as its confirmation, which is corrected
        // next.
        wrongCodeThenBadPasswords("13800000001", ResetLoginPwdActivity.class);
        type(R.id.pwd_verify, "abc789");
        click(R.id.bt_confirm);
        // Dismissing the done dialog without confirming keeps the reset screen open for a second
        // attempt.
        sureButton();
        dialog().dismiss();
        // The second reset reuses the key spent by the first, and the server refuses it.
        click(R.id.bt_confirm);
        waitFor("the used key's refusal", () -> "验证已失效，请重新获取验证码".equals(toast()));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("重置失败"));
    }

    @Test
    public void knownWeChatIdentityLogsIn() throws Exception {
        openLogin();
        // Intents started before sign-in are skipped, so the count covers only those it causes.
        int before = started.size();
        signInWith("wx-open-0001", "wx-union-0001");
        waitFor("the login", () -> sessionUser() != null);
        waitFor(MainActivity.class);
        assertEquals(1, sessionUser().get("uid").getAsInt());
        idle();
        // Exactly one main screen is started for the login, not two.
        assertEquals(1, started.subList(before, started.size()).stream()
                .filter(i -> i.getComponent().getClassName().equals(MainActivity.class.getName())).count());
    }

    /** Types the phone, which the screen checks, and asks for the SMS code; waits for both replies. */
    private void checkAndSendTo(String phone) throws Exception {
        type(R.id.user_phone, phone);
        // No dialog showing is taken as the reply having been handled.
        waitFor("the check's reply", () -> dialog() == null);
        click(R.id.bt_code);
        waitFor("the SMS reply", () -> dialog() == null);
        assertEquals(View.GONE, view(R.id.image_code).getVisibility());
    }

    /** The server failing every call (HTTP 500, no body) leaves the binding and reset screens as they were. */
    @Test
    public void codeScreensBearAFailingServer() throws Exception {
        openLogin();
        Activity login = activity;
        signInWith("wx-open-0009", "wx-union-0009");
        waitFor(BindPhoneActivity.class);
        // The server starts failing only after the bind screen is reached, so the sign-in itself
        // succeeds.
        server.state.db = null;
        checkAndSendTo("13900000009");
        // The login screen is still open under the bind screen, and the reset flow starts from
        // there.
        activity = login;
        click(R.id.bt_find_pwd);
        waitFor(FindLoginPwdActivity.class);
        checkAndSendTo("13800000001");
    }

    @Test
    public void unknownWeChatIdentityBindsAPhoneAndLogsIn() throws Exception {
        bindNewWeChatTo("13900000009");
        waitFor(GIndexSettingActivity.class);
        JsonObject user = server.state.user("13900000009");
        assertEquals(user, sessionUser());
        // The new identity row points at the account made for the phone.
        assertEquals(user.get("uid"), server.state.find("identities", "unionid", "wx-union-0009").get("uid"));
    }

    @Test
    public void bindingRefusesAWrongCodeAndAPhoneBoundToAnotherWeChat() throws Exception {
        // 13800000001 is already bound to another WeChat identity.
        bindNewWeChatTo("13800000001");
        waitFor("the bound phone's refusal", () -> "该手机号已绑定其他账号".equals(toast()));
        type(R.id.user_phone, "13800000003");
        // The code was sent to 13800000001, so it is wrong for 13800000003.
        type(R.id.sms_code, server.state.lastSms("13800000001"));
        click(R.id.bt_next);
        waitFor("the wrong code's refusal", () -> "短信验证码错误".equals(toast()));
        assertNull(SPUtil.getData(app(), "token"));
    }
}
