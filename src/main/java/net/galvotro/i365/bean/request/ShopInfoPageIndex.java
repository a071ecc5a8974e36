/*
 * Paging request tied to one shop that stores only that shop's uid, and is Parcelable so it can be
 * passed between Android components.
 */
package net.galvotro.i365.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import net.galvotro.i365.bean.response.Shop;

/**
 * Only shop_uid crosses the parcel; fields inherited from PageIndex are neither written nor read,
 * so they are not carried across.
 */
public class ShopInfoPageIndex extends PageIndex implements Parcelable {
    private int shop_uid;

    protected ShopInfoPageIndex(Parcel in) {
        shop_uid = in.readInt();
    }

    public static final Creator<ShopInfoPageIndex> CREATOR = new Creator<ShopInfoPageIndex>() {
        @Override
        public ShopInfoPageIndex createFromParcel(Parcel in) {
            return new ShopInfoPageIndex(in);
        }

        @Override
        public ShopInfoPageIndex[] newArray(int size) {
            return new ShopInfoPageIndex[size];
        }
    };

    /**
     * shop must be non-null; only its uid is kept.
     */
    public ShopInfoPageIndex(Shop shop) {
        this.shop_uid = shop.getUid();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shop_uid);
    }
}
