/*
 * Holds the available and total gold bean figures plus a further total, and shows them as three
 * two-line label-and-value texts.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class GoldBeanInfo extends BaseAdapterBean implements DisplayBean {
    /**
     * gb_available : 255
     * gb_total : 441
     */

    private String gb_available;
    private String gb_total;
    private String total;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        // view[0] uses my_index_text_size, while view[1] and view[2] use index_text_size, each
        // truncated to int. A null field shows as the text "null" after its label.
        setText((TextView) view[0], SpanHelper.getMyIndexStr("待转换\n" + gb_available, (int) activity.getResources().getDimension(R.dimen.my_index_text_size)));
        setText((TextView) view[1], SpanHelper.getMyIndexStr("累计奖励\n" + gb_total, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
        setText((TextView) view[2], SpanHelper.getMyIndexStr("上一日奖励\n" + total, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
    }
}
