/*
 * Finds a ticket row's title, value and time TextViews by id and stores them in the Holder; unbind
 * clears the three fields and the Holder reference.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class TicketAdapter$Holder_ViewBinding<T extends TicketAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public TicketAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or view that is not a TextView throws here, with the quoted field name in the
    // error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.value = null;
    target.time = null;

    this.target = null;
  }
}
