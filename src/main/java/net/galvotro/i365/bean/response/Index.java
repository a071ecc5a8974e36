package net.galvotro.i365.bean.response;

/**
 * One index tile: icon, name and value.
 */
public class Index {

    private int imgId;
    private String name;
    /**
     * number is a String, so the value is shown as the server sends it.
     */
    private String number;

    public int getImgId() {
        return imgId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
