/*
 * Cash-club summary that shows the current cash index, the accumulated cash index and the
 * accumulated withdrawn index. Each goes into its own TextView as a label and value styled by
 * SpanHelper.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

/**
 * 现金俱乐部 bean
 */
public class CashInfo extends BaseAdapterBean implements DisplayBean {
    private String cash; // 现金指数
    private String total_money; // 累计现金指数
    private String drawings; // 累计提现现金指数

    @Override
    public void displayBean(BaseActivity activity, int type, View... views) {
        // The current index uses the larger my_index_text_size. The two totals use
        // index_text_size, and each dimension is truncated to an int.
        setText((TextView) views[0], SpanHelper.getMyIndexStr("现金指数\n" + cash, (int) activity.getResources().getDimension(R.dimen.my_index_text_size)));
        setText((TextView) views[1], SpanHelper.getMyIndexStr("累计现金指数\n" + total_money, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
        setText((TextView) views[2], SpanHelper.getMyIndexStr("累计提现现金指数\n" + drawings, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
    }
}
