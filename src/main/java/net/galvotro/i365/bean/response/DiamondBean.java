/*
 * Holds three diamond figures as strings and shows each one in a TextView as a two-line
 * label-and-value text built by SpanHelper.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class DiamondBean extends BaseAdapterBean implements DisplayBean {
    /**
     * total : 7.94
     * gb_diamonds : 5.50
     * gb_diamonds_total : 98.67
     */

    public String total;
    public String gb_diamonds;
    public String gb_diamonds_total;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        // Only this first figure uses my_index_text_size; the other two use index_text_size, so
        // view[0] can be sized apart from view[1] and view[2]. Each dimension is truncated to int
        // before it is passed on.
        setText((TextView) view[0], SpanHelper.getMyIndexStr("现有银豆券\n" + gb_diamonds, (int) activity.getResources().getDimension(R.dimen.my_index_text_size)));
        setText((TextView) view[1], SpanHelper.getMyIndexStr("累计获得\n" + gb_diamonds_total, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
        setText((TextView) view[2], SpanHelper.getMyIndexStr("上一日转换\n" + total, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
    }
}
