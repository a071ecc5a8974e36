/*
 * Binds the titleTime and value TextViews of a ticket-record row into its Holder by id, and nulls
 * both plus the Holder reference on unbind.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class TRAdapter$Holder_ViewBinding<T extends TRAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public TRAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time when either id is missing from the row or is not a TextView.
    target.titleTime = Utils.findRequiredViewAsType(source, R.id.title_time, "field 'titleTime'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTime = null;
    target.value = null;

    this.target = null;
  }
}
