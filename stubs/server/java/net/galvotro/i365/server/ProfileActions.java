package net.galvotro.i365.server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Actions of the user's own account: the login and pay passwords, the avatar and the
 * real-name record, which {@code realnames} keeps (one row a submission, {@code uid} its owner) while
 * the user's {@code shiming} says where its review stands (2 under review, 3 passed, 4 refused).
 */
final class ProfileActions {
    /** The SMS purpose (smsFunc) of the codes that change or reset a pay password. */
    static final String PAY_SMS = "findPayPassSendCode";
    /** The refusal of an image field that names no uploaded file. */
    private static final String UPLOAD_FIRST = "请先上传图片";

    public static void register(Map<String, Action> actions) {
        actions.put("user-editPassword", ProfileActions::editPassword);
        actions.put("user-editPayword", ProfileActions::editPayword);
        actions.put("user-findPayPwd", ProfileActions::findPayPwd);
        actions.put("user-editphoto", ProfileActions::editPhoto);
        actions.put("User-realNameShow", ProfileActions::realNameShow);
        actions.put("User-realName", ProfileActions::realName);
        actions.put("User-realNameEdit", ProfileActions::realNameEdit);
    }

    /** ChangLoginPwdRequest{oldpassword, newpassword, newpassword1, code}: code is the image captcha. */
    static Object editPassword(Call call) {
        JsonObject user = call.needUser();
        call.needCaptcha("code");
        if (!user.get("password").getAsString().equals(call.str("oldpassword"))) {
            throw Reply.fail(0, "原密码错误");
        }
        String password = newPassword(call, "newpassword", "newpassword1");
        if (!password.matches(AccountActions.PASSWORD)) {
            throw Reply.fail(0, "密码必须是6~12位的数字字母组合");
        }
        user.addProperty("password", password);
        return null;
    }

    /**
     * The first setting, SetPayPwdRequest{password, password2, code (image captcha)}, when the user
     * has no pay password; else the change, ChangPayPwdRequest{oldpassword, password, password2,
     * code1 (the SMS code sent to the user's phone)}.
     */
    static Object editPayword(Call call) {
        JsonObject user = call.needUser();
        if (call.str("oldpassword") == null) {
            if (user.has("paypassword") && !user.get("paypassword").isJsonNull()) {
                throw Reply.fail(0, "您已设置过支付密码");
            }
            call.needCaptcha("code");
        } else {
            call.needPayPwd("oldpassword");
            call.needSms(user.get("tel").getAsString(), PAY_SMS, "code1");
        }
        setPayPassword(user, newPassword(call, "password", "password2"));
        return null;
    }

    /** FindPwdRequest{userPhone, verifyCode, password, password2}: a new pay password by SMS code. */
    static Object findPayPwd(Call call) {
        JsonObject user = call.needUser();
        if (!user.get("tel").getAsString().equals(call.str("userPhone"))) {
            throw Reply.fail(0, "手机号与账号不符");
        }
        call.needSms(call.str("userPhone"), PAY_SMS, "verifyCode");
        setPayPassword(user, newPassword(call, "password", "password2"));
        return null;
    }

    /** ImgUploadRequest{img}: an uploaded image becomes the user's photo. */
    static Object editPhoto(Call call) {
        JsonObject user = call.needUser();
        user.addProperty("photo", call.needUpload("img", UPLOAD_FIRST));
        return null;
    }

    /** The user's real-name record: RealNameRequest{realid, name, cardid, img1, img2, img3}. */
    static Object realNameShow(Call call) {
        JsonObject record = call.state.find("realnames", "uid", call.needUser().get("uid").getAsInt());
        if (record == null) {
            throw Reply.fail(0, "您还未提交实名认证");
        }
        return record;
    }

    /** RealNameRequest{name, cardid, img1, img2, img3}: submits the user's real name for review. */
    static Object realName(Call call) {
        JsonObject user = call.needUser();
        int shiming = user.get("shiming").getAsInt();
        if (shiming == 2 || shiming == 3) {
            throw Reply.fail(0, shiming == 2 ? "您的实名认证正在审核中" : "您已通过实名认证");
        }
        JsonObject record = call.state.find("realnames", "uid", user.get("uid").getAsInt());
        if (record == null) {
            record = new JsonObject();
            record.addProperty("realid", call.state.nextId("realnames", "realid"));
            record.addProperty("uid", user.get("uid").getAsInt());
            call.state.table("realnames").add(record);
        }
        fillRealName(call, user, record);
        return null;
    }

    /** RealNameRequest{realid, name, cardid, img1, img2, img3}: edits the user's record under review. */
    static Object realNameEdit(Call call) {
        JsonObject user = call.needUser();
        JsonObject record = call.state.find("realnames", "realid", (int) call.num("realid"));
        if (record == null || record.get("uid").getAsInt() != user.get("uid").getAsInt()) {
            throw Reply.fail(0, "实名认证记录不存在");
        }
        if (user.get("shiming").getAsInt() != 2) {
            throw Reply.fail(0, "实名认证不在审核中");
        }
        fillRealName(call, user, record);
        return null;
    }

    /** Checks the name, the ID number and the photos (front and back needed) and puts the user under review. */
    private static void fillRealName(Call call, JsonObject user, JsonObject record) {
        if (call.str("name") == null) {
            throw Reply.fail(0, "真实姓名不能为空");
        }
        if (call.str("cardid") == null || !call.str("cardid").matches("\\d{17}[\\dXx]")) {
            throw Reply.fail(0, "身份证号码格式错误");
        }
        record.addProperty("name", call.str("name"));
        record.addProperty("cardid", call.str("cardid"));
        record.addProperty("img1", call.needUpload("img1", UPLOAD_FIRST));
        record.addProperty("img2", call.needUpload("img2", UPLOAD_FIRST));
        record.addProperty("img3", call.str("img3") == null ? null : call.needUpload("img3", UPLOAD_FIRST));
        user.addProperty("shiming", 2);
    }

    /** The new password of two fields that must be given and match. */
    private static String newPassword(Call call, String field, String again) {
        String password = call.str(field);
        if (password == null) {
            throw Reply.fail(0, "密码不能为空");
        }
        if (!password.equals(call.str(again))) {
            throw Reply.fail(0, "两次输入的密码不一致");
        }
        return password;
    }

    private static void setPayPassword(JsonObject user, String password) {
        user.addProperty("paypassword", password);
        user.addProperty("firstpay", 2);
    }
}
