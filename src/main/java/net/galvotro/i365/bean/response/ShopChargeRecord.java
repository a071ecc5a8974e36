/*
 * Fills one row of a shop charge record list from a parsed response. It shows the add time, turns
 * the numeric status into a status label, and shows the silver bean amount with a plus sign.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class ShopChargeRecord extends BaseAdapterBean implements DisplayBean {

  private String addtime;
  private String money;
  private String silverbean;
  private int status;

  @Override
  public void displayBean(BaseActivity activity, int type, View... views) {

    setText((TextView) views[0], addtime);
    String statusS = null;
    // Only codes 1 to 4 have a label; any other status leaves statusS null when it is passed to
    // setText.
    switch (status) {
      case 1:
        statusS = "未支付";
        break;
      case 2:
        statusS = "申请成功";
        break;
      case 3:
        statusS = "审核中";
        break;
      case 4:
        statusS = "审核不通过";
        break;
    }
    setText((TextView) views[1], statusS);
    setText((TextView) views[2], "+" + silverbean);
  }
}
