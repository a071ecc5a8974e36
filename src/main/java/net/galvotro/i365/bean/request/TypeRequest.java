/*
 * Request body holding only an int type, set once by the constructor.
 */
package net.galvotro.i365.bean.request;

public class TypeRequest {
    private int type;

    public TypeRequest(int type) {
        this.type = type;
    }

}
