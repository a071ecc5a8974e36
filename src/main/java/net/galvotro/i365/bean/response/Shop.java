/*
 * Holds a shop for lists and detail screens: displayBean fills a row in three layouts, and the
 * object moves between screens as a Parcelable. writeToParcel and the Parcel constructor handle
 * shopid, uid, shop_name, grade, shop_logo and hot in that order. shop_url, address, distance and
 * price are not parcelled, so a rebuilt copy lacks them. The five-argument constructor, which
 * OrderDetail.getShop uses, sets uid but leaves shopid at 0.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class Shop extends BaseAdapterBean implements DisplayBean ,Parcelable{
    public static final Creator<Shop> CREATOR = new Creator<Shop>() {
        @Override
        public Shop createFromParcel(Parcel in) {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size) {
            return new Shop[size];
        }
    };
    private int shopid;
    private int uid;
    public String shop_name;
    private int grade;
    public String shop_logo;
    public String shop_url;
    public String address;

    public int getUid() {
        return uid;
    }

    private int hot;
    private String distance;
    private float price;


    public Shop(int uid, String shop_name, int grade, String shop_logo ,int hot){
        this.uid = uid;
        this.shop_name = shop_name;
        this.grade=grade;
        this.shop_logo= shop_logo;
        this.hot = hot;
    }

    /**
     * The read order must match writeToParcel field by field. Swapping two of the int reads would
     * silently mix their values, because nothing tags the fields.
     */
    protected Shop(Parcel in) {
        shopid = in.readInt();
        uid = in.readInt();
        shop_name = in.readString();
        grade = in.readInt();
        shop_logo = in.readString();
        hot = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shopid);
        dest.writeInt(uid);
        dest.writeString(shop_name);
        dest.writeInt(grade);
        dest.writeString(shop_logo);
        dest.writeInt(hot);
    }

    @Override
    public void displayBean(BaseActivity contex, int viewType, View... rootView) {
        // View type 0 is the full list row, 1 is the title only with the hotel icon, and 2 is the
        // logo only.
        if(viewType == 0){
            loadImg((ImageView) rootView[0], shop_logo, contex);
            // When hot equals 1, getImgStr receives the name plus a space, a tab and "h" together
            // with the heat icon.
            setText((TextView) rootView[1],hot == 1 ? SpanHelper.getImgStr(contex, shop_name + " \th", R.mipmap.icon_heat):shop_name);
            setText((TextView) rootView[2],SpanHelper.getStarStr(contex, grade));
            // price is a float, so it prints with a decimal part; for example, 12 shows as 12.0
            // after the currency sign.
            setText((TextView) rootView[3],"￥"+price);
            setText((TextView) rootView[4],address);
            setText((TextView) rootView[5], distance + "m");
        }else if(viewType == 1){
            // This layout writes to rootView[1], not rootView[0], and marks hot shops with
            // icon_hotes instead of the heat icon used for view type 0.
            setText((TextView) rootView[1], hot == 1 ? SpanHelper.getImgStr(contex, shop_name + " \th", R.mipmap.icon_hotes):shop_name);
        }else if (viewType == 2){
            loadImg((ImageView) rootView[0], shop_logo, contex);
        }
    }
}
