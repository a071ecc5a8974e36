/*
 * Copies fourteen views from an order detail layout onto an OrderDetailActivity and sends clicks
 * on btRate to the activity's no-argument onViewClicked. Only btRate gets a listener, so it is the
 * only view whose reference the binding keeps. unbind nulls every field, detaches that single
 * listener and may run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The only click target in this binding, kept so unbind can remove its listener.
   */
  private View btRateView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Used only for btRate, which needs both field assignment and listener setup.
    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.btShop = Utils.findRequiredViewAsType(source, R.id.bt_shop, "field 'btShop'", FrameLayout.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopRate = Utils.findRequiredViewAsType(source, R.id.shop_rate, "field 'shopRate'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.tradeTime = Utils.findRequiredViewAsType(source, R.id.trade_time, "field 'tradeTime'", TextView.class);
    target.checkTime = Utils.findRequiredViewAsType(source, R.id.check_time, "field 'checkTime'", TextView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.awardIndex = Utils.findRequiredViewAsType(source, R.id.award_index, "field 'awardIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_rate, "field 'btRate' and method 'onViewClicked'");
    // The field is a plain View, so no cast is needed here, unlike the typed lookups above.
    target.btRate = view;
    btRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the fields and btRateView are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopName = null;
    target.btShop = null;
    target.shopImg = null;
    target.shopRate = null;
    target.shopPrice = null;
    target.shopAddress = null;
    target.shopDistance = null;
    target.mark = null;
    target.orderNo = null;
    target.tradeTime = null;
    target.checkTime = null;
    target.orderMoney = null;
    target.awardIndex = null;
    target.btRate = null;

    // Detaching the listener stops the view from referencing the activity through the anonymous
    // class.
    btRateView.setOnClickListener(null);
    btRateView = null;

    // Cleared last, so a later unbind hits the check at the top.
    this.target = null;
  }
}
