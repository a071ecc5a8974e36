/*
 * Request body for an openid, register type, image and unionid; unionid is the last constructor
 * argument though it is declared first.
 */
package net.galvotro.i365.bean.request;

public class WeChatRequest {
    String unionid;
    String openid;
    int register_type;
    String image;

    public WeChatRequest(String openid, int register_type, String image, String unionid) {
        this.openid = openid;
        this.register_type = register_type;
        this.image = image;
        this.unionid = unionid;
    }
}
