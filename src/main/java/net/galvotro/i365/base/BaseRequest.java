package net.galvotro.i365.base;

import java.lang.reflect.Type;

/**
 * One call of the app's action endpoint: the body object, the action code and the Gson type the
 * reply is parsed with. Without a type the reply's data is read as a plain Object.
 */
public class BaseRequest<T> {

    private T obj;
    private Type type;
    private String code;

    public BaseRequest(T obj, Type type, String code) {
        this.obj = obj;
        this.type = type;
        this.code = code;
    }

    public BaseRequest(T obj, String code) {
        // The type defaults to the raw BaseResponse class, not null.
        this(obj, BaseResponse.class, code);
    }

    public BaseRequest(Type type, String code) {
        // For calls without a body. obj stays null until setObj is called.
        this(null, type, code);
    }

    public T getObj() {
        return obj;
    }

    /**
     * Returns this, so a pager can swap in its next page index and send it at once.
     */
    public BaseRequest setObj(T obj) {
        // The raw return type means chained calls lose T.
        this.obj = obj;
        return this;
    }

    public Type getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
