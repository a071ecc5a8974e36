/*
 * Shows a supervisor's reward records as a paged vertical list, with the summary fields at the top
 * filled from an Honor event. init() registers for events, builds the Gson response type, requests
 * page 1 and attaches the adapter. onLoadMoreRequested() then fetches further pages after
 * delayMillis until the list falls short of a page or reaches TOTAL_COUNTER. Each response is
 * appended by getData()'s callback, which also updates mCurrentCounter.
 */
package net.galvotro.i365.ui.fragment;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Type;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.SuperViseRequest;
import net.galvotro.i365.bean.response.Honor;
import net.galvotro.i365.bean.response.HonorReward;
import net.galvotro.i365.util.NetUtils;
import net.galvotro.i365.widget.CustomLoadMoreView;
import net.galvotro.i365.widget.LineTextView;
import net.galvotro.i365.widget.RecycleViewDivider;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe:监督员信息 Fragment
 */
public class SuperviseInformationFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text1)
    LineTextView text1;
    @BindView(R.id.text2)
    LineTextView text2;
    @BindView(R.id.text3)
    LineTextView text3;
    @BindView(R.id.text4)
    LineTextView text4;
    /**
     * Five records per page, so the cap of 50 is reached after ten full pages.
     */
    private static final int TOTAL_COUNTER = 50;
    private static final int PAGE_SIZE = 5;
    private SuperAdapter adapter;
    /**
     * Gson type for a BaseResponse wrapping a list of HonorReward. It must be set before the first
     * getData() call.
     */
    private Type type;
    private int page = 1;
    private int mCurrentCounter = 0;
    private long delayMillis = 500;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supervise_information;
    }

    private void getData(int page) {

        // SuperViseRequest takes the page size first and the page index second.
        BaseRequest baseRequest = new BaseRequest(new SuperViseRequest(PAGE_SIZE, page), type, "dd-rewardlist");
        getBaseActivity().handleNoTip(baseRequest, new HandleData<List<HonorReward>>() {
            @Override
            public void handle(List<HonorReward> data) {
                // Only null ends loading. An empty list appends nothing, and the footer is still
                // marked complete.
                if (data != null) {
                    adapter.addData(data);
                    if (adapter.isLoadMoreEnable()) {
                        mCurrentCounter = adapter.getData().size();
                        adapter.loadMoreComplete();
                    }
                } else
                    adapter.loadMoreEnd();
            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    protected void init() {
        registerEventBus();
        // Built before getData(page) on the next line, which puts it into the request.
        type = new com.google.gson.reflect.TypeToken<BaseResponse<List<HonorReward>>>() {
        }.getType();
        getData(page);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new SuperAdapter(null);
        mRecyclerView.setAdapter(adapter);
        mCurrentCounter = adapter.getData().size();
        adapter.setEmptyView(R.layout.empity_view, mRecyclerView);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getBaseActivity(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.view_line_1)));
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void onLoadMoreRequested() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Fewer records than one page (under 5) means no further page can come, so the
                // footer is ended and hidden.
                if (adapter.getData().size() < PAGE_SIZE) {
                    adapter.loadMoreEnd(true);
                } else {
                    // At 50 or more records, the footer shows its end state without a request.
                    if (mCurrentCounter >= TOTAL_COUNTER) {
                        adapter.loadMoreEnd();
                    } else {
                        // Offline, the footer switches to its failure state and page stays
                        // unchanged for the retry.
                        if (NetUtils.isConnected(getBaseActivity())) {
                            page++;
                            getData(page);
                        } else {
                            Toast.makeText(getBaseActivity(), "网络有误", Toast.LENGTH_SHORT).show();
                            adapter.loadMoreFail();
                        }
                    }
                }
            }
        }, delayMillis);
    }

    /**
     * Called through the event bus registered in init() when an Honor is posted. The Honor fills
     * the four summary views itself.
     */
    @Subscribe
    public void receiveMessage(Honor honor) {
        honor.displayBean(getBaseActivity(), 1, text1, text2, text3, text4);
    }

    private class SuperAdapter extends BaseQuickAdapter<HonorReward, BaseViewHolder> {

        public SuperAdapter(@Nullable List<HonorReward> data) {
            super(R.layout.item_fragment_supervise, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HonorReward item) {
            // The amount gets a leading plus sign, so an amount of 20 shows as +20.
            helper.setText(R.id.month, item.month)
                    .setText(R.id.date, item.addtime)
                    .setText(R.id.reward, "+" + item.amount);


        }
    }
}
