/*
 * Fills a share-record Holder with the phone, time and userType TextViews found by id in the row,
 * and clears them and the Holder again on unbind.
 */
package net.galvotro.i365.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShareRecordAdapter$Holder_ViewBinding<T extends ShareRecordAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public ShareRecordAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws here, naming the field.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.time = null;
    target.userType = null;

    this.target = null;
  }
}
