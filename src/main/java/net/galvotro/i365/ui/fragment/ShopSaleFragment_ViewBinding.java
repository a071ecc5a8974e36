/*
 * Binds ShopSaleFragment's refreshLayout to the SwipeRefreshLayout with id refresh, and its
 * mRecycler to the RecyclerView with id recyclerView, both looked up in source. unbind nulls both
 * fields and then the target. Either view missing fails at construction, and a second unbind
 * throws.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShopSaleFragment_ViewBinding<T extends ShopSaleFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopSaleFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mRecycler = null;

    this.target = null;
  }
}
