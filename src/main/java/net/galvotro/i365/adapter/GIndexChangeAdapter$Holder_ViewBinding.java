/*
 * Connects the time and index TextViews of a record row to a GIndexChangeAdapter.Holder and clears
 * them in unbind. A second unbind throws IllegalStateException because target has already been set
 * to null.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class GIndexChangeAdapter$Holder_ViewBinding<T extends GIndexChangeAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public GIndexChangeAdapter$Holder_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a TextView.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.index = null;

    this.target = null;
  }
}
