/*
 * Fills a ticket row with its description, its count and the date it was got.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Ticket extends BaseAdapterBean implements DisplayBean {

  private int num;
  private String addtime;
  private String source;
  private String remarks;

  @Override
  public void displayBean(BaseActivity activity, int type, View... views) {

    // remarks is used when it is not null, even if empty; source is shown only when remarks is
    // null.
    setText((TextView) views[0], remarks == null ? source : remarks);
    // Joining with an empty string turns the int count into text.
    setText((TextView) views[1], "" + num);
    setText((TextView) views[2], "获得日期：" + addtime);
  }
}
