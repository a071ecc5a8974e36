/*
 * Connects a ShopListActivity to its layout using ButterKnife. It stores the right-hand button,
 * the list and the distance filter in the target's fields. It wires all three filter views to
 * onViewClicked and keeps each of them so unbind can detach the listener. unbind empties the
 * fields and may run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShopListActivity_ViewBinding<T extends ShopListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the distance filter, which is both a field and a click target.
   */
  private View view2131689907;

  /**
   * Keeps the hot filter, which is only a click target, for unbind.
   */
  private View view2131689908;

  /**
   * Keeps the rate filter, which is only a click target, for unbind.
   */
  private View view2131689909;

  @UiThread
  public ShopListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.btRight = Utils.findRequiredViewAsType(source, R.id.bt_right, "field 'btRight'", ImageView.class);
    target.shopList = Utils.findRequiredViewAsType(source, R.id.shop_list, "field 'shopList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.distance_filter, "field 'distanceFilter' and method 'onViewClicked'");
    target.distanceFilter = Utils.castView(view, R.id.distance_filter, "field 'distanceFilter'", TextView.class);
    view2131689907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hot and rate filters have no field in the activity, so they are found only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.hot_filter, "method 'onViewClicked'");
    view2131689908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_filter, "method 'onViewClicked'");
    view2131689909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.shopList = null;
    target.distanceFilter = null;

    // Removes all three click listeners so the views stop calling the activity.
    view2131689907.setOnClickListener(null);
    view2131689907 = null;
    view2131689908.setOnClickListener(null);
    view2131689908 = null;
    view2131689909.setOnClickListener(null);
    view2131689909 = null;

    this.target = null;
  }
}
