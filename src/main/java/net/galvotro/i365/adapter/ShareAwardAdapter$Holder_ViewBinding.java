/*
 * Finds the phone, time and two value TextViews of a share-award row by id and stores them in the
 * Holder, then clears all four and the Holder reference on unbind.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShareAwardAdapter$Holder_ViewBinding<T extends ShareAwardAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ShareAwardAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is absent from the row or is not a TextView.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.firstValue = Utils.findRequiredViewAsType(source, R.id.first_value, "field 'firstValue'", TextView.class);
    target.secondValue = Utils.findRequiredViewAsType(source, R.id.second_value, "field 'secondValue'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.time = null;
    target.firstValue = null;
    target.secondValue = null;

    this.target = null;
  }
}
