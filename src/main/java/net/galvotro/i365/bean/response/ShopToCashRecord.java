/*
 * Fills a withdrawal record row with the add time, the status string as received, and the total
 * amount with a yuan sign in front.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class ShopToCashRecord extends BaseAdapterBean implements DisplayBean {

  private String addtime;
  private String total_money;
  private String status;

  @Override
  public void displayBean(BaseActivity activity, int type, View... views) {

    setText((TextView) views[0], addtime);
    setText((TextView) views[1], status);
    setText((TextView) views[2], "￥" + total_money);
  }
}
