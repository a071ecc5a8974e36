/*
 * Holds shop statistics as strings and fills eight TextViews: a title, three silver bean figures
 * as two-line label-and-value texts, and four money figures prefixed with ￥ and styled with
 * colorPrimary.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class MyShopInfo extends BaseAdapterBean implements DisplayBean {

    private String title;
    private String silverbean;
    private String to_price;
    private String total_silverbean;
    private String to_silverbean;
    private String money;
    private String ff_freeze;
    private String sales_total;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        // index_text_size and colorPrimary are read once and shared by the lines below; of the
        // silver bean lines, only view[1] uses my_index_text_size instead.
        float contentSize = activity.getResources().getDimension(R.dimen.index_text_size);
        int color = activity.getResources().getColor(R.color.colorPrimary);
        setText((TextView) view[0], title);
        setText((TextView) view[1], SpanHelper.getMyIndexStr("库存银豆指数\n" + silverbean, (int) activity.getResources().getDimension(R.dimen.my_index_text_size)));
        setText((TextView) view[2], SpanHelper.getMyIndexStr("累计赠送银豆指数\n" + ff_freeze, (int) contentSize));
        setText((TextView) view[3], SpanHelper.getMyIndexStr("今日赠送银豆指数\n" + to_silverbean, (int) contentSize));
        // Each money line is built as the value, a line break, then label text starting with r. It
        // is handed to SpanHelper.getInfoStr with the activity, the int size and the color.
        setText((TextView) view[4], SpanHelper.getInfoStr(activity, "￥" + sales_total + "\nr累计收款", (int) contentSize, color));
        setText((TextView) view[5], SpanHelper.getInfoStr(activity, "￥" + to_price + "\nr今日收款", (int) contentSize, color));
        setText((TextView) view[6], SpanHelper.getInfoStr(activity, "￥" + total_silverbean + "\nr累计申请", (int) contentSize, color));
        setText((TextView) view[7], SpanHelper.getInfoStr(activity, "￥" + money + "\nr今日申请", (int) contentSize, color));

    }
}
