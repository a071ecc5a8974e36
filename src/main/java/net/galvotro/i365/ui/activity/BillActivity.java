/*
 * Builds one ListView per tab, loads the first page of each right away, and shows them in a
 * ViewPager linked to the TabLayout. TITLES, CODES and TYPES are indexed by the same tab number,
 * so tab i is sent under CODES[i] and its reply is parsed with TYPES[i]. Each load hands a fresh
 * adapter, its request and the rows to MultipleDisplayListImp. receiveProofEvent reloads the
 * orders tab.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.IncomeRecordAdapter;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.response.MyShopInfoNew;
import net.galvotro.i365.bean.response.ShopOrderRecord;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.util.TypeFactory;

import org.greenrobot.eventbus.Subscribe;

/**
 * The shop's records, one tab each: orders, income, top-ups and withdrawals. The "index" extra
 * picks the tab shown first, and the "obj" MyShopInfoNew fills the totals.
 */
public class BillActivity extends BaseActivity {

    /**
     * The four parallel arrays must keep the same order. The loop runs over TITLES.length, so a
     * shorter CODES or TYPES throws when that tab is loaded.
     */
    private static final String[] TITLES = {"订单", "收益", "充值", "提现"};
    private static final String[] CODES = {Config.SHOP_ORDER_RECORD, Config.INCOME_LIST,
            Config.SHOP_CHARGE_RECORD, Config.TOCASH_LIST};
    /**
     * These are the type numbers passed to TypeFactory.getType, one per tab in TITLES order.
     */
    private static final int[] TYPES = {42, 51, 43, 53};

    @BindView(R.id.sales_total)
    TextView salesTotal;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;

    /**
     * The list at index i is tab i's list. load looks it up by tab, so the order here must match
     * TITLES.
     */
    private final List<ListView> lists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "账单";
    }

    @Override
    protected void init() {
        MyShopInfoNew info = getIntent().getParcelableExtra("obj");
        // Without an obj extra, the totals keep whatever the layout shows.
        if (info != null) {
            info.displayBean(getSelf(), 1, salesTotal, amount);
        }
        // Each list is added before load(i), so lists.get(tab) in the reply handler always finds
        // it.
        for (int i = 0; i < TITLES.length; i++) {
            ListView list = new ListView(getSelf());
            list.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
            lists.add(list);
            load(i);
        }
        pagers.setAdapter(new ListViewsAdapter<>(TITLES, lists));
        tabs.setupWithViewPager(pagers);
        // The default of 0 opens the orders tab. ViewPager clamps an out-of-range index to the
        // first or last tab.
        pagers.setCurrentItem(getIntent().getIntExtra("index", 0));
    }

    /** ProofActivity posts the order whose proof it uploaded: the orders tab is loaded again. */
    @Subscribe
    public void receiveProofEvent(ShopOrderRecord record) {
        // The orders tab starts again from a new request and a new adapter, so the other tabs are
        // not touched.
        load(0);
    }

    /** Loads the first page of this tab into its list, through a new adapter. */
    private void load(final int tab) {
        // Tab 1 (income) gets IncomeRecordAdapter. Tab 0 gets order rows, and tabs 2 and 3 get
        // record rows. For example, tab 3 builds RecordAdapter with order false.
        final MultipleDisplayListImp<List> display = new MultipleDisplayListImp<>(tab == 1
                ? new IncomeRecordAdapter(getSelf()) : new RecordAdapter(getSelf(), tab == 0));
        // Each getRequest call builds a new request with a fresh PageIndex. The wrapper is passed
        // to display along with the rows.
        final GetRequest request = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                return new BaseRequest<>(new PageIndex(), TypeFactory.getType(TYPES[tab]), CODES[tab]);
            }
        };
        handleNoTip(request.getRequest(), new HandleData<List>() {
            @Override
            public void handle(List records) {
                // The list is raw because the element type is chosen at runtime by TypeFactory.
                // The adapter's rows are used only as beans.
                display.display(getSelf(), request, lists.get(tab), records);
            }

            @Override
            public void fail() {
            }
        });
    }

    /**
     * Rows of orders (item_bill_order: time, status, payer, money, silver beans, action) or of
     * top-ups and withdrawals (item_bill_record: time, status, amount), drawn by each record.
     */
    static class RecordAdapter extends BaseMultipleAdapter<BaseAdapterBean> {

        /**
         * Chooses both the row layout and the set of view ids handed to each bean.
         */
        private final boolean order;

        RecordAdapter(BaseActivity context, boolean order) {
            super(context);
            this.order = order;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ids are passed by position, so their order must match what displayBean expects:
            // six views for orders, three for records.
            int[] ids = order ? new int[]{R.id.time, R.id.mark, R.id.title1, R.id.value1, R.id.value2, R.id.bt_cancel}
                    : new int[]{R.id.time, R.id.status, R.id.value};
            // An adapter draws only one layout, so any recycled row already has the right views.
            if (convertView == null) {
                // With a null parent, the layout's root layout params are not applied.
                convertView = layoutInflater.inflate(order ? R.layout.item_bill_order : R.layout.item_bill_record, null);
            }
            // Every row bean must implement DisplayBean, or the cast below throws
            // ClassCastException.
            View[] views = new View[ids.length];
            for (int i = 0; i < ids.length; i++) {
                // An id missing from the layout leaves a null entry in the array.
                views[i] = convertView.findViewById(ids[i]);
            }
            ((DisplayBean) getItem(position)).displayBean(context, 0, views);
            return convertView;
        }
    }
}
