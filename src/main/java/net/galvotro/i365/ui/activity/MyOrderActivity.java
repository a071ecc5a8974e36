/*
 * Shows the user's orders in three swipeable tabs, each a RecordView filled by its own order-list
 * request. init builds the three lists and sends one request per list, with a status code from
 * types at the same index as the tab title. Only when a response arrives does it create that
 * list's OrderAdapter and store it in adapters. The page-change callback records the selected tab
 * in index, and receiveRateEvent uses it to tell that tab's adapter to change state.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.OrderAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.RateStateEvent;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.OrderPageIndex;
import net.galvotro.i365.bean.response.Order;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordView;

import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;
    List<View> headers;
    List<RecordView> listViews;

    /**
     * Slot i belongs to the list on page i and stays null until that list's first response has
     * been handled.
     */
    OrderAdapter[] adapters =new OrderAdapter[3];
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "我的消费订单";
    }

    @Override
    protected void init() {
        headers = new ArrayList<>();
        listViews = new ArrayList<>();
        pagers.addOnPageChangeListener(this);
        // Index i ties a status code to the i-th list and the i-th tab title: 2 goes with 已完成, 3
        // with 待审核 and 4 with 不通过.
        final int[] types = new int[]{2, 3,4};
        for (int i = 0; i < 3; i++) {
            final RecordView listView = new RecordView(getSelf());
            listView.setDivider(new ColorDrawable(16119285));
            listView.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
            // A final copy of the loop counter is needed so the anonymous classes below can
            // capture it.
            final int finalI = i;
            // The same GetRequest object is later handed to MultipleDisplayListImp together with
            // the data, so the display code holds a way to build this list's request again.
            final GetRequest request = new GetRequest() {
                @Override
                public BaseRequest getRequest() {
                    return new BaseRequest(new OrderPageIndex(types[finalI]), TypeFactory.getType(TYPE_ORDER_LIST), "order-myOrder");
                }
            };
            handleNoTip(request.getRequest(), new HandleData<List<Order>>() {
                @Override
                public void handle(List<Order> data) {
                    OrderAdapter adapter = new OrderAdapter(getSelf());
                    adapters[finalI] = adapter;
                    new MultipleDisplayListImp(adapter).display(getSelf(), request, listView, data);
                }

                @Override
                public void fail() {

                }
            });
            // Lists are added in loop order, so page position i matches types[i] and adapters[i]
            // whatever order the responses arrive in.
            listViews.add(listView);
        }
        pagers.setAdapter(new ListViewsAdapter<>(new String[]{"已完成", "待审核","不通过"}, listViews));
        tabs.setupWithViewPager(pagers);
    }

    /**
     * Starts at 0, which matches the first page the ViewPager shows before any selection callback
     * fires.
     */
    int index;
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        index = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe
    public void receiveRateEvent(RateStateEvent event) {
        adapters[index].changeState();
    }
}
