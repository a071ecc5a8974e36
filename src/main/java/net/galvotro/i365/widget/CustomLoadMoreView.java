package net.galvotro.i365.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import net.galvotro.i365.R;

/**
 * The footer of the paged recycler lists: loading, failed (tap to retry) and no more.
 */
public class CustomLoadMoreView extends LoadMoreView {

    /**
     * The three ids below must all be inside this layout. The base class switches between them by
     * load state.
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_end;
    }
}
