/*
 * Shows a shop's comments page by page, with pull-to-refresh and load-more, plus a title filled
 * from the shop detail. getData sends one page request for the Shop carried in the activity intent
 * under "obj" and appends the reply to the adapter. onLoadMoreRequested and onRefresh both wait
 * delayMillis before choosing whether to fetch the next page or start again at page 1. page and
 * mCurrentCounter are the paging state these methods share: page is the last page asked for, and
 * mCurrentCounter is the row count checked against TOTAL_COUNTER.
 */
package net.galvotro.i365.ui.fragment;

import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.NewShopInfoRequest;
import net.galvotro.i365.bean.response.Comment;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.bean.response.ShopDetail;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.util.NetUtils;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.CustomLoadMoreView;

/**
 * 加载评论
 */

public class ShopCommentFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Caps loading: once mCurrentCounter reaches 20 rows, load-more ends even if more comments
     * exist. With PAGE_SIZE 10, that is two pages.
     */
    private static final int TOTAL_COUNTER = 20;

    private MyAdapter adapter;

    private static final int PAGE_SIZE = 10;

    /**
     * Starts at 1, grows by one per load-more fetch and is reset to 1 by onRefresh.
     */
    private int page = 1;

    private int mCurrentCounter = 0;
    private int delayMillis = 1000;//延迟一秒显示数据
    @BindView(R.id.comment_title)
    TextView commentTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_comment;
    }

    @Override
    protected void init() {

        mRecycler.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        getData(page);
        adapter = new MyAdapter(R.layout.item_comment, null);
        mRecycler.setAdapter(adapter);

        adapter.setEmptyView(R.layout.empity_view, mRecycler);
        // Records the number of rows the adapter holds at this point, before any reply has been
        // appended.
        mCurrentCounter = adapter.getData().size();    // 获取数据的长度

        adapter.setLoadMoreView(new CustomLoadMoreView());

        swipeRefreshLayout.setOnRefreshListener(this);
        // Load-more is attached to mRecycler, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecycler);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red));
        // The activity's own request supplies a ShopDetail, which fills the comment title.
        getBaseActivity().handleNoTip(getBaseActivity().getRequest(), new HandleData<ShopDetail>() {
            @Override
            public void handle(ShopDetail res) {
                res.displayBean(getBaseActivity(), 1, commentTitle);
            }

            @Override
            public void fail() {

            }
        });

    }

    /**
     * Fetches comment page pageIndex, of PAGE_SIZE rows, for the Shop parcelled in the intent as
     * "obj".
     */
    private void getData(int pageIndex) {
        GetRequest request = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                return new BaseRequest(new
                        NewShopInfoRequest(pageIndex,
                        (Shop) getBaseActivity().getIntent().getParcelableExtra("obj"),
                        PAGE_SIZE),
                        TypeFactory.getType(Config.TYPE_COMMENT_LIST),
                        "ordercomment-pagelist");
            }
        };
        this.getBaseActivity().handleNoTip(request.getRequest(), new HandleData<List<Comment>>() {
            @Override
            public void handle(List<Comment> res) {


                // A null or empty reply ends paging.
                if (res == null || res.isEmpty())
                    adapter.loadMoreEnd();
                else {
                    adapter.addData(res);
                    // The counter and loadMoreComplete are updated only while load-more is
                    // enabled; a reply arriving during a refresh, when it is off, is just
                    // appended. Example: a second page of 10 after 10 rows gives mCurrentCounter
                    // 20, so the next request ends loading.
                    if (adapter.isLoadMoreEnable()) {
                        mCurrentCounter = adapter.getData().size();
                        adapter.loadMoreComplete();
                    }
                }

            }

            @Override
            public void fail() {

            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off while a load-more step waits, so a refresh cannot start in the
        // middle of it.
        swipeRefreshLayout.setEnabled(false);
        mRecycler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A view destroyed within the delay is left alone.
                if (swipeRefreshLayout == null)
                    return;

                // Fewer rows than one page means the server had no more, so loading ends with the
                // argument true. Example: 7 comments held, 7 < 10, so no second request is sent.
                if (adapter.getData().size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(true);
                } else {
                    // With at least a full page held, the cap decides: 20 or more rows end
                    // loading.
                    if (mCurrentCounter >= TOTAL_COUNTER) {
                        adapter.loadMoreEnd();
                    } else {
                        // page is advanced only when connected. Without a connection, page is
                        // unchanged and loadMoreFail is shown, so the next attempt asks for the
                        // same page.
                        if (NetUtils.isConnected(getBaseActivity())) {
                            page += 1;
                            getData(page);
                        } else {
                            Toast.makeText(getBaseActivity(), "网络有误", Toast.LENGTH_SHORT).show();
                            adapter.loadMoreFail();
                        }
                    }
                }
                // Swipe refresh is enabled again once this load-more step is done, on either branch.
                swipeRefreshLayout.setEnabled(true);
            }
        }, delayMillis);
    }


    /**
     * Refresh empties the list at once and, after delayMillis, reloads from page 1.
     */
    @Override
    public void onRefresh() {
        // The list is cleared and the adapter told, so no stale rows stay on screen.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout == null)
                    return;
                page = 1;
                getData(page);
                // mCurrentCounter is set to a full page in advance, before the reply's real size
                // is known.
                mCurrentCounter = PAGE_SIZE;
                swipeRefreshLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);//恢复上拉加载功能
            }
        }, delayMillis);
    }

    /**
     * Each row's avatar, name, rating, text and date are filled by the Comment itself through
     * displayBean.
     */
    private class MyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<Comment, BaseViewHolder> {
        public MyAdapter(@LayoutRes int layoutResId, @Nullable List<Comment> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Comment item) {

            de.hdodenhof.circleimageview.CircleImageView userImg =
                    helper.getView(R.id.user_img);
            TextView userName = helper.getView(R.id.user_name);
            TextView userRate = helper.getView(R.id.user_rate);
            TextView commentContent = helper.getView(R.id.comment_content);
            TextView commentDate = helper.getView(R.id.comment_date);
            item.displayBean(getBaseActivity(), 0, userImg, userName, userRate, commentContent, commentDate);
        }
    }
}
