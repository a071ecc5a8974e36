// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (not served by any registry): the
// listener of a TwinklingRefreshLayout, told when a refresh or a load of more data starts.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
