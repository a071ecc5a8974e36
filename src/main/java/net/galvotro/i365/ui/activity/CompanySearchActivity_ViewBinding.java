/*
 * Connects CompanySearchActivity's three view fields and its cancel-button click to the views in
 * the layout, and undoes all of it in unbind. The constructor looks up each view by id and fails
 * if one is missing. unbind may be called only once, because a second call throws
 * IllegalStateException.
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

public class CompanySearchActivity_ViewBinding<T extends CompanySearchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel button so that unbind can remove its click listener.
   */
  private View view2131689816;

  @UiThread
  public CompanySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.unfind = Utils.findRequiredViewAsType(source, R.id.unfind, "field 'unfind'", TextView.class);
    target.comList = Utils.findRequiredViewAsType(source, R.id.com_list, "field 'comList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view2131689816 = view;
    // Forwards the click to onViewClicked; the debouncing listener drops rapid repeat clicks.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.unfind = null;
    target.comList = null;

    // The listener is cleared before the reference is dropped, so the button no longer calls into
    // the activity.
    view2131689816.setOnClickListener(null);
    view2131689816 = null;

    this.target = null;
  }
}
