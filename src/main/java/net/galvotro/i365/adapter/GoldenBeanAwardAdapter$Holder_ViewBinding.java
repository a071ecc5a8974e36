/*
 * Binds a GoldenBeanAwardAdapter.Holder to the value and add_time TextViews of a row. unbind nulls
 * both fields and the target, and a repeat unbind throws IllegalStateException because target is
 * already null.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class GoldenBeanAwardAdapter$Holder_ViewBinding<T extends GoldenBeanAwardAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public GoldenBeanAwardAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or does not name a TextView.
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.addTime = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'addTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.value = null;
    target.addTime = null;

    this.target = null;
  }
}
