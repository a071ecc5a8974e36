/*
 * Binds a GIndexGetAdapter.Holder to the three TextViews of a row layout by resource id, and
 * releases them again. The constructor fills the holder's time, percent and value fields from the
 * source view. unbind clears those fields and the stored target, so it may run only once per
 * binding.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class GIndexGetAdapter$Holder_ViewBinding<T extends GIndexGetAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public GIndexGetAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.percent = null;
    target.value = null;

    this.target = null;
  }
}
