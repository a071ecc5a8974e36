/*
 * Connects a MyGIndexActivity to its layout. Three TextView fields are looked up in the source
 * view. Four clickable views (record_society, record_colligate, bt_change_record and bt_change)
 * get debouncing listeners that all call onViewClicked with the clicked view. Each clickable view
 * is kept in its own field so unbind can remove its listener. After that the three fields and the
 * target are cleared, and a second unbind throws.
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

public class MyGIndexActivity_ViewBinding<T extends MyGIndexActivity> implements Unbinder {
  protected T target;

  private View view2131689790;

  private View view2131689795;

  private View view2131689784;

  private View view2131689785;

  @UiThread
  public MyGIndexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Field names differ from the ids: index_society takes R.id.index, index_colligate takes
    // index_sum and percent_colligate takes colligate_percent.
    target.index_society = Utils.findRequiredViewAsType(source, R.id.index, "field 'index_society'", TextView.class);
    target.index_colligate = Utils.findRequiredViewAsType(source, R.id.index_sum, "field 'index_colligate'", TextView.class);
    target.percent_colligate = Utils.findRequiredViewAsType(source, R.id.colligate_percent, "field 'percent_colligate'", TextView.class);
    View view;
    // These four views are only click targets, not fields, so they are looked up without a type
    // cast.
    view = Utils.findRequiredView(source, R.id.record_society, "method 'onViewClicked'");
    view2131689790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_colligate, "method 'onViewClicked'");
    view2131689795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change_record, "method 'onViewClicked'");
    view2131689784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_change, "method 'onViewClicked'");
    view2131689785 = view;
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
    // A null target means unbind already ran, so the repeat call throws before any listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.index_society = null;
    target.index_colligate = null;
    target.percent_colligate = null;

    view2131689790.setOnClickListener(null);
    view2131689790 = null;
    view2131689795.setOnClickListener(null);
    view2131689795 = null;
    view2131689784.setOnClickListener(null);
    view2131689784 = null;
    view2131689785.setOnClickListener(null);
    view2131689785 = null;

    this.target = null;
  }
}
