/*
 * Holds one diamond transaction and fills a list row with a two-part title of type and time, plus
 * an amount that may be colored.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class DiamondListBean extends BaseAdapterBean implements DisplayBean {

    public String addtime;
    public String type;
    public String amount;
    public String phone;
    public int money_type;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        setText((TextView) view[0], SpanHelper.getRecordTitleStr(type + "\n\n" + addtime,
                (int) activity.getResources().getDimension(R.dimen.ps_text_size), activity.getResources().getColor(R.color.colorLightGray)));
        // A null amount falls back to "0", so the contains check below never meets null.
        String amountText = amount == null ? "0" : amount;
        CharSequence sequence = amountText;
        // Only amounts without a minus sign are wrapped in colorNegativeValue: "-3.00" is shown
        // plain, while "3.00" is colored.
        sequence = amountText.contains("-") ? amountText : SpanHelper.getColorStr(sequence, activity.getResources().getColor(R.color.colorNegativeValue));
        setText((TextView) view[1], sequence);
    }
}
