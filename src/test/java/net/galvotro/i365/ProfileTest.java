/*
 * Walks the account screens reached from the "me" tab, typing into forms, reading toasts and
 * dialogs, and checking the server's stored user and records after each step. Two seeded users are
 * used: MEMBER, who has a pay password, and NO_PAY, whose paypassword is null. Form checks are
 * asserted as immediate toasts, while server refusals go through refused(), which also taps retry
 * so the same form can be submitted again. The captcha and SMS helpers read codes from the
 * server's state after the open screen has requested them, so they must run once that screen is
 * showing.
 */
package net.galvotro.i365;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.ui.activity.ChangeLoginPwdActivity;
import net.galvotro.i365.ui.activity.ChangePayPwdActivity;
import net.galvotro.i365.ui.activity.FindPayPwdActivity;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.RealNameActivity;
import net.galvotro.i365.ui.activity.ResetPayPwdActivity;
import net.galvotro.i365.ui.activity.SetPayPwdActivity;
import net.galvotro.i365.ui.activity.SettingActivity;
import net.galvotro.i365.ui.activity.UserInfoActivity;
import net.galvotro.i365.util.SPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The user's own account from the "me" tab: login and pay passwords, log out, avatar,
 * real-name verification and the settings screen, against the stand-in server.
 */
public class ProfileTest extends AppTest {
    /**
     * MEMBER has a pay password; NO_PAY has none and starts with shiming 0. That difference routes
     * the pay-password buttons to different screens.
     */
    private static final String MEMBER = "13800000001", NO_PAY = "13800000003";

    private SettingActivity openSettings(String phone) throws Exception {
        openMe(phone);
        click(R.id.bt_setting);
        return waitFor(SettingActivity.class);
    }

    private JsonObject user(String phone) {
        return server.state.user(phone);
    }

    /** The image captcha the server drew for this install, once the screen has loaded it. */
    private String captcha() throws Exception {
        // The server keys captchas by the device id saved in shared preferences; the lookup is
        // null until the screen has fetched the image.
        String device = SPUtil.getData(app(), "device");
        waitFor("the captcha image", () -> server.state.captcha(device) != null);
        return server.state.captcha(device);
    }

    private static String dialogText() {
        // With no dialog this yields an empty string, so waits on dialog text keep polling instead
        // of failing.
        return dialog() == null ? "" : texts(dialog().getWindow().getDecorView());
    }

    private void waitForDialog(String text) throws Exception {
        waitFor("a dialog with " + text, () -> dialogText().contains(text));
    }

    private void clickDialog(int id) throws Exception {
        click(dialog().findViewById(id));
    }

    /** Fills the form and taps its confirm button. */
    private void submit(int[] ids, String... texts) throws Exception {
        // ids and texts pair by index, so texts must hold at least ids.length values or the loop
        // throws.
        for (int i = 0; i < ids.length; i++) {
            type(ids[i], texts[i]);
        }
        click(R.id.bt_confirm);
    }

    /** The server's refusal: the retry dialog, with the server's message as a toast when given; retry closes it. */
    private void refused(String dialog, String msg) throws Exception {
        waitForDialog(dialog);
        // When msg is null no toast is read and null is compared with null; otherwise the latest
        // toast must equal msg.
        assertEquals(msg, msg == null ? null : toast());
        // Retry closes the dialog and leaves the same form open for the next submit.
        clickDialog(R.id.bt_confirm);
    }

    /**
     * The login-password form's fields in order: old password, new password, repeat, image
     * captcha.
     */
    private static final int[] LOGIN_PWD = {R.id.old_pwd, R.id.new_pwd, R.id.pwd_verify, R.id.code_verify};

