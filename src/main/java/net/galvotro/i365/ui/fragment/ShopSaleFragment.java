/*
 * Shows a supplier shop's goods in a two-column grid, one page at a time, with pull-to-refresh and
 * load-more. init() sets up the adapter and requests page 1. onLoadMoreRequested() and onRefresh()
 * each wait delayMillis and then either fetch the next page or start again at page 1. Every fetch
 * goes through getData(), whose callback appends to shopAdapter and updates mCurrentCounter, the
 * count that load-more checks against TOTAL_COUNTER. page and mCurrentCounter are shared by these
 * paths, and refresh and load-more each switch the other off while they run.
 */
package net.galvotro.i365.ui.fragment;

import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.NewShopInfoRequest;
import net.galvotro.i365.bean.response.Good;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.util.NetUtils;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.CustomLoadMoreView;
import net.galvotro.i365.widget.GridSpacingItemDecoration;

/**
 * Describe:供应商商家详情中商品fragment
 */
public class ShopSaleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    /**
     * Load-more stops once mCurrentCounter reaches 20. With 6 goods per page that happens after
     * the fourth full page, when 24 goods are listed.
     */
    private static final int TOTAL_COUNTER = 20;
    private static final int PAGE_SIZE = 6;
    private ShopDetailAdapter shopAdapter;
    /**
     * Page index of the last request. Load-more increments it and refresh resets it to 1.
     */
    int page = 1;
    private int delayMillis = 500;
    /**
     * Number of goods in the adapter, recorded only when a page arrives while load-more is
     * enabled.
     */
    private int mCurrentCounter = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_sale;
    }

    /**
     * Fetches one page and hands the goods to the callback below. The callback appends them, so a
     * caller starting over must clear the adapter first.
     */
    private void getData(int pageIndex) {
        // The request is rebuilt from the hosting activity's "obj" extra on every call, and the
        // page size is PAGE_SIZE.
        GetRequest getRequest = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                NewShopInfoRequest shopInfo = new NewShopInfoRequest(pageIndex, (Shop) getBaseActivity().getIntent().getParcelableExtra("obj"), PAGE_SIZE);
                return new BaseRequest(shopInfo, TypeFactory.getType(Config.TYPE_GOOD_LIST), "goods-pageQuery");
            }
        };
        getBaseActivity().handleNoTip(getRequest.getRequest(), new HandleData<List<Good>>() {
            @Override
            public void handle(List<Good> data) {
                // A null or empty list is treated as the last page, so the load-more footer
                // switches to its end state instead of spinning.
                if (data == null || data.isEmpty()) {
                    shopAdapter.loadMoreEnd();
                    return;
                }
                shopAdapter.addData(data);
                // While refresh has load-more disabled, goods are still appended, but the counter
                // and the footer are left as they are.
                if (shopAdapter.isLoadMoreEnable()) {
                    mCurrentCounter = shopAdapter.getData().size();
                    shopAdapter.loadMoreComplete();
                }

            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    protected void init() {
        // Two columns. The spacing decoration below is given the same span count.
        final GridLayoutManager manager = new GridLayoutManager(getBaseActivity(), 2, GridLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        shopAdapter = new ShopDetailAdapter(R.layout.item_good, null);
        // Shown in place of the grid while the adapter holds no goods.
        shopAdapter.setEmptyView(R.layout.empity_view, mRecycler);
        mRecycler.addItemDecoration(new GridSpacingItemDecoration(2, 15, true));
        mRecycler.setHasFixedSize(true);
        // shopAdapter is already created above, so the callback has an adapter to append to.
        getData(page);
        mRecycler.setAdapter(shopAdapter);
        mCurrentCounter = shopAdapter.getData().size();
        shopAdapter.setLoadMoreView(new CustomLoadMoreView());
        refreshLayout.setOnRefreshListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested() when the list is
        // scrolled to its end.
        shopAdapter.setOnLoadMoreListener(this, mRecycler);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.red));

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a page loads, so the two cannot overlap. It is
        // re-enabled once the step is done, on either branch.
        refreshLayout.setEnabled(false);
        mRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A view destroyed within the delay is left alone.
                if (refreshLayout == null)
                    return;
                // Fewer goods than one page means the first page was also the last, so the footer
                // is ended and hidden. For example, 4 goods end here with no further request.
                if (shopAdapter.getData().size() < PAGE_SIZE) {
                    shopAdapter.loadMoreEnd(true);
                } else {
                    // The cap is reached, so the footer shows its end state instead of fetching.
                    if (mCurrentCounter >= TOTAL_COUNTER) {
                        shopAdapter.loadMoreEnd();
                    } else {
                        // Offline, the footer switches to its failure state and page is not
                        // advanced, so the next attempt asks for the same page.
                        if (NetUtils.isConnected(getBaseActivity())) {
                            page++;
                            getData(page);
                        } else {
                            Toast.makeText(getBaseActivity(), "网络有误", Toast.LENGTH_SHORT).show();
                            shopAdapter.loadMoreFail();
                        }
                    }
                }
                refreshLayout.setEnabled(true);
            }
        }, delayMillis);
    }

    @Override
    public void onRefresh() {
        // Keeps the load-more footer from firing while the list is reset. It is enabled again at
        // the end of the delayed step.
        shopAdapter.setEnableLoadMore(false);
        // The Handler is bound to the thread that calls onRefresh(), so the reset runs on that
        // thread too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout == null)
                    return;
                // Page 1 is fetched again into an emptied list, as handle() appends the result.
                page = 1;
                shopAdapter.getData().clear();
                shopAdapter.notifyDataSetChanged();
                getData(page);
                // The counter is set to one full page (6) rather than read from the adapter.
                mCurrentCounter = PAGE_SIZE;
                // Stops the refresh spinner once the request is issued.
                refreshLayout.setRefreshing(false);
                shopAdapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    /**
     * Turns each Good into an item_good cell of the grid.
     */
    private class ShopDetailAdapter extends BaseQuickAdapter<Good, BaseViewHolder> {
        public ShopDetailAdapter(@LayoutRes int layoutResId, @Nullable List<Good> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, Good item) {
            ImageView img = helper.getView(R.id.shop_img);
            TextView name = helper.getView(R.id.good_name);
            TextView desc = helper.getView(R.id.good_desc);
            TextView money = helper.getView(R.id.good_price);
            // The Good fills the image, name, description and price views itself.
            item.displayBean(getBaseActivity(), 1, img, name, desc, money);
        }
    }
}
