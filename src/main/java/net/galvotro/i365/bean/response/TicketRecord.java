/*
 * Fills a ticket change record row with a styled title and a count. The count is colored only when
 * it is not negative.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class TicketRecord extends BaseAdapterBean implements DisplayBean {

  private String num;
  private String addtime;
  private String remarks;

  @Override
  public void displayBean(BaseActivity activity, int type, View... views) {

    // A blank line splits the remarks from the add time. SpanHelper gets the small text size and
    // the light gray color to style the title.
    setText(
        (TextView) views[0],
        SpanHelper.getRecordTitleStr(
            remarks + "\n\n" + addtime,
            (int) activity.getResources().getDimension(R.dimen.ps_text_size),
            activity.getResources().getColor(R.color.colorLightGray)));
    // A value with a minus sign is shown plain. Any other value, for example 5, is drawn in the
    // colorNegativeValue color.
    setText(
        (TextView) views[1],
        num.contains("-")
            ? num
            : SpanHelper.getColorStr(
                num, activity.getResources().getColor(R.color.colorNegativeValue)));
  }
}
