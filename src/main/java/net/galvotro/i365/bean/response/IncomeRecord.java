/*
 * Holds one income record and fills five views: the date, three two-line figures with their
 * labels, and the silver bean value with a leading minus sign.
 */
package net.galvotro.i365.bean.response;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class IncomeRecord extends BaseAdapterBean implements DisplayBean {

    private String sales;
    private String date;
    private String money;
    private String silverbean;
    private String cash;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        setText((TextView) view[0], date);
        float size = activity.getResources().getDimension(R.dimen.content_text_size);
        setText((TextView) view[1], getSizeStr(size, cash + "\n现金指数"));
        setText((TextView) view[2], getSizeStr(size, money + "\n现金"));
        setText((TextView) view[3], getSizeStr(size, sales + "\n营业总金额"));
        setText((TextView) view[4], "-" + silverbean);
    }


    /**
     * Passes the range from 0 to the first line break to SpanHelper, with the size as an int, so
     * in "12.50\n现金" only "12.50" gets the size.
     */
    private SpannableString getSizeStr(float contentSize, String str) {
        return SpanHelper.getSizeStr(str, (int) contentSize, 0, str.indexOf("\n"));
    }


}
