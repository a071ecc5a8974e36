/*
 * Bundles a phone, amounts, a remark, a payment password and an image array, and can be passed
 * between Android components as a Parcelable. The public constructor fills everything except
 * silverbean, which stays null unless the object is rebuilt from a parcel that carried one.
 * writeToParcel and the Parcel constructor share one field order.
 */
package net.galvotro.i365.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SendBeanRequest implements Parcelable{
    private String phone;
    private String silverbean;
    private String[] imgarr;
    private String money;
    private String remark;
    private String paypwd;

    /**
     * Reads phone, silverbean, remark, paypwd, money and imgarr in the same order writeToParcel
     * writes them.
     */
    protected SendBeanRequest(Parcel in) {
        phone = in.readString();
        silverbean = in.readString();
        remark = in.readString();
        paypwd = in.readString();
        money = in.readString();
        imgarr = in.createStringArray();
    }

    public static final Creator<SendBeanRequest> CREATOR = new Creator<SendBeanRequest>() {
        @Override
        public SendBeanRequest createFromParcel(Parcel in) {
            return new SendBeanRequest(in);
        }

        @Override
        public SendBeanRequest[] newArray(int size) {
            return new SendBeanRequest[size];
        }
    };

    /**
     * Argument order differs from the parcel order: money comes second here but is written fifth.
     */
    public SendBeanRequest(String phone, String money, String remark, String paypwd, String[] imgarr) {
        this.phone = phone;
        this.money = money;
        this.remark = remark;
        this.paypwd = paypwd;
        this.imgarr = imgarr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(silverbean);
        dest.writeString(remark);
        dest.writeString(paypwd);
        dest.writeString(money);
        // A null imgarr is written as a null array, so createStringArray hands back null, not an
        // empty array.
        dest.writeStringArray(imgarr);
    }

    public String getPhone() {
        return phone;
    }
    public String getSilverbean() {
        return silverbean;
    }
}
