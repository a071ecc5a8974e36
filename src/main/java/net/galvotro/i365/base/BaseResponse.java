package net.galvotro.i365.base;

/**
 * The reply envelope of every server call: status 1 is success, msg is the server's message and
 * data the payload.
 */
public class BaseResponse<T> {

    /**
     * Gson fills these by name. A reply without status leaves 0, which is not success.
     */
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
