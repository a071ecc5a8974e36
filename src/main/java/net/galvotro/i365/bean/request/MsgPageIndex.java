/*
 * A page index with a message type that can be parcelled. Only type is written, so the page
 * counter inherited from PageIndex starts again at 1 after unparcelling.
 */
package net.galvotro.i365.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgPageIndex extends PageIndex implements Parcelable {
    private int type;

    public MsgPageIndex(int type) {
        this.type = type;
    }

    /**
     * Reads the single int that writeToParcel writes.
     */
    protected MsgPageIndex(Parcel in) {
        type = in.readInt();
    }

    public static final Creator<MsgPageIndex> CREATOR = new Creator<MsgPageIndex>() {
        @Override
        public MsgPageIndex createFromParcel(Parcel in) {
            return new MsgPageIndex(in);
        }

        @Override
        public MsgPageIndex[] newArray(int size) {
            return new MsgPageIndex[size];
        }
    };

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
    }
}
