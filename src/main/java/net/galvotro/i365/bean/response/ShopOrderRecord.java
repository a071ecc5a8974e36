/*
 * Models a shop order record that can be passed between activities as a Parcelable and drawn into
 * a list row. displayBean sets the row's text and its two buttons from the numeric status. Both
 * buttons can send a status change, through a confirm dialog and then a BaseRequest built from
 * this record. Before the request, the old status is saved in tempStatus and the new one is set.
 * On failure the old status is restored, and on success the same views are drawn again with the
 * new status. A status-3 record is handed to ProofActivity.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.ui.activity.ProofActivity;
import net.galvotro.i365.widget.BaseDialog;

public class ShopOrderRecord extends BaseAdapterBean implements Parcelable, DisplayBean {

  private String money;
  private String orderno;
  private String silverbean;
  private String addtime;
  private int status;
  private String status_c;
  // status before a pending change, restored if the request fails
  private int tempStatus;
  private String name;

  public ShopOrderRecord() {}

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(money);
    dest.writeString(orderno);
    dest.writeString(silverbean);
    dest.writeString(addtime);
    dest.writeInt(status);
    dest.writeInt(tempStatus);
    dest.writeString(name);
  }

  protected ShopOrderRecord(Parcel in) {
    money = in.readString();
    orderno = in.readString();
    silverbean = in.readString();
    addtime = in.readString();
    status = in.readInt();
    tempStatus = in.readInt();
    name = in.readString();
  }

  public static final Creator<ShopOrderRecord> CREATOR = new Creator<ShopOrderRecord>() {
    @Override
    public ShopOrderRecord createFromParcel(Parcel in) {
      return new ShopOrderRecord(in);
    }

    @Override
    public ShopOrderRecord[] newArray(int size) {
      return new ShopOrderRecord[size];
    }
  };

  @Override
  public void displayBean(final BaseActivity activity, final int type, final View... views) {

    setText((TextView) views[0], addtime);

    String statusS = null;

    // Reset the status button and the action view first, because this method runs again on views
    // that already show an earlier status. Without the reset, an old red background, old listener
    // or hidden action view would carry over.
    views[1].setBackgroundResource(R.drawable.bt_gray_shape);
    views[1].setOnClickListener(null);
    views[5].setVisibility(View.VISIBLE);
    // Status 3 turns the action view into an upload-proof button that opens ProofActivity with
    // this record; every other status makes it a cancel button again.
    if (status == 3) {
      views[5].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          activity.startActivity(ProofActivity.class, ShopOrderRecord.this);
        }
      });
    } else {
      setText((TextView) views[5], "取消");
      views[5].setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          BaseDialog baseDialog =
              new BaseDialog(activity, "取消订单", "确定要取消该订单？") {
                @Override
                protected void confirm() {
                  dismiss();
                  // The status is changed on this record before the BaseRequest is built from it.
                  // fail() puts the saved value back, and handle() redraws the row. After a
                  // successful cancel, status 5 hides the action view and shows 已取消.
                  tempStatus = status;
                  status = 5;
                  activity.handleNoTip(
                      new BaseRequest(ShopOrderRecord.this, Config.ORDER_STATUS),
                      new HandleData<Object>() {
                        @Override
                        public void fail() {
                          status = tempStatus;
                        }

                        @Override
                        public void handle(Object o) {
                          displayBean(activity, type, views);
                        }
                      });
                }

                @Override
                protected void toCancel() {
                  dismiss();
                }
              };
          baseDialog.show();
        }
      });
    }

    // Codes 2 and 5 to 9 hide the action view; 1, 3 and 4 keep it. Only status 1 makes the status
    // button active. An unknown code leaves the label null and the button gray with no listener.
    switch (status) {
      // Example: with status 1 the label reads 确认收款 on a red button. On confirm and success,
      // status becomes 2 and the redraw shows 收款成功 with the action view gone.
      case 1:
        statusS = "确认收款";
        views[1].setBackgroundResource(R.drawable.bt_red_shape);
        views[1].setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                BaseDialog baseDialog =
                    new BaseDialog(activity, "确认收款", null) {
                      @Override
                      protected void confirm() {
                        dismiss();
                        tempStatus = status;
                        status = 2;
                        activity.handleNoTip(
                            new BaseRequest(ShopOrderRecord.this, Config.ORDER_STATUS),
                            new HandleData<Object>() {
                              @Override
                              public void fail() {
                                status = tempStatus;
                              }

                              @Override
                              public void handle(Object o) {
                                displayBean(activity, type, views);
                              }
                            });
                      }

                      @Override
                      protected void toCancel() {
                        dismiss();
                      }
                    };
                baseDialog.show();
              }
            });
        break;
      case 2:
        views[5].setVisibility(View.GONE);
        statusS = "收款成功";
        break;
      case 3:
        statusS = "支付待审核";
        // The text is set here because the status-3 branch above skips the 取消 label.
        setText((TextView) views[5], "上传凭证");
        break;
      case 4:
        statusS = "审核不通过";
        break;
      case 5:
        views[5].setVisibility(View.GONE);
        statusS = "已取消";
        break;
      case 6:
        views[5].setVisibility(View.GONE);
        statusS = "未付款";
        break;
      case 7:
        views[5].setVisibility(View.GONE);
        statusS = "已付款";
        break;
      case 8:
        views[5].setVisibility(View.GONE);
        statusS = "审核不通过";
        break;
      case 9:
        views[5].setVisibility(View.GONE);
        statusS = "已上传审核凭证";
        break;
    }

    setText((TextView) views[1], statusS);
    setText((TextView) views[2], name + "支付");
    setText((TextView) views[3], "+" + money);
    setText((TextView) views[4], "-" + silverbean);
  }

  public String getOrderno() {
    return orderno;
  }

  public int getStatus() {
    return status;
  }

  /**
   * True when name is null or empty.
   */
  public boolean isEmpty() {
    return TextUtils.isEmpty(name);
  }
}
