/*
 * Carries password recovery data, starting with a phone and a code and later gaining the new
 * password. All five fields are written to a Parcel and read back in the same order, so one
 * instance can be rebuilt with every value intact.
 */
package net.galvotro.i365.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class FindPwdRequest implements Parcelable {
    private String userPhone;
    private String verifyCode;
    private String password;
    private String password2;
    private String secret_key;

    /**
     * Leaves secret_key null; both passwords stay null until setPassword runs.
     */
    public FindPwdRequest(String userPhone, String phoneCode){
        this.userPhone = userPhone;
        this.verifyCode = phoneCode;
    }
    public FindPwdRequest(String userPhone, String phoneCode,String key){
        this.userPhone = userPhone;
        this.verifyCode = phoneCode;
        this.secret_key = key;
    }

    /**
     * Must read the five strings in the same order writeToParcel writes them.
     */
    protected FindPwdRequest(Parcel in) {
        userPhone = in.readString();
        verifyCode = in.readString();
        password = in.readString();
        password2 = in.readString();
        secret_key = in.readString();
    }

    public static final Creator<FindPwdRequest> CREATOR = new Creator<FindPwdRequest>() {
        @Override
        public FindPwdRequest createFromParcel(Parcel in) {
            return new FindPwdRequest(in);
        }

        @Override
        public FindPwdRequest[] newArray(int size) {
            return new FindPwdRequest[size];
        }
    };

    public String getPassword() {
        return password;
    }

    /**
     * Also sets password2, so after this call both fields hold the same value; for example, "abc"
     * fills both.
     */
    public void setPassword(String password) {
        this.password = password;
        this.password2 = password;
    }

    public String getUserPhone() {
        return userPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order matters: userPhone, verifyCode, password, password2, secret_key.
        parcel.writeString(userPhone);
        parcel.writeString(verifyCode);
        parcel.writeString(password);
        parcel.writeString(password2);
        parcel.writeString(secret_key);
    }
}
