package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Actions of signing up and in: SMS codes and image captchas, registration, password
 * login, QQ / WeChat login and binding a phone to that identity, and resetting a forgotten password.
 * <p>
 * An SMS code is kept per phone and purpose: "register", "bind", or the {@code smsFunc} of
 * {@code site-sms} ("findPassSendCode", "findPayPassSendCode", "bindBank"). Without a session, a
 * phone that has had {@link #FREE_SMS} codes needs the device's image captcha for the next
 * (status 3). A checked code gives a one-time {@code key} ({@code secret_key}) for the last step.
 * Third-party identities are the table {@code identities} {unionid, openid, register_type, image,
 * uid}: an identity without uid waits for a phone to be bound to it.
 */
final class AccountActions {
    static final String PHONE = "^1\\d{10}$";
    static final String PASSWORD = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
    static final int FREE_SMS = 3;
    static final String REGISTER = "register", BIND = "bind", FIND_PASS = "findPassSendCode";
    /** The purposes of site-sms, by smsFunc. */
    static final List<String> SITE_SMS = Arrays.asList(FIND_PASS, "findPayPassSendCode", "bindBank");

    public static void register(Map<String, Action> actions) {
        actions.put("user-checkSendSmsNumber", AccountActions::checkSendSmsNumber);
        actions.put("user-checkImgeCode", AccountActions::registerSms);
        actions.put("auth-checkPhone", AccountActions::checkRegisterCode);
        actions.put("user-register", AccountActions::register);
        actions.put("user-login", AccountActions::login);
        actions.put("auth-qq_auth", AccountActions::thirdPartyLogin);
        actions.put("user-zendSmsCode", AccountActions::bindSms);
        actions.put("auth-number_bindig", AccountActions::bind);
        actions.put("site-sms", AccountActions::siteSms);
        actions.put("user-checkPhone", AccountActions::checkSiteSmsCode);
        actions.put("user-findUserPwd", AccountActions::findUserPwd);
    }

    /** CheckPhone{loginName}: status 3 when the next code to this phone needs the image captcha. */
    static Object checkSendSmsNumber(Call call) {
        if (needsCaptcha(call, call.str("loginName"))) {
            throw Reply.fail(3, "请输入图片验证码");
        }
        return null;
    }

    /** RegisterRequest{loginName, imgCode}: sends the registration code to a new phone. */
    static Object registerSms(Call call) {
        String phone = newPhone(call, "loginName");
        return sendSms(call, phone, REGISTER);
    }

    /** RegisterTestCode{loginName, phoneCode, recommend}: checks the code and the referrer; LoginKey. */
    static Object checkRegisterCode(Call call) {
        String phone = newPhone(call, "loginName");
        referrer(call);
        call.needSms(phone, REGISTER, "phoneCode");
        return key(call, phone, REGISTER);
    }

    /**
     * RegisterRequest{loginName, loginPwd, recommend, phoneCode, cardid, secret_key}: makes the
     * account, with its referrer, and logs it in: Token.
     */
    static Object register(Call call) {
        String phone = newPhone(call, "loginName");
        String password = password(call, "loginPwd", null);
        String referrer = referrer(call);
        call.needSms(phone, REGISTER, "phoneCode");
        useKey(call, phone, REGISTER);
        JsonObject user = newUser(call, phone);
        user.addProperty("password", password);
        user.addProperty("tuijian_phone", referrer);
        user.addProperty("cardid", call.str("cardid"));
        return token(call, user, true);
    }

    /** LoginRequest{loginName, loginPwd}: Token. */
    static Object login(Call call) {
        JsonObject user = call.state.user(call.str("loginName"));
        if (user == null || !user.has("password") || user.get("password").isJsonNull()
                || !user.get("password").getAsString().equals(call.str("loginPwd"))) {
            throw Reply.fail(0, "账号或密码错误");
        }
        return token(call, user, false);
    }

    /**
     * WeChatRequest{unionid, openid, register_type (1 QQ, 2 WeChat), image}: logs in the user the
     * identity is bound to ({token, chu}); an identity without a phone is kept and answered with
     * status 2 (bind a phone).
     */
    static Object thirdPartyLogin(Call call) {
        String unionid = call.str("unionid");
        if (unionid == null || call.str("openid") == null) {
            throw Reply.fail(0, "授权信息不完整");
        }
        JsonObject identity = call.state.find("identities", "unionid", unionid);
        if (identity == null) {
            identity = new JsonObject();
            identity.addProperty("unionid", unionid);
            call.state.table("identities").add(identity);
        }
        identity.addProperty("openid", call.str("openid"));
        identity.addProperty("register_type", (int) call.num("register_type"));
        identity.addProperty("image", call.str("image"));
        if (!identity.has("uid")) {
            throw Reply.fail(2, "请绑定手机号");
        }
        return token(call, call.state.find("users", "uid", identity.get("uid").getAsInt()), false);
    }

    /** TestPhone{loginName, imgCode, unionid}: sends the binding code for an identity waiting for one. */
    static Object bindSms(Call call) {
        waitingIdentity(call);
        return sendSms(call, phone(call, "loginName"), BIND);
    }

    /**
     * BindRequest{unionid, phone, code}: binds the identity to the phone's user, made when the phone
     * has none, and logs in: Token.
     */
    static Object bind(Call call) {
        JsonObject identity = waitingIdentity(call);
        String phone = phone(call, "phone");
        call.needSms(phone, BIND, "code");
        JsonObject user = call.state.user(phone);
        boolean made = user == null;
        if (made) {
            user = newUser(call, phone);
            if (identity.get("image").isJsonPrimitive()) {
                user.addProperty("photo", identity.get("image").getAsString());
            }
        }
        int uid = user.get("uid").getAsInt();
        if (call.state.rows("identities").anyMatch(i -> i.has("uid") && i.get("uid").getAsInt() == uid
                && i.get("register_type").equals(identity.get("register_type")))) {
            throw Reply.fail(0, "该手机号已绑定其他账号");
        }
        identity.addProperty("uid", uid);
        return token(call, user, made);
    }

    /**
     * SmsRequest{phone, smsFunc, templateid, imgCode}: a code for the purpose smsFunc: resetting the
     * login password of a registered phone; resetting the pay password, to the session user's own
     * phone; binding a bank card, for a session user.
     */
    static Object siteSms(Call call) {
        String phone = phone(call, "phone"), func = call.str("smsFunc");
        if (FIND_PASS.equals(func)) {
            if (call.state.user(phone) == null) {
                throw Reply.fail(0, "该手机号未注册");
            }
        } else if (SITE_SMS.contains(func)) {
            JsonObject user = call.needUser();
            if (func.equals("findPayPassSendCode") && !phone.equals(user.get("tel").getAsString())) {
                throw Reply.fail(0, "请使用账号绑定的手机号");
            }
        } else {
            throw Reply.fail(0, "未知短信类型");
        }
        return sendSms(call, phone, func);
    }

    /**
     * CheckFindPassWordRequest{loginName, phoneCode}: the code a registered phone got from site-sms,
     * for whichever purpose; LoginKey for that purpose. The code stays valid for the last step.
     */
    static Object checkSiteSmsCode(Call call) {
        String phone = call.str("loginName"), code = call.str("phoneCode");
        if (call.state.user(phone) == null) {
            throw Reply.fail(0, "该手机号未注册");
        }
        String purpose = SITE_SMS.stream().filter(p -> call.state.checkSms(phone, p, code)).findFirst()
                .orElseThrow(() -> Reply.fail(0, "短信验证码错误"));
        return key(call, phone, purpose);
    }

    /** FindPwdRequest{userPhone, verifyCode, password, password2, secret_key}: a new login password. */
    static Object findUserPwd(Call call) {
        String phone = call.str("userPhone");
        String password = password(call, "password", "password2");
        JsonObject user = call.state.user(phone);
        if (user == null) {
            throw Reply.fail(0, "该手机号未注册");
        }
        call.needSms(phone, FIND_PASS, "verifyCode");
        useKey(call, phone, FIND_PASS);
        user.addProperty("password", password);
        return null;
    }

    private static boolean needsCaptcha(Call call, String phone) {
        return call.user() == null
                && call.state.rows("smsSent").filter(s -> s.get("phone").getAsString().equals(phone)).count() >= FREE_SMS;
    }

    /** Sends a code when the image captcha is not needed or is right. */
    private static Reply sendSms(Call call, String phone, String purpose) {
        if (needsCaptcha(call, phone)) {
            if (call.str("imgCode") == null) {
                throw Reply.fail(3, "请输入图片验证码");
            }
            call.needCaptcha("imgCode");
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("phone", phone);
        call.state.table("smsSent").add(sent);
        call.state.sendSms(phone, purpose);
        return new Reply(1, "验证码已发送", null);
    }

    /** A new one-time key for the checked phone and purpose: LoginKey{key}. */
    private static JsonObject key(Call call, String phone, String purpose) {
        JsonObject key = new JsonObject();
        key.addProperty("key", UUID.randomUUID().toString().replace("-", ""));
        key.addProperty("phone", phone);
        key.addProperty("purpose", purpose);
        call.state.table("secretKeys").add(key);
        JsonObject reply = new JsonObject();
        reply.add("key", key.get("key"));
        return reply;
    }

    /** Uses up the body's secret_key, which must have been given for this phone and purpose. */
    private static void useKey(Call call, String phone, String purpose) {
        JsonObject key = call.state.find("secretKeys", "key", call.str("secret_key"));
        if (key == null || !key.get("phone").getAsString().equals(phone)
                || !key.get("purpose").getAsString().equals(purpose)) {
            throw Reply.fail(0, "验证已失效，请重新获取验证码");
        }
        call.state.table("secretKeys").remove(key);
    }

    private static String phone(Call call, String field) {
        String phone = call.str(field);
        if (phone == null || !phone.matches(PHONE)) {
            throw Reply.fail(0, "请输入正确的手机号");
        }
        return phone;
    }

    /** The body's phone, which no account has yet. */
    private static String newPhone(Call call, String field) {
        String phone = phone(call, field);
        if (call.state.user(phone) != null) {
            throw Reply.fail(0, "该手机号已注册");
        }
        return phone;
    }

    /** The body's recommend: the phone of a user. */
    private static String referrer(Call call) {
        String phone = call.str("recommend");
        if (call.state.user(phone) == null) {
            throw Reply.fail(0, "推荐人不存在");
        }
        return phone;
    }

    private static String password(Call call, String field, String again) {
        String password = call.str(field);
        if (password == null || !password.matches(PASSWORD)) {
            throw Reply.fail(0, "密码必须是6~12位的数字字母组合");
        }
        if (again != null && !password.equals(call.str(again))) {
            throw Reply.fail(0, "两次输入的密码不一致");
        }
        return password;
    }

    /** The identity of the body's unionid that third-party login kept, still without a phone. */
    private static JsonObject waitingIdentity(Call call) {
        JsonObject identity = call.state.find("identities", "unionid", call.str("unionid"));
        if (identity == null || identity.has("uid")) {
            throw Reply.fail(0, "请重新授权登录");
        }
        return identity;
    }

    /** A new member account of this phone, with empty balances and no passwords. */
    private static JsonObject newUser(Call call, String phone) {
        JsonObject user = new JsonObject();
        int uid = call.state.nextId("users", "uid");
        user.addProperty("uid", uid);
        user.addProperty("phone", phone);
        user.addProperty("tel", phone);
        user.add("password", null);
        user.add("paypassword", null);
        user.addProperty("name", "");
        user.addProperty("usertype", 0);
        user.addProperty("usertypename", "普通用户");
        for (String balance : new String[]{"sb_available", "gb_available", "cash", "gb_freeze"}) {
            user.addProperty(balance, "0.00");
        }
        user.addProperty("hammer", 0);
        user.addProperty("shiming", 0);
        user.addProperty("shop_status", 0);
        user.addProperty("photo", "img/user" + uid + ".png");
        user.addProperty("gb_diamonds", "0");
        user.addProperty("firstpay", 1);
        user.addProperty("tuijian_phone", "");
        user.addProperty("total_sale", "0");
        user.add("qrCode", null);
        user.addProperty("merchant", "0");
        user.addProperty("dd", "-1");
        user.addProperty("card", 0);
        user.addProperty("addtime", State.now());
        call.state.table("users").add(user);
        return user;
    }

    /** Opens a session: Token{token, unique, chu}, chu 1 when the account was just made. */
    private static JsonObject token(Call call, JsonObject user, boolean made) {
        JsonObject token = new JsonObject();
        token.addProperty("token", call.state.login(user));
        if (!user.has("unique")) {
            user.addProperty("unique", UUID.randomUUID().toString());
        }
        token.add("unique", user.get("unique"));
        token.addProperty("chu", made ? 1 : 0);
        return token;
    }
}
