/*
 * Shows three silver bean totals in one row: available to reward, total earned and earned the
 * previous day. Each cell gets a label and a value.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class SilverBeanInfo extends BaseAdapterBean implements DisplayBean {

  private String sb_available;

  private String sb_total;

  private String sb_y;

  @Override
  public void displayBean(BaseActivity activity, int type, View... views) {

    // Label and value go into one string split by a newline. SpanHelper.getMyIndexStr gets the
    // pixel size from a dimension resource, cut to int. The first cell uses my_index_text_size and
    // the other two use index_text_size.
    setText(
        (TextView) views[0],
        SpanHelper.getMyIndexStr(
            "待奖励\n" + sb_available,
            (int) activity.getResources().getDimension(R.dimen.my_index_text_size)));
    setText(
        (TextView) views[1],
        SpanHelper.getMyIndexStr(
            "累计获得\n" + sb_total, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
    setText(
        (TextView) views[2],
        SpanHelper.getMyIndexStr(
            "上一日获得\n" + sb_y, (int) activity.getResources().getDimension(R.dimen.index_text_size)));
  }
}
