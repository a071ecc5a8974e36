/*
 * Looks up RecordView's list and its empty-state text in the given layout and stores them in the
 * view's own fields, then nulls them again on unbind.
 */
package net.galvotro.i365.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class RecordView_ViewBinding<T extends RecordView> implements Unbinder {
  protected T target;

  @UiThread
  public RecordView_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the stated class.
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ListView.class);
    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.record = null;
    target.noRecord = null;

    this.target = null;
  }
}
