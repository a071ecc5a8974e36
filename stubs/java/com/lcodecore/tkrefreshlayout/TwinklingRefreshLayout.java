// Stand-in for TwinklingRefreshLayout (not served by any registry): a container around one
// scrolling view. startRefresh(), or a pull down while the content is at its top, shows the header
// view and calls the listener's onRefresh until finishRefreshing(); a pull up while the content is
// at its end calls onLoadMore (when load-more is enabled) until finishLoadmore(). It draws no
// pulling animation, so the float, over-scroll and maximum height settings change nothing.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

public class TwinklingRefreshLayout extends RelativeLayout {

    private final int touchSlop;
    private float downY;
    private float headerHeightDp = 80;
    private View headerView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header.getView();
        headerView.setVisibility(refreshing ? VISIBLE : GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeightPx());
        params.addRule(ALIGN_PARENT_TOP);
        addView(headerView, params);
    }

    public void setHeaderHeight(float dp) {
        headerHeightDp = dp;
        if (headerView != null) {
            headerView.getLayoutParams().height = headerHeightPx();
            headerView.requestLayout();
        }
    }

    private int headerHeightPx() {
        return (int) (headerHeightDp * getResources().getDisplayMetrics().density);
    }

    public void setFloatRefresh(boolean floatRefresh) {
    }

    public void setOverScrollRefreshShow(boolean show) {
    }

    public void setMaxHeadHeight(float dp) {
    }

    public void setOverScrollHeight(float dp) {
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** Refreshes once the queued work is done, so that a listener set right after is called. */
    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void loadMore() {
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /** 1 for a pull down at the content's top, -1 for a pull up at its end, 0 for neither. */
    private int pull(float dy) {
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                content = getChildAt(i);
                break;
            }
        }
        if (dy > touchSlop && !refreshing && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadmore && !loadingMore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - downY);
            if (pull > 0) {
                refresh();
            } else if (pull < 0) {
                loadMore();
            }
        }
        return true;
    }
}
