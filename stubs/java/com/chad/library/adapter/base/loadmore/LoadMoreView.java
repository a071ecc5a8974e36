// Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView (not served by any registry): the
// footer of a BaseQuickAdapter list; a subclass names its layout and the views shown while a page
// loads, after a failed load and at the end of the data.
package com.chad.library.adapter.base.loadmore;

import android.view.View;

public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Shows in the footer only the view that belongs to the status (none in STATUS_DEFAULT). */
    public void show(View footer, int status) {
        show(footer, getLoadingViewId(), status == STATUS_LOADING);
        show(footer, getLoadFailViewId(), status == STATUS_FAIL);
        show(footer, getLoadEndViewId(), status == STATUS_END);
    }

    /** The view a user taps to retry after a failed load. */
    public View getLoadFailView(View footer) {
        return footer.findViewById(getLoadFailViewId());
    }

    private static void show(View footer, int viewId, boolean visible) {
        View view = footer.findViewById(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
