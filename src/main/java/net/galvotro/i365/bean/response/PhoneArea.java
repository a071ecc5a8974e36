/*
 * Holds a country and its dialling code, both fixed by the constructor. It also keeps a selection
 * flag that starts false and changes only through setChoose.
 */
package net.galvotro.i365.bean.response;

public class PhoneArea {
    String national;//国家拼音
    String number;//电话区号
    boolean isChoose;//是否被选中

    public PhoneArea(String national, String number) {
        this.national = national;
        this.number = number;
    }

    public String getNational() {
        return national;
    }

    public String getNumber() {
        return number;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
