/*
 * Binds ThirdFragment's location label, tabs and pager to the layout, and routes clicks on the
 * location label and the search button to onViewClicked(). The two clicked views are kept in
 * fields so that unbind() can remove their listeners as well as clear the fragment's fields.
 */
package net.galvotro.i365.ui.fragment;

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

public class ThirdFragment_ViewBinding<T extends ThirdFragment> implements Unbinder {
  protected T target;

  private View view2131690105;

  private View view2131690106;

  @UiThread
  public ThirdFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The location view is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    view2131690105 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pagers = Utils.findRequiredViewAsType(source, R.id.pagers, "field 'pagers'", ViewPager.class);
    // bt_search has no field; only its listener is attached.
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onViewClicked'");
    view2131690106 = view;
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
    // Calling unbind() a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.location = null;
    target.tabs = null;
    target.pagers = null;

    // Listeners are removed so the views no longer call back into the released fragment.
    view2131690105.setOnClickListener(null);
    view2131690105 = null;
    view2131690106.setOnClickListener(null);
    view2131690106 = null;

    this.target = null;
  }
}
