/*
 * Holds registration data and can travel between Android components as a Parcelable. Two
 * constructors fill different subsets of the fields and leave the rest null, and loginPwd is set
 * afterwards through setLoginPwd. writeToParcel and the Parcel constructor must keep the same
 * seven-string order.
 */
package net.galvotro.i365.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterRequest implements Parcelable {
    private String loginName;
    private String loginPwd;
    /**
     * parentId is not part of the parcel, so an instance rebuilt from a Parcel gets this empty
     * default instead of the sender's value.
     */
    private String parentId = "";
    private String recommend;
    private String phoneCode;
    private String imgCode;
    private String cardid;
    private String secret_key;

    /**
     * Reads in exactly the order writeToParcel writes; a new field must go in at the same position
     * in both methods, or every later string shifts into the wrong field.
     */
    protected RegisterRequest(Parcel in) {
        loginName = in.readString();
        loginPwd = in.readString();
        recommend = in.readString();
        phoneCode = in.readString();
        imgCode = in.readString();
        cardid = in.readString();
        secret_key = in.readString();
    }

    /**
     * Only loginName and imgCode are set here; every other field stays null.
     */
    public RegisterRequest(String loginName, String imgCode) {
        this.loginName = loginName;
        this.imgCode = imgCode;
    }

    public RegisterRequest(String loginName, String recommend, String phoneCode, String cardid, String secret_key) {
        this.loginName = loginName;
        this.recommend = recommend;
        this.phoneCode = phoneCode;
        this.cardid = cardid;
        this.secret_key = secret_key;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginName);
        dest.writeString(loginPwd);
        dest.writeString(recommend);
        dest.writeString(phoneCode);
        dest.writeString(imgCode);
        dest.writeString(cardid);
        dest.writeString(secret_key);
    }

    public static final Creator<RegisterRequest> CREATOR = new Creator<RegisterRequest>() {
        @Override
        public RegisterRequest createFromParcel(Parcel in) {
            return new RegisterRequest(in);
        }

        @Override
        public RegisterRequest[] newArray(int size) {
            return new RegisterRequest[size];
        }
    };

    public String getLoginName() {
        return loginName;
    }
    public String getLoginPwd() {
        return loginPwd;
    }

    public void setLoginPwd(String loginPwd) {
        this.loginPwd = loginPwd;
    }
}
