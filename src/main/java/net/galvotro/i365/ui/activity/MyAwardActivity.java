/*
 * Shows two swipeable award lists under tabs: index 0 uses GoldenBeanAwardAdapter and index 1 uses
 * CouponAdapter. For each index it builds a RecordView, sends a "Smashing-jlList" request whose
 * TypePageIndex is the index plus one, and fills the list when data arrives, while the list goes
 * into the pager at once. The pager adapter pairs the views with tab titles in the same order, and
 * TabLayout mirrors the pager.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.CouponAdapter;
import net.galvotro.i365.adapter.GoldenBeanAwardAdapter;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.TypePageIndex;
import net.galvotro.i365.bean.response.Award;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordView;

public class MyAwardActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;
    /**
     * Page views in tab order: position 0 for golden beans, position 1 for coupons.
     */
    List<RecordView> awardList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_award;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "我的中奖";
    }

    @Override
    protected void init() {
        BaseInfo baseInfo = getIntent().getParcelableExtra("obj");
        awardList = new ArrayList<>();
        final BaseMultipleAdapter[] adapters = {new GoldenBeanAwardAdapter(getSelf()), new CouponAdapter(getSelf())};

        // The bound 2 must match the adapters array and the two tab titles at the end of init.
        for (int i = 0; i < 2; i++) {
            final RecordView list = new RecordView(getSelf());
            list.setDivider(new ColorDrawable(0xfff5f5f5));
            list.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));

            final int finalI = i;
            // Wrapped in a GetRequest so the display helper gets a request for the same type;
            // finalI + 1 maps page 0 to type 1 and page 1 to type 2.
            final GetRequest request = new GetRequest() {
                @Override
                public BaseRequest getRequest() {
                    return new BaseRequest(new TypePageIndex(finalI + 1), TypeFactory.getType(TYPE_AWARD_RECORD), "Smashing-jlList");
                }
            };
            // Requests are sent inside the loop, before the pager is set, so data may arrive after
            // the views are showing; fail does nothing.
            handleNoTip(request.getRequest(), new HandleData<List<Award>>() {
                @Override
                public void fail() {

                }

                @Override
                public void handle(List<Award> data) {
                    new MultipleDisplayListImp<>(adapters[finalI]).display(getSelf(), request, list, data);
                }
            });

            // Added right away, so the tab exists even while its list is still empty.
            awardList.add(list);
        }

        // Title order matches awardList: "金豆指数" for golden beans first, then coupons.
        pagers.setAdapter(new ListViewsAdapter<RecordView>(new String[]{"金豆指数", "门票及优惠券"}, awardList));
        tabs.setupWithViewPager(pagers);
    }
}
