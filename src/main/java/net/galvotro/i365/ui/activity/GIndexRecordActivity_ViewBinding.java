/*
 * Binds GIndexRecordActivity's tabs and pagers fields to the TabLayout and ViewPager in its
 * layout, with no click handling. unbind nulls both fields and the target, and throws if it is
 * called again.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class GIndexRecordActivity_ViewBinding<T extends GIndexRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GIndexRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the view is missing or of another
    // type, so a wrong layout fails at bind time.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'pagers'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.pagers = null;

    this.target = null;
  }
}
