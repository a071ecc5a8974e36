/*
 * Connects GuideActivity's annotated fields and click method to its layout. The constructor looks
 * up each required view in source and assigns it to the target. The enter button's click goes
 * through a debouncing listener to target.onClick. unbind clears the fields and that listener, and
 * a second call throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  /**
   * The enter button is kept here so unbind can detach its click listener after the target's
   * fields are cleared.
   */
  private View view2131689737;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    // A single lookup of bt_enter serves both the btEnter field and the click binding.
    view = Utils.findRequiredView(source, R.id.bt_enter, "field 'btEnter' and method 'onClick'");
    target.btEnter = Utils.castView(view, R.id.bt_enter, "field 'btEnter'", TextView.class);
    view2131689737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so this check makes a repeated unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.btEnter = null;
    target.vp = null;

    view2131689737.setOnClickListener(null);
    view2131689737 = null;

    this.target = null;
  }
}
