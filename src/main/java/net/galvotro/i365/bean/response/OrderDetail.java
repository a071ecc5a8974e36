/*
 * Holds one order's full detail and fills a fourteen-view screen from it: the shop header, minimum
 * price, address, distance and comment, the order number and times, the totals, and a rating view
 * shown only while orderComment is 0. getShop rebuilds a Shop from the shop fields, so a tap on
 * rootView[1] can open ShopDetailActivity for that shop.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.ui.activity.ShopDetailActivity;
import net.galvotro.i365.util.SpanHelper;

public class OrderDetail extends BaseAdapterBean implements DisplayBean{
    private int id;
    private String orderno;
    private int shop_uid;
    private String shop_logo;
    private String shop_name;
    private int grade;
    private String min_price;
    private String addtime;
    private String checktime;
    private String money;
    private int silverbean;
    private String status;
    private String address;
    private String distance;
    private String comment;
    private int hot;
    private int orderComment;

    public Shop getShop(){
        // Builds a new Shop on each call from shop_uid, shop_name, grade, shop_logo and hot. The
        // uid goes into the Shop's uid, while its shopid stays 0.
        return new Shop(shop_uid, shop_name, grade, shop_logo, hot);
    }

    @Override
    public void displayBean(final BaseActivity contex, int positon, View... rootView) {
        // When hot equals 1, getImgStr receives the name plus a tab and "h" together with the heat
        // icon. Any other value shows the plain name.
        setText((TextView) rootView[0], hot == 1 ? SpanHelper.getImgStr(contex, shop_name + "\th", R.mipmap.icon_heat):shop_name);

        rootView[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contex.startActivity(ShopDetailActivity.class, getShop());
            }
        });
        loadImg((ImageView) rootView[2], shop_logo, contex);
        setText((TextView) rootView[3], SpanHelper.getStarStr(contex, grade));
        setText((TextView) rootView[4], "￥" + min_price);
        setText((TextView) rootView[5], address);
        // The distance is joined to a metre suffix as text, so 350 becomes 350m.
        setText((TextView) rootView[6], distance + "m");
        setText((TextView) rootView[7], comment);

        int grayColor = contex.getResources().getColor(R.color.colorMiddleGray);
        setText((TextView) rootView[8], SpanHelper.getTColorStr("订单编号：\t" + orderno, grayColor));
        setText((TextView) rootView[9], SpanHelper.getTColorStr("交易时间：\t" + addtime, grayColor));
        // A null checktime is replaced by a fixed not-reviewed label instead of being printed.
        setText((TextView) rootView[10], SpanHelper.getTColorStr("审核时间：\t" + (checktime == null ? "未审核" : checktime), grayColor));

        int color = contex.getResources().getColor(R.color.colorPrimary);
        setText((TextView) rootView[11], SpanHelper.getTColorStr("总价：\t￥" + money, color));
        setText((TextView) rootView[12], SpanHelper.getTColorStr("奖励银豆指数：\t" + silverbean, color));

        // An orderComment of 0 shows rootView[13]; any other value hides it with GONE.
        rootView[13].setVisibility(orderComment == 0 ? View.VISIBLE : View.GONE);
    }
}
