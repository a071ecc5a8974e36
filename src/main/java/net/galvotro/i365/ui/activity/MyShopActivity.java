/*
 * Shows the shop dashboard: request() fetches the shop summary, fills the header figures and an
 * optional latest-order panel, and keeps the fetched object in shopInfoNew so the record buttons
 * can hand it to BillActivity. The fetch runs on every onResume and again on each pull-to-refresh,
 * so the figures are reloaded after returning from any screen this one opens. init() must run
 * before refresh works, because it creates the Handler and the refresh listener. The share button
 * depends on the "obj0" string extra of the launching Intent.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.MyShopInfoNew;
import net.galvotro.i365.bean.response.ShopOrderRecord;
import net.galvotro.i365.util.TypeFactory;

public class MyShopActivity extends BaseActivity
{
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.refresh)
    SwipeRefreshLayout btRefresh;
    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.income_value)
    TextView incomeValue;
    @BindView(R.id.left_index)
    TextView leftIndex;
    @BindView(R.id.main_index)
    TextView mainIndex;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.new_income)
    LinearLayout newIncome;
    @BindView(R.id.new_record_time)
    TextView newRecordTime;
    @BindView(R.id.right_index)
    TextView rightIndex;
    @BindView(R.id.silver_bean_index)
    TextView silverBeanIndex;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.to_cash_index)
    TextView toCashIndex;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.value2)
    TextView value2;
    /**
     * Created in init(); used only to stop the refresh spinner after a fixed delay.
     */
    Handler handler;
    /**
     * Latest successful response, which stays null until the first one arrives; jump2Record
     * forwards it as the "obj" extra.
     */
    MyShopInfoNew shopInfoNew;

    /**
     * Opens BillActivity with a start index: 0 from the bill and order buttons, 1 from income
     * records, 2 from charge records.
     */
    private void jump2Record(int index)
    {
        Intent intent = new Intent(getSelf(), BillActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("obj", shopInfoNew);
        startActivity(intent);
    }

    private void request()
    {
        handleNoTip(getRequest(), new HandleData<MyShopInfoNew>()
        {
            @Override
            public void handle(final MyShopInfoNew shopInfo)
            {
                shopInfoNew = shopInfo;
                ShopOrderRecord orderRecord = shopInfo.getOrder();
                // The panel appears only when an order exists and isEmpty() is false; otherwise
                // GONE removes it from the layout instead of leaving blank space.
                if (orderRecord != null && !orderRecord.isEmpty())
                {
                    newIncome.setVisibility(View.VISIBLE);
                    orderRecord.displayBean(getSelf(), 0, newRecordTime, mark, title1, value1, value2, btCancel);
                }
                else
                {
                    newIncome.setVisibility(View.GONE);
                }
                shopInfo.displayBean(getSelf(), 0, tvTitle, mainIndex, leftIndex, rightIndex, incomeValue, toCashIndex, silverBeanIndex);
            }

            // A failed load leaves the views showing whatever they last showed.
            @Override
            public void fail()
            {
            }
        });
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_my_shop;
    }

    @Override
    public BaseRequest getRequest()
    {
        return new BaseRequest(TypeFactory.getType(TYPE_MY_SHOP_INFO_NEW), "Smashing-shopHome");
    }

    @Override
    protected String getTitleName()
    {
        return "";
    }

    @Override
    protected void init()
    {
        handler = new Handler();
        // The share icon is shown only when the "obj0" extra is longer than one character: "ab"
        // (length 2) shows it and "a" hides it. The same string is passed on when the icon is
        // tapped.
        if (getIntent().getStringExtra("obj0").length() > 1)
        {
            btRight.setImageResource(R.mipmap.icon_code);
        }
        else
        {
            btRight.setVisibility(View.GONE);
        }
        btRefresh.setColorSchemeResources(R.color.colorPrimary);
        btRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                request();
                // The spinner is stopped 1000 ms after the pull whether or not the response has
                // arrived, so it does not wait on the network.
                handler.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        btRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void onResume()
    {
        // Loading here rather than in init() refreshes the figures each time the user comes back
        // from a screen this one started.
        request();
        super.onResume();
    }

    @OnClick({R.id.bt_bill, R.id.bt_order, R.id.bt_income_record, R.id.bt_2cash, R.id.bt_charge_record, R.id.bt_charge, R.id.bt_send, R.id.bt_right})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.bt_bill:
            case R.id.bt_order:
                jump2Record(0);
                break;
            case R.id.bt_income_record:
                jump2Record(1);
                break;
            case R.id.bt_2cash:
                startActivity(IncomeToCashActivity.class);
                break;
            case R.id.bt_charge_record:
                jump2Record(2);
                break;
            case R.id.bt_charge:
                startActivity(ChargeActivity.class);
                break;
            case R.id.bt_send:
                startActivity(SendBeanActivity.class);
                break;
            case R.id.bt_right:
                startActivity(0, ShopShareActivity.class, getIntent().getStringExtra("obj0"));
                break;
        }
    }
}
