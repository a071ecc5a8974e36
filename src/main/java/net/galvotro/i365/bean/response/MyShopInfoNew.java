/*
 * Holds a shop's income summary in private fields and writes it into TextViews through
 * displayBean, picking the layout by viewType. Only amount, sales_total and shopid travel through
 * a Parcel. The protected constructor reads them in the same order that writeToParcel writes them,
 * so the two methods must change together. The order field is not shown or parcelled; it is only
 * handed out by getOrder.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class MyShopInfoNew extends BaseAdapterBean implements DisplayBean,Parcelable {
    private String price;//钱
    private String cash;//现金指数
    private String silverbean;//银豆
    private String drawings;//提现
    private String shop_drawings;//提现
    private String shopid;
    private String title;
    private ShopOrderRecord order;
    private String sales_total;
    private String amount;

    /**
     * Reads amount, sales_total and shopid in that order, matching writeToParcel. Every other
     * field of a copy rebuilt from a Parcel stays null.
     */
    protected MyShopInfoNew(Parcel in) {
        amount = in.readString();
        sales_total = in.readString();
        shopid = in.readString();
    }

    public static final Creator<MyShopInfoNew> CREATOR = new Creator<MyShopInfoNew>() {
        @Override
        public MyShopInfoNew createFromParcel(Parcel in) {
            return new MyShopInfoNew(in);
        }

        @Override
        public MyShopInfoNew[] newArray(int size) {
            return new MyShopInfoNew[size];
        }
    };

    public String getShopid() {
        return shopid;
    }

    public ShopOrderRecord getOrder() {
        return order;
    }

    @Override

    public void displayBean(BaseActivity contex, int viewType, View... rootView) {
        // View type 0 needs seven TextViews in rootView and view type 1 needs two; any other type
        // leaves the views untouched. The amount label is sized with my_index_text_size, while the
        // cash and cash-index labels use index_text_size. Each dimension is cast to int, which
        // drops any fraction.
        if (viewType == 0){
            float size = contex.getResources().getDimension(R.dimen.index_text_size);
            int colorPrimary = contex.getResources().getColor(R.color.colorPrimary);
            setText((TextView) rootView[0], title);
            setText((TextView) rootView[1], SpanHelper.getMyIndexStr("今日收款\n" + amount, (int) contex.getResources().getDimension(R.dimen.my_index_text_size)));
            setText((TextView) rootView[2], SpanHelper.getMyIndexStr("今日收款(现金)\n" + price, (int) size));
            setText((TextView) rootView[3], SpanHelper.getMyIndexStr("今日收款(现金指数)\n" + cash, (int) size));
            setText((TextView) rootView[4], shop_drawings);
            setText((TextView) rootView[5], "提现中的现金指数 " + drawings);
            setText((TextView) rootView[6], silverbean);
        }else if (viewType == 1){
            setText((TextView) rootView[0], sales_total);
            setText((TextView) rootView[1], amount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order must stay the same as the reads in the Parcel constructor.
        parcel.writeString(amount);
        parcel.writeString(sales_total);
        parcel.writeString(shopid);
    }
}
