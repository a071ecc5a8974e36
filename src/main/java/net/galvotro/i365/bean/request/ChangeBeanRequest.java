/*
 * Carries an amount, a pay password and a cash index, and can be written to a Parcel and rebuilt
 * with all three fields kept.
 */
package net.galvotro.i365.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeBeanRequest implements Parcelable {
    private int amount;  //金额
    private String payPwd;    //支付密码
    private String cashIndex;


    public ChangeBeanRequest(int amount, String payPwd, String cashIndex) {
        this.amount = amount;
        this.payPwd = payPwd;
        this.cashIndex = cashIndex;
    }

    /**
     * Reads amount, payPwd and cashIndex in the same order writeToParcel writes them; the two must
     * change together.
     */
    protected ChangeBeanRequest(Parcel in) {
        amount = in.readInt();
        payPwd = in.readString();
        cashIndex = in.readString();
    }

    /**
     * Rebuilds a request from a parcel produced by writeToParcel; newArray only allocates empty
     * slots.
     */
    public static final Creator<ChangeBeanRequest> CREATOR = new Creator<ChangeBeanRequest>() {
        @Override
        public ChangeBeanRequest createFromParcel(Parcel in) {
            return new ChangeBeanRequest(in);
        }

        @Override
        public ChangeBeanRequest[] newArray(int size) {
            return new ChangeBeanRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(amount);
        parcel.writeString(payPwd);
        parcel.writeString(cashIndex);
    }

    /**
     * Only cashIndex has a getter; amount and payPwd are not readable through a method.
     */
    public String getCashIndex() {
        return cashIndex;
    }
}
