/*
 * Binds ShopCommentFragment's comment title, list and refresh layout from source by id, throwing
 * with the field name when one is missing, and clears them in unbind. unbind nulls this.target
 * before clearing the fields, so a second call throws IllegalStateException.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.galvotro.i365.R;

public class ShopCommentFragment_ViewBinding<T extends ShopCommentFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ShopCommentFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.commentTitle = Utils.findRequiredViewAsType(source, R.id.comment_title, "field 'commentTitle'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentTitle = null;
        target.mRecycler = null;
        target.swipeRefreshLayout = null;
    }
}
