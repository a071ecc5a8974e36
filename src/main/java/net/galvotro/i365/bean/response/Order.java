/*
 * Holds one order summary for a list row: displayBean fills the name, logo, total price,
 * silver-bean reward and status, and initRateBt wires up and shows the rating buttons. Only id and
 * shop_logo are written to and read from a Parcel, in that order, so an Order rebuilt from a
 * Parcel has no name, price or status. orderComment is set from outside through setOrderComment
 * and decides whether the first rating view shows.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class Order extends BaseAdapterBean implements DisplayBean ,Parcelable{
    private int id;
    private String shop_logo;
    private String shop_name;
    private String money_total;
    private int silverbean;
    private String status;
    private int orderComment;

    public int getId() {

        return id;
    }

    public void setOrderComment(int orderComment) {
        this.orderComment = orderComment;
    }

    /**
     * Reads id and then shop_logo, the same order that writeToParcel uses.
     */
    protected Order(Parcel in) {
        id = in.readInt();
        shop_logo = in.readString();
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    public String getShop_logo() {
        return shop_logo;
    }

    @Override

    public void displayBean(BaseActivity contex, int positon, View... rootView) {
        setText((TextView) rootView[0], shop_name);
        // The image load is skipped for a null or empty logo, and the view is cleared instead.
        if (!TextUtils.isEmpty(shop_logo)) {
            loadImg((ImageView) rootView[1], shop_logo, contex);
        } else {
            ((ImageView) rootView[1]).setImageDrawable(null);
        }
        int color = contex.getResources().getColor(R.color.colorPrimary);
        // Both the price line and the reward line go through getOrderRedStr with colorPrimary.
        // Because silverbean is an int, a missing value shows as 0.
        setText((TextView) rootView[2], SpanHelper.getOrderRedStr("总价\t￥" + money_total, color));
        setText((TextView) rootView[3], SpanHelper.getOrderRedStr("奖励银豆指数\t" + silverbean, color));
        setText((TextView) rootView[4], status);
    }

    public void initRateBt(View.OnClickListener listener, View... rootView){
        // With a null listener only rootView[0] is touched, to set its visibility. A non-null
        // listener needs at least three views.
        if (listener != null){
            rootView[0].setOnClickListener(listener);
            rootView[1].setOnClickListener(listener);
            rootView[2].setOnClickListener(listener);
        }
        // An orderComment of 0 shows the first view. Any other value, for example 1, hides it with
        // GONE, so it takes no space in the layout.
        rootView[0].setVisibility(orderComment == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(shop_logo);
    }
}
