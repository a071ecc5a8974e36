/*
 * Connects the six views of a company row to a CompanyAdapter.ViewHolder and releases them again.
 * The constructor looks up the name, mark, phone, shop number, address and distance TextViews by
 * id in source and assigns each to its field. unbind nulls all six and clears target, so a second
 * unbind throws IllegalStateException.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class CompanyAdapter$ViewHolder_ViewBinding<T extends CompanyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // All six lookups require a TextView. A missing id or a different view type throws an
    // exception naming the field.
    target.comName = Utils.findRequiredViewAsType(source, R.id.com_name, "field 'comName'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.comPhone = Utils.findRequiredViewAsType(source, R.id.com_phone, "field 'comPhone'", TextView.class);
    target.comShopNum = Utils.findRequiredViewAsType(source, R.id.com_shop_num, "field 'comShopNum'", TextView.class);
    target.comAddress = Utils.findRequiredViewAsType(source, R.id.com_address, "field 'comAddress'", TextView.class);
    target.comDistance = Utils.findRequiredViewAsType(source, R.id.com_distance, "field 'comDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.comName = null;
    target.mark = null;
    target.comPhone = null;
    target.comShopNum = null;
    target.comAddress = null;
    target.comDistance = null;

    // Dropping target makes the null check at the top of unbind reject a repeated call.
    this.target = null;
  }
}
