/*
 * Binds GIndexChangeRecordActivity to its layout: btRight and list are looked up by id, and clicks
 * on bt_right call the activity's no-argument onViewClicked. unbind clears both fields, removes
 * the listener and refuses to run a second time.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.galvotro.i365.R;
import net.galvotro.i365.widget.RecordView;

public class GIndexChangeRecordActivity_ViewBinding<T extends GIndexChangeRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131690109;

  @UiThread
  public GIndexChangeRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onViewClicked'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", TextView.class);
    view2131690109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, matching the activity's parameterless handler.
        target.onViewClicked();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btRight = null;
    target.list = null;

    view2131690109.setOnClickListener(null);
    view2131690109 = null;

    this.target = null;
  }
}
