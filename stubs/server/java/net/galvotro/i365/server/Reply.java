package net.galvotro.i365.server;

/**
 * The stand-in backend's reply envelope {@code {status, msg, data}}. Status 1 is success; an action
 * throws {@code Reply.fail(status, msg)} to refuse (3 image captcha required, 2 bind a phone,
 * -1/5/0 errors shown by msg).
 */
public final class Reply extends RuntimeException {
    public final int status;
    public final Object data;

    public Reply(int status, String msg, Object data) {
        super(msg, null, false, false);
        this.status = status;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(1, "操作成功", data);
    }

    public static Reply fail(int status, String msg) {
        return new Reply(status, msg, null);
    }
}
