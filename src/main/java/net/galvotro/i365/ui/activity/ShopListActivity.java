/*
 * Lists the shops of one category, passed in the intent under "obj", in one of three sort orders.
 * The order field and the category both feed getRequest, so each call to request fetches with the
 * current order. Tapping a filter moves the selected state onto it, sets the order and fetches
 * again. The search icon opens ShopSearchActivity.
 */
package net.galvotro.i365.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.Shop2Adapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.ShopListPageIndex;
import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.util.TypeFactory;

public class ShopListActivity extends BaseActivity {

    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.shop_list)
    ListView shopList;
    /**
     * getTitleName reads this field, so it must be set before the title is requested.
     */
    Cate cate;
    @BindView(R.id.distance_filter)
    TextView distanceFilter;
    /**
     * Starts at "distance asc" to match the distance filter, which init selects first.
     */
    String order = "distance asc";

    /**
     * Holds the selected filter view; init sets it before any click can reach onViewClicked.
     */
    View currentView;

    private void request() {
        handleNoTip(getRequest(), new HandleData<List<Shop>>() {
            @Override
            public void handle(List<Shop> shops) {
                // Each response gets a new adapter, so the list shows only the latest order's
                // results.
                new MultipleDisplayListImp(new Shop2Adapter(getSelf())).display(getSelf(), ShopListActivity.this, shopList, shops);
            }

            @Override
            public void fail() {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
    }

    @Override
    public BaseRequest getRequest() {
        return new BaseRequest(new ShopListPageIndex(order, cate), TypeFactory.getType(TYPE_SHOP_LIST), "shop-pagelist");
    }

    @Override
    protected String getTitleName() {
        return cate.getName();
    }

    @Override
    protected void init() {
        cate = getIntent().getParcelableExtra("obj");
        btRight.setImageResource(R.mipmap.icon_seek);
        btRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ShopSearchActivity.class);
            }
        });
        currentView = distanceFilter;
        currentView.setSelected(true);
        shopList.setDivider(new ColorDrawable(0xf5f5f5));
        shopList.setDividerHeight((int) getResources().getDimension(R.dimen.divider_height));
        // The first fetch uses the default distance order.
        request();

    }


    @OnClick({R.id.distance_filter, R.id.hot_filter, R.id.rate_filter})
    public void onViewClicked(View view) {
        // Clears the old selection before marking the tapped view; tapping the selected filter
        // again just re-selects it and fetches again.
        currentView.setSelected(false);
        currentView = view;
        currentView.setSelected(true);
        switch (view.getId()) {
            case R.id.distance_filter:
                order = "distance asc";
                break;
            case R.id.hot_filter:
                // For example, tapping hot_filter sets "sales desc", and request then fetches with
                // that order.
                order = "sales desc";
                break;
            case R.id.rate_filter:
                order = "comments desc";
                break;
        }
        request();

    }
}
