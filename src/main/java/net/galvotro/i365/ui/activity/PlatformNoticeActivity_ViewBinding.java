/*
 * Binds PlatformNoticeActivity's msgList field to the ListView with the msg_list id in source, and
 * unbind clears it. Construction fails when that view is missing. After one unbind the target is
 * null, so another call throws.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class PlatformNoticeActivity_ViewBinding<T extends PlatformNoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PlatformNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.msgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.msgList = null;

    this.target = null;
  }
}