    @Test
    public void changesTheLoginPassword() throws Exception {
        openSettings(MEMBER);
        click(R.id.bt_login_pwd);
        waitFor(ChangeLoginPwdActivity.class);
        // The seeded password abc123 is replaced by abc456 once the captcha matches.
        submit(LOGIN_PWD, "abc123", "abc456", "abc456", captcha());
        waitForDialog("修改成功");
        assertEquals("abc456", user(MEMBER).get("password").getAsString());
        clickDialog(R.id.bt_sure);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginPasswordChecksAndRefusals() throws Exception {
        openSettings(MEMBER);
        click(R.id.bt_login_pwd);
        String code = captcha();
        // Digits only, an empty old password and a mismatched repeat are each caught by a toast.
        // The captcha read once is still accepted by the later submits.
        submit(LOGIN_PWD, "abc123", "123456", "123456", code);
        assertEquals("密码必须是6~12位的数字字母组合", toast());
        submit(LOGIN_PWD, "", "abc456", "abc456", code);
        assertEquals("原密码不能为空", toast());
        submit(LOGIN_PWD, "abc123", "abc456", "abc789", code);
        assertEquals("两次输入的密码不一致", toast());

        // A captcha of 0000 and an old password of abc999 are both refused by the server, and the
        // stored password stays abc123.
        submit(LOGIN_PWD, "abc123", "abc456", "abc456", "0000");
        refused("修改失败", "图片验证码错误");
        submit(LOGIN_PWD, "abc999", "abc456", "abc456", code);
        refused("修改失败", "原密码错误");
        assertEquals("abc123", user(MEMBER).get("password").getAsString());
    }

    @Test
    public void setsThePayPasswordTheFirstTime() throws Exception {
        SettingActivity settings = openSettings(NO_PAY);
        click(R.id.bt_pay_pwd);
        waitFor(SetPayPwdActivity.class);
        submit(new int[]{R.id.pwd, R.id.pwd_verify, R.id.code_verify}, "654321", "654321", captcha());
        waitForDialog("设置成功");
        assertEquals("654321", user(NO_PAY).get("paypassword").getAsString());
        // Once set, firstpay becomes 2 and the same settings button opens the change screen
        // instead of the set screen.
        assertEquals(2, user(NO_PAY).get("firstpay").getAsInt());
        clickDialog(R.id.bt_sure);
        // The settings screen saved at the start is made current again so its button can be
        // tapped.
        activity = settings;
        click(R.id.bt_pay_pwd);
        waitFor(ChangePayPwdActivity.class);
    }

    @Test
    public void payPasswordSetChecksAndRefusals() throws Exception {
        openSettings(NO_PAY);
        click(R.id.bt_pay_pwd);
        waitFor(SetPayPwdActivity.class);
        int[] fields = {R.id.pwd, R.id.pwd_verify, R.id.code_verify};
        submit(fields, "654321", "654322", captcha());
        assertEquals("两次输入的密码不一致", toast());
        // An empty captcha is caught by a toast; a wrong one reaches the server, which leaves
        // paypassword null.
        submit(fields, "654321", "654321", "");
        assertEquals("验证码不能为空", toast());
        submit(fields, "654321", "654321", "0000");
        waitForDialog("设置失败");
        assertTrue(user(NO_PAY).get("paypassword").isJsonNull());
    }

    /**
     * The pay-password change form's fields in order: old password, new password, repeat, SMS
     * code.
     */
    private static final int[] PAY_PWD = {R.id.old_pwd, R.id.new_pwd, R.id.pwd_verify, R.id.sms_code};

    /** Waits until the screen has filled the user's phone, then asks for the SMS code. */
    private String smsCode(String phone) throws Exception {
        // The phone field fills only after the user's data loads, and the code is requested only
        // after that.
        waitFor("the user's phone", () -> phone.equals(this.<TextView>view(R.id.user_phone).getText().toString()));
        click(R.id.bt_code);
        // The server keeps the last SMS per phone; the wait ends once a code has been recorded for
        // this phone.
        waitFor("the SMS code", () -> server.state.lastSms(phone) != null);
        return server.state.lastSms(phone);
    }

    @Test
    public void changesThePayPasswordWithAnSmsCode() throws Exception {
        openSettings(MEMBER);
        click(R.id.bt_pay_pwd);
        waitFor(ChangePayPwdActivity.class);
        submit(PAY_PWD, "123456", "654321", "654321", smsCode(MEMBER));
        waitForDialog("修改成功");
        assertEquals("654321", user(MEMBER).get("paypassword").getAsString());
    }

    @Test
    public void payPasswordChangeChecksAndRefusals() throws Exception {
        openSettings(MEMBER);
        click(R.id.bt_pay_pwd);
        waitFor(ChangePayPwdActivity.class);
        String code = smsCode(MEMBER);
        submit(PAY_PWD, "123456", "654321", "654321", "");
        assertEquals("短信验证码不能为空", toast());
        // Picks a code certain to differ from the real one: 111111 if the real code happens to be
        // 000000, otherwise 000000.
        submit(PAY_PWD, "123456", "654321", "654321", code.equals("000000") ? "111111" : "000000");
        refused("修改失败", "短信验证码错误");
        // A correct SMS code with the wrong old pay password 111111 is refused, and the stored pay
        // password stays 123456.
        submit(PAY_PWD, "111111", "654321", "654321", code);
        refused("修改失败", "支付密码错误");
        assertEquals("123456", user(MEMBER).get("paypassword").getAsString());
    }

    /** The server failing (HTTP 500, no body) once the screen has loaded: asking for the SMS code leaves it as it was. */
    @Test
    public void payPasswordChangeBearsAFailingServer() throws Exception {
        openSettings(MEMBER);
        click(R.id.bt_pay_pwd);
        // Also waiting for no dialog lets the screen's load-time check finish before the server is
        // broken.
        waitFor("the user's phone and its check", () -> text(R.id.user_phone).equals(MEMBER) && dialog() == null);
        // Dropping the server's db makes the following requests fail.
        server.state.db = null;
        click(R.id.bt_code);
        waitFor("the SMS reply", () -> dialog() == null);
        assertTrue(activity instanceof ChangePayPwdActivity && !activity.isFinishing());
    }

    /** The "find pay password" link of the withdrawal screen, reached from the "me" tab's cash index. */
    private void openFindPayPwd(String phone) throws Exception {
        // Each tap leads one screen deeper; which screen the find link opens depends on whether
        // the user has a pay password.
        openMe(phone);
        click(R.id.third_index);
        click(R.id.bt);
        click(R.id.find_pay_pwd);
    }

    @Test
    public void resetsAForgottenPayPassword() throws Exception {
        openFindPayPwd(MEMBER);
        waitFor(FindPayPwdActivity.class);
        type(R.id.sms_code, smsCode(MEMBER));
        click(R.id.bt_next);
        waitFor(ResetPayPwdActivity.class);
        // The mismatched repeat is refused by a toast. Fixing only the repeat field and confirming
        // again sets the pay password to 778899.
        submit(new int[]{R.id.pwd, R.id.pwd_verify}, "778899", "778800");
        assertEquals("两次输入的密码不一致", toast());
        type(R.id.pwd_verify, "778899");
        click(R.id.bt_confirm);
        waitForDialog("找回成功");
        assertEquals("778899", user(MEMBER).get("paypassword").getAsString());
    }

    @Test
    public void findPayPasswordWithoutOneSetsIt() throws Exception {
        openFindPayPwd(NO_PAY);
        // Without a pay password, the find link opens the set screen instead of the SMS step.
        waitFor(SetPayPwdActivity.class);
    }

    @Test
    public void logsOut() throws Exception {
        openSettings(MEMBER);
        click(R.id.bt_logout);
        assertTrue(dialogText().contains("退出登录？"));
        clickDialog(R.id.bt_confirm);
        assertEquals("安全退出", toast());
        // Logging out removes the saved token, so the "me" tab then leads to the login screen.
        assertNull(SPUtil.getData(app(), "token"));
        waitFor(MainActivity.class);
        click("我的");
        waitFor(LoginActivity.class);
    }

    @Test
    public void changesTheAvatarFromCameraOrGallery() throws Exception {
        openMe(MEMBER);
        click(R.id.user_img);
        waitFor(UserInfoActivity.class);
        String shown = screenTexts();
        assertTrue(shown, shown.contains("张三") && shown.contains("会员") && shown.contains("13800000002"));

        // FileProvider keeps each authority's roots in a static cache that an earlier test's storage filled
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        click(R.id.bt_img);
        // After the photo, the last started intent must be a crop action on the temp picture, and
        // that file must not be empty.
        takePhoto();
        Intent crop = started.get(started.size() - 1);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File picture = new File(android.os.Environment.getExternalStorageDirectory(), "i365_temp.jpg");
        assertTrue(crop.getData().toString().endsWith(picture.getName()) && picture.length() > 0);

        click(R.id.bt_img);
        clickDialog(R.id.bt_album);
        // A gallery pick is handed back, and the crop intent started next must carry the same URI.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        result(new Intent().setData(picked));
        assertEquals(picked, started.get(started.size() - 1).getData());
        // The crop result brings a 250×250 bitmap in its data extra. Uploading it stores a path
        // under uploads/head/ whose bytes the server keeps.
        result(new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
        waitFor("the new photo", () -> user(MEMBER).get("photo").getAsString().startsWith("uploads/head/"));
        String photo = user(MEMBER).get("photo").getAsString();
        assertTrue(server.state.file(photo).length > 0);
        // The "me" tab's cached user info must end up with the same path as the server.
        waitFor("the me tab's new photo", () -> photo.equals(UserInfoSingle.getBaseInfo().getPhoto()));
    }

    private static final int[] ID_PHOTOS = {R.id.id_card_front, R.id.id_card_reverse, R.id.id_card_with_person};

    /** Takes the ID photos of these slots, each uploaded before the next. */
    private void idPhotos(int... slots) throws Exception {
        // Each slot is waited on until its drawable object changes, so the uploads run one after
        // another and never overlap.
        for (int id : slots) {
            Drawable before = this.<ImageView>view(id).getDrawable();
            click(id);
            takePhoto();
            waitFor("the uploaded ID photo", () -> this.<ImageView>view(id).getDrawable() != before);
        }
    }

    @Test
    public void submitsTheRealName() throws Exception {
        openSettings(NO_PAY);
        click(R.id.bt_real_name);
        // A user without real-name verification gets a prompt dialog first, and confirming it
        // opens the form.
        assertTrue(dialogText().contains("您还未实名认证"));
        clickDialog(R.id.bt_confirm);
        waitFor(RealNameActivity.class);
        type(R.id.real_name, "王五");
        type(R.id.id_code, "440304199001011234");
        idPhotos(ID_PHOTOS);
        click(R.id.bt_confirm);
        waitForDialog("提交成功");
        // shiming becomes 2, and one realnames record for uid 3 holds the ID number and all three
        // image paths.
        assertEquals(2, user(NO_PAY).get("shiming").getAsInt());
        JsonObject record = server.state.find("realnames", "uid", 3);
        assertEquals("440304199001011234", record.get("cardid").getAsString());
        for (String img : new String[]{"img1", "img2", "img3"}) {
            assertTrue(record.get(img).getAsString().startsWith("uploads/userAuthentication/"));
        }
    }

    @Test
    public void realNameChecksRefusalsAndEdit() throws Exception {
        openSettings(NO_PAY);
        click(R.id.bt_real_name);
        clickDialog(R.id.bt_confirm);
        waitFor(RealNameActivity.class);
        // The missing name is refused first. After the front photo alone, the upload toast
        // appears; once the reverse photo is added, the form reaches the server.
        type(R.id.id_code, "440304199001011234");
        click(R.id.bt_confirm);
        assertEquals("真实姓名不能为空", toast());
        type(R.id.real_name, "王五");
        idPhotos(R.id.id_card_front);
        click(R.id.bt_confirm);
        assertEquals("您还未完成身份证照片的上传", toast());
        idPhotos(R.id.id_card_reverse);
        // The 10-digit ID number is refused with no toast message and shiming stays 0; the
        // 18-character number ending in X is accepted.
        submit(new int[]{R.id.id_code}, "4403041990");
        refused("提交失败", null);
        assertEquals(0, user(NO_PAY).get("shiming").getAsInt());
        submit(new int[]{R.id.id_code}, "44030419900101123X");
        waitForDialog("提交成功");
        clickDialog(R.id.bt_sure);

        // Under review (shiming 2) the screen loads the record and edits it; no screen passes it one yet.
        BaseInfo info = new Gson().fromJson(user(NO_PAY), BaseInfo.class);
        // The screen is given the stored user as a BaseInfo extra. Once it shows the saved ID
        // number, changing the name and confirming updates the existing record instead of adding
        // one.
        activity = Robolectric.buildActivity(RealNameActivity.class,
                new Intent(app(), RealNameActivity.class).putExtra("obj", info)).setup().get();
        waitFor("the record", () -> "44030419900101123X".equals(this.<TextView>view(R.id.id_code).getText().toString()));
        type(R.id.real_name, "王小五");
        click(R.id.bt_confirm);
        waitForDialog("提交成功");
        assertEquals("王小五", server.state.find("realnames", "uid", 3).get("name").getAsString());
        assertEquals(1, server.state.table("realnames").size());
    }

    /** Under review, but with no record to load: an ID photo, a picked file that is no image and the confirm leave the screen standing. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void realNameEditWithoutItsRecord() throws Exception {
        // shiming 2 with no realnames record puts the screen in edit mode with nothing to load.
        user(NO_PAY).addProperty("shiming", 2);
        launchAs(NO_PAY);
        activity = Robolectric.buildActivity(RealNameActivity.class, new Intent(app(), RealNameActivity.class)
                .putExtra("obj", new Gson().fromJson(user(NO_PAY), BaseInfo.class))).setup().get();
        idPhotos(R.id.id_card_front);
        // A plain text file is returned as the album pick for the reverse slot.
        File note = new File(android.os.Environment.getExternalStorageDirectory(), "note.txt");
        java.nio.file.Files.write(note.toPath(), "no image".getBytes());
        click(R.id.id_card_reverse);
        clickDialog(R.id.bt_album);
        result(new Intent().setData(Uri.fromFile(note)));
        submit(new int[]{R.id.real_name, R.id.id_code}, "王五", "440304199001011234");
        waitForDialog("提交失败");
    }

    @Test
    public void settingsShowTheServiceAndCheckTheVersion() throws Exception {
        openSettings(MEMBER);
        // The server's sys record supplies the service phone and the version code that is raised
        // below.
        JsonObject sys = server.state.sys();
        waitFor("the service QQ", () -> screenTexts().contains("QQ:800036501"));
        assertTrue(screenTexts().contains(sys.get("serverPhone").getAsString()));
        // The version shown is the build's VERSION_NAME with a V in front.
        assertTrue(screenTexts().contains("V" + BuildConfig.VERSION_NAME));
        click(R.id.bt_service_qq);
        assertTrue(dialogText().contains("800036502"));
        clickDialog(R.id.bt_cancel);
        click(R.id.bt_service);
        // The service button starts an intent whose data is a tel: URI of the sys phone.
        assertEquals(Uri.parse("tel:" + sys.get("serverPhone").getAsString()), started.get(started.size() - 1).getData());

        click(R.id.bt_update);
        waitFor("the up-to-date toast", () -> "当前已经是最新版本".equals(toast()));
        // A server versionCode one above the build's makes the next check offer an update;
        // confirming downloads the APK and starts the installer intent.
        sys.addProperty("versionCode", BuildConfig.VERSION_CODE + 1);
        click(R.id.bt_update);
        waitForDialog("有新版本您需要更新吗？");
        clickDialog(R.id.bt_confirm);
        waitFor("the downloaded APK handed to the installer",
                () -> started.stream().anyMatch(i -> "application/vnd.android.package-archive".equals(i.getType())));
    }
}
