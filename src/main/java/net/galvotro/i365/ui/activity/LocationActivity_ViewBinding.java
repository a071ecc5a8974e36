/*
 * Connects the location screen's views to a LocationActivity: current_location becomes both a
 * field and a click target, and the tab and pager become fields. unbind nulls those three fields,
 * detaches the listener and then drops the activity, and it may run only once.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable view is kept so unbind can remove its listener.
   */
  private View currentLocationView;

  @UiThread
  public LocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.current_location, "field 'currentLocation' and method 'onViewClicked'");
    target.currentLocation = Utils.castView(view, R.id.current_location, "field 'currentLocation'", TextView.class);
    currentLocationView = view;
    // The handler takes no view argument, so every debounced tap simply calls onViewClicked on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.locationTab = Utils.findRequiredViewAsType(source, R.id.location_tab, "field 'locationTab'", TabLayout.class);
    target.locationPagers = Utils.findRequiredViewAsType(source, R.id.location_pagers, "field 'locationPagers'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the fields are cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.currentLocation = null;
    target.locationTab = null;
    target.locationPagers = null;

    currentLocationView.setOnClickListener(null);
    currentLocationView = null;

    this.target = null;
  }
}
