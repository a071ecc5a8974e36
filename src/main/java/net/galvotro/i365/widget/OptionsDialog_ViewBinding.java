/*
 * Connects an OptionsDialog to its views. The constructor finds the tab layout, the pager and the
 * bottom sheet in the source view and stores them in the dialog's fields, then makes the confirm
 * button call the dialog's onClick. unbind clears all of this and throws if called a second time.
 */
package net.galvotro.i365.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class OptionsDialog_ViewBinding<T extends OptionsDialog> implements Unbinder {
  protected T target;

  /**
   * The confirm button has no field on the dialog, so this is the only reference kept to it;
   * unbind uses it to remove the listener.
   */
  private View view7f0f00b0;

  @UiThread
  public OptionsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.optionTab = Utils.findRequiredViewAsType(source, R.id.option_tab, "field 'optionTab'", TabLayout.class);
    target.optionsPager = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'optionsPager'", ViewPager.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view7f0f00b0 = view;
    // Clicks in quick succession are dropped by the debouncing listener. The clicked view is not
    // passed on because onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionTab = null;
    target.optionsPager = null;
    target.bottomSheet = null;

    view7f0f00b0.setOnClickListener(null);
    view7f0f00b0 = null;

    this.target = null;
  }
}
