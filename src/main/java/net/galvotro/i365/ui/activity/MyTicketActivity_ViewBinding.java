/*
 * Copies five views from a layout onto a MyTicketActivity and sends clicks on both the right
 * button and the goldHammer text to the activity's onViewClicked(View). That method tells the two
 * apart by view id. unbind nulls the fields, detaches both listeners and may run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class MyTicketActivity_ViewBinding<T extends MyTicketActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  protected T target;

  private View btRightView;

  /**
   * Like btRightView, this is retained solely so unbind can detach the listener.
   */
  private View goldHammerView;

  @UiThread
  public MyTicketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", ImageView.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'pagers'", ViewPager.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    // The local view variable is reused here, so the reference to the first button survives only
    // in btRightView.
    view = Utils.findRequiredView(source, R.id.gold_hammer, "field 'goldHammer' and method 'onViewClicked'");
    target.goldHammer = Utils.castView(view, R.id.gold_hammer, "field 'goldHammer'", TextView.class);
    goldHammerView = view;
    // Passes the clicked view through, because onViewClicked needs the view's id to pick its
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.tabs = null;
    target.pagers = null;
    target.value = null;
    target.goldHammer = null;

    btRightView.setOnClickListener(null);
    btRightView = null;
    // Removing both listeners drops their captured reference to the activity.
    goldHammerView.setOnClickListener(null);
    goldHammerView = null;

    this.target = null;
  }
}
