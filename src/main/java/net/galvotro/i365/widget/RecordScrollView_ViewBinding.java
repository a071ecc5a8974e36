/*
 * Connects a RecordScrollView to its views by finding the empty-state text and the list in the
 * source view and storing them in the view's fields. unbind sets both fields and the target to
 * null.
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

public class RecordScrollView_ViewBinding<T extends RecordScrollView> implements Unbinder {
  protected T target;

  @UiThread
  public RecordScrollView_ViewBinding(T target, View source) {
    this.target = target;

    target.noRecord = Utils.findRequiredViewAsType(source, R.id.no_record, "field 'noRecord'", TextView.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noRecord = null;
    target.record = null;

    this.target = null;
  }
}
