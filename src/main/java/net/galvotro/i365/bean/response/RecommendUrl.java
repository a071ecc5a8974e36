/*
 * The snake_case field names must match the reply keys, since the fields are filled by name.
 */
package net.galvotro.i365.bean.response;

/**
 * The user's invitation: link, image and phone.
 */
public class RecommendUrl {

    private String share_url;
    private String image_url;
    private String phone;

    public String getShare_url() {
        return share_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPhone() {
        return phone;
    }
}
