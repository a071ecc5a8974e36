package net.galvotro.i365.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * One call to the stand-in backend: the headers of the wire format ({@code device}, {@code token},
 * {@code unique}), the JSON body (the request bean, {@code {}} when none) and the server state.
 */
public final class Call {
    public final State state;
    public final JsonObject body;
    public final String device, token, unique;

    Call(State state, JsonObject body, String device, String token, String unique) {
        this.state = state;
        this.body = body;
        this.device = device;
        this.token = token;
        this.unique = unique;
    }

    /** A body field as a string, null when absent, null or empty. */
    public String str(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    /** A body field as a number, 0 when absent. */
    public double num(String name) {
        String s = str(name);
        return s == null ? 0 : Double.parseDouble(s);
    }

    /** The logged-in user of this call's token, or null. */
    public JsonObject user() {
        return state.session(token);
    }

    /** The logged-in user; refuses the call when there is none. */
    public JsonObject needUser() {
        JsonObject user = user();
        if (user == null) {
            throw Reply.fail(0, "您未登录，或登录已失效");
        }
        return user;
    }

    /**
     * The logged-in user, when the body's field holds their pay password; refuses the call with
     * status 5 (the screens clear the password field on it) otherwise.
     */
    public JsonObject needPayPwd(String field) {
        JsonObject user = needUser();
        JsonElement pay = user.get("paypassword");
        if (pay == null || pay.isJsonNull()) {
            throw Reply.fail(0, "请先设置支付密码");
        }
        if (!pay.getAsString().equals(str(field))) {
            throw Reply.fail(5, "支付密码错误");
        }
        return user;
    }

    /** Refuses the call unless the body's field holds the SMS code sent to the phone for the purpose. */
    public void needSms(String phone, String purpose, String field) {
        if (!state.checkSms(phone, purpose, str(field))) {
            throw Reply.fail(0, "短信验证码错误");
        }
    }

    /** Refuses the call unless the body's field holds this device's image captcha. */
    public void needCaptcha(String field) {
        if (!state.checkCaptcha(device, str(field))) {
            throw Reply.fail(0, "图片验证码错误");
        }
    }

    /** The body's field, which must name a file uploaded to this server; else the call is refused with this message. */
    public String needUpload(String field, String refusal) {
        String path = str(field);
        if (path == null || state.file(path) == null) {
            throw Reply.fail(0, refusal);
        }
        return path;
    }

    /** The rows of the requested page ({@code page} from 1, {@code pagesize} or 10 a page). */
    public JsonArray page(List<JsonObject> rows) {
        int size = (int) Math.max(num("pagesize"), num("pageSize"));
        size = size > 0 ? size : 10;
        int from = (int) Math.max(num("page") - 1, 0) * size;
        JsonArray out = new JsonArray();
        rows.stream().skip(from).limit(size).forEach(out::add);
        return out;
    }
}
