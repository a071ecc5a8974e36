/*
 * Binds a GoodAdapter.ViewHolder to one ImageView and three TextViews of a product row, matched by
 * resource id. The constructor assigns shopImg, goodName, goodDesc and goodPrice. unbind clears
 * the same four fields and then the target, so a second unbind throws.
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

public class GoodAdapter$ViewHolder_ViewBinding<T extends GoodAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail here while the row is being
    // created.
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shop_img, "field 'shopImg'", ImageView.class);
    target.goodName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goodName'", TextView.class);
    target.goodDesc = Utils.findRequiredViewAsType(source, R.id.good_desc, "field 'goodDesc'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopImg = null;
    target.goodName = null;
    target.goodDesc = null;
    target.goodPrice = null;

    this.target = null;
  }
}
