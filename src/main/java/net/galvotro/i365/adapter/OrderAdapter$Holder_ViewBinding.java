/*
 * Looks up the six views of an order row by id and stores them in the Holder's fields, and on
 * unbind nulls them and drops the Holder so the row's views are no longer referenced from here.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class OrderAdapter$Holder_ViewBinding<T extends OrderAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    // Only shopImg is looked up as an ImageView; every other field must be a TextView, and a wrong
    // type or missing id throws as soon as the Holder binds the row.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.orderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'orderMoney'", TextView.class);
    target.awardIndex = Utils.findRequiredViewAsType(source, R.id.award_index, "field 'awardIndex'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.btRate = Utils.findRequiredViewAsType(source, R.id.bt_rate, "field 'btRate'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reaching here with target already null means unbind ran before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopName = null;
    target.shopImg = null;
    target.orderMoney = null;
    target.awardIndex = null;
    target.mark = null;
    target.btRate = null;

    this.target = null;
  }
}
