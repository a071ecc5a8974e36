/*
 * Binds an IncomeRecordAdapter.ViewHolder to five TextViews of an income row: time, the first,
 * second and third values, and silver_bean_index. The constructor resolves each one by id from the
 * source view, and unbind sets all five fields and the target back to null.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class IncomeRecordAdapter$ViewHolder_ViewBinding<T extends IncomeRecordAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public IncomeRecordAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.firstValue = Utils.findRequiredViewAsType(source, R.id.first_value, "field 'firstValue'", TextView.class);
    target.secondValue = Utils.findRequiredViewAsType(source, R.id.second_value, "field 'secondValue'", TextView.class);
    target.thirdValue = Utils.findRequiredViewAsType(source, R.id.third_value, "field 'thirdValue'", TextView.class);
    target.silverBeanIndex = Utils.findRequiredViewAsType(source, R.id.silver_bean_index, "field 'silverBeanIndex'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding: once target is cleared, any further call throws
    // IllegalStateException rather than touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.firstValue = null;
    target.secondValue = null;
    target.thirdValue = null;
    target.silverBeanIndex = null;

    this.target = null;
  }
}
