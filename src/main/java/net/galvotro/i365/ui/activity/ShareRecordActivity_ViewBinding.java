/*
 * Binds ShareRecordActivity's list field to the ListView with id list in source, and unbind clears
 * it. A missing view fails at construction. A second unbind throws because the target is already
 * null.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShareRecordActivity_ViewBinding<T extends ShareRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;

    this.target = null;
  }
}
