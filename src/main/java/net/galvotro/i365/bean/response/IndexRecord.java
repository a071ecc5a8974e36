/*
 * Holds one index transaction and fills a row with a type-and-time title, plus an amount that is
 * colored unless it contains a minus sign.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class IndexRecord extends BaseAdapterBean implements DisplayBean {

    private String addtime;
    private String type;
    private String money;
    private String amount;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        setText((TextView) view[0], SpanHelper.getRecordTitleStr(type + "\n\n" + addtime,
                (int) activity.getResources().getDimension(R.dimen.ps_text_size), activity.getResources().getColor(R.color.colorLightGray)));
        // amount takes priority; when it is null, money is used instead. If both are null, the
        // contains call below throws NullPointerException.
        String amountText = amount == null ? money : amount;
        CharSequence sequence = amountText;
        sequence = amountText.contains("-") ? amountText : SpanHelper.getColorStr(sequence, activity.getResources().getColor(R.color.colorNegativeValue));
        setText((TextView) view[1], sequence);
    }
}
