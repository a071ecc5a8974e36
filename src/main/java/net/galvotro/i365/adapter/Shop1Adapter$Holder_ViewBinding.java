/*
 * Looks up a shop row's image and five TextViews by id and assigns them to the Holder's fields;
 * unbind sets every field and the Holder reference back to null.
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

public class Shop1Adapter$Holder_ViewBinding<T extends Shop1Adapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public Shop1Adapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // shopImg must be an ImageView and the rest TextViews; a missing id or another type throws at
    // bind time with the field name in the message.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopRate = Utils.findRequiredViewAsType(source, R.id.shop_rate, "field 'shopRate'", TextView.class);
    target.shopPrice = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shopPrice'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.shop_address, "field 'shopAddress'", TextView.class);
    target.shopDistance = Utils.findRequiredViewAsType(source, R.id.shop_distance, "field 'shopDistance'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopImg = null;
    target.shopName = null;
    target.shopRate = null;
    target.shopPrice = null;
    target.shopAddress = null;
    target.shopDistance = null;

    this.target = null;
  }
}
