/*
 * Connects a ShopSearchActivity to its layout using ButterKnife. It stores the search field, the
 * "unfind" text and the list in the target. It wires the cancel button to the no-argument
 * onViewClicked and keeps that button so unbind can remove its listener.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShopSearchActivity_ViewBinding<T extends ShopSearchActivity> implements Unbinder {
  protected T target;

  private View view2131689816;

  @UiThread
  public ShopSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.unfind = Utils.findRequiredViewAsType(source, R.id.unfind, "field 'unfind'", TextView.class);
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", ListView.class);
    // The cancel button has no field in the activity; it is found only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view2131689816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.unfind = null;
    target.shopList = null;

    view2131689816.setOnClickListener(null);
    view2131689816 = null;

    this.target = null;
  }
}
