/*
 * Fills PhoneAreaCodeActivity's mRecyclerView with the RecyclerView whose id is recyclerView in
 * source, and unbind clears that field and the target. Construction fails if the view is absent.
 * Calling unbind twice throws IllegalStateException because the target is already null.
 */
package net.galvotro.i365.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class PhoneAreaCodeActivity_ViewBinding<T extends PhoneAreaCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneAreaCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
