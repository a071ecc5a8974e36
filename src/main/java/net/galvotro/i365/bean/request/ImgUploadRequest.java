/*
 * Wraps one image URL, stored in the field img.
 */
package net.galvotro.i365.bean.request;

public class ImgUploadRequest {
    private String img;

    public ImgUploadRequest(String imgUrl) {
        this.img = imgUrl;
    }
}
