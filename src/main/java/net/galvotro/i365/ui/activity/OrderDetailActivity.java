/*
 * Shows the details of one order, passed as the "obj" intent extra, and opens a rating screen for
 * it. init stores the order, and getRequest needs it because it uses the order's id. Each onResume
 * fetches the order's details and gives them to OrderDetail.displayBean along with all the bound
 * views. As a result, the screen refreshes whenever it becomes visible again, including on return
 * from RateActivity.
 */
package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.OrderDetailRequest;
import net.galvotro.i365.bean.response.Order;
import net.galvotro.i365.bean.response.OrderDetail;
import net.galvotro.i365.util.TypeFactory;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.bt_shop)
    FrameLayout btShop;
    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_rate)
    TextView shopRate;
    @BindView(R.id.shop_price)
    TextView shopPrice;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.shop_distance)
    TextView shopDistance;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.trade_time)
    TextView tradeTime;
    @BindView(R.id.check_time)
    TextView checkTime;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.award_index)
    TextView awardIndex;
    @BindView(R.id.bt_rate)
    View btRate;

    /**
     * Assigned only in init; getRequest and onViewClicked both dereference it, so init must run
     * first.
     */
    Order order;

    @Override
    protected String getTitleName() {
        return "订单详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public BaseRequest getRequest() {
        // Builds the details request from the stored order's id; it throws if order is still null.
        return new BaseRequest(new OrderDetailRequest(order.getId()), TypeFactory.getType(TYPE_ORDER_DETAIL), "order-getinfo");
    }

    @Override
    protected void init() {
        order = getIntent().getParcelableExtra("obj");
    }

    @Override
    protected void onResume() {
        // Fetches on every resume rather than once in init, so the details stay current; a failed
        // fetch leaves the previous display untouched.
        handleNoTip(getRequest(), new HandleData<OrderDetail>() {
            @Override
            public void handle(OrderDetail orderDetail) {
                orderDetail.displayBean(getSelf(), 0, shopName, btShop, shopImg, shopRate, shopPrice, shopAddress, shopDistance, mark, orderNo, tradeTime, checkTime, orderMoney, awardIndex, btRate);
            }

            @Override
            public void fail() {

            }
        });
        super.onResume();
    }

    @OnClick(R.id.bt_rate)
    public void onViewClicked() {
        // Hands the same order object to RateActivity.
        startActivity(RateActivity.class, order);
    }
}
