/*
 * Assigns ShareAwardActivity's tab strip and pager from the source layout, with no click
 * listeners. unbind clears both and drops the target, and throws if called a second time.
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

public class ShareAwardActivity_ViewBinding<T extends ShareAwardActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareAwardActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'pagers'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, which makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.pagers = null;

    this.target = null;
  }
}
