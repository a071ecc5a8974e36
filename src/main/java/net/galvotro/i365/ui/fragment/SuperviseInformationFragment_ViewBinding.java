/*
 * Connects SuperviseInformationFragment's five view fields to the views in its layout, and clears
 * them again. The constructor looks up each view by id and casts it, failing on a missing id or a
 * wrong type. unbind() nulls the fields and works only once per binding.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;
import net.galvotro.i365.widget.LineTextView;

public class SuperviseInformationFragment_ViewBinding<T extends SuperviseInformationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SuperviseInformationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", LineTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", LineTextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", LineTextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", LineTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() on the same binding stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;

    // Marks this binding as cleared, which the null check above relies on.
    this.target = null;
  }
}
