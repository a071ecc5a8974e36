/*
 * Shows a page with the current district, a category strip and a shop list sorted by distance, and
 * sends scan, location and search taps to other screens. init sets up swipe-to-refresh and loads
 * the categories once. The shop list is fetched only on a pull or when update, the
 * LocationObserver callback, reports data. Both requests go through the hosting activity's
 * handleNoTip, and each success puts a new adapter on the bound view.
 */
package net.galvotro.i365.ui.fragment;

import android.Manifest;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.CateAdapter;
import net.galvotro.i365.adapter.Shop1Adapter;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.behavior.LocationObserver;
import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.bean.imp.MultipleDisplayScrollImp;
import net.galvotro.i365.bean.request.CateRequest;
import net.galvotro.i365.bean.request.ShopLocationPageIndex;
import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.ui.activity.LocationActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.ShopSearchActivity;
import net.galvotro.i365.util.PermissionUtil;
import net.galvotro.i365.util.TypeFactory;

public class SecondFragment extends BaseFragment implements LocationObserver {

    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.cate_list)
    RecyclerView cateList;
    @BindView(R.id.shop_list)
    ListView shopList;
    @BindView(R.id.bt_refresh)
    SwipeRefreshLayout btRefresh;
    /**
     * scroll is handed to MultipleDisplayScrollImp together with shopList, so the shop rows are
     * displayed within this scroll view.
     */
    @BindView(R.id.scroll)
    ScrollView scroll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second_page;
    }


    @Override
    protected void init() {
        // A zero divider height removes the separator lines between shop rows.
        shopList.setDividerHeight(0);
        btRefresh.setColorSchemeResources(R.color.colorPrimary);
        // A pull reloads both categories and shops. The spinner stops on a fixed 1000 ms timer,
        // whenever the two requests return.
        btRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initCateList();
                requestShopList();
                btRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
        // Only categories load here; the shop list waits for update with hasData true or for a
        // pull.
        initCateList();
    }

    /**
     * Asks for category page 1 under the "Industry-pagelist" action and installs a new CateAdapter
     * on each success. fail is empty, so a failed request leaves whatever list was already shown.
     */
    private void initCateList() {
        BaseRequest baseRequest = new BaseRequest(
                new CateRequest(1),
                TypeFactory.getType(Config.TYPE_CATE),
                "Industry-pagelist"
        );
        getBaseActivity().handleNoTip(baseRequest, new HandleData<List<Cate>>() {
            @Override
            public void handle(List<Cate> res) {
                cateList.setAdapter(new CateAdapter(res, getBaseActivity()));
            }

            @Override
            public void fail() {

            }
        });
    }

    private void requestShopList() {


        // The request is held in a GetRequest object because display receives that object as well
        // as the first result.
        final GetRequest request = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                // Shops are requested with the order "distance asc", nearest first.
                return new BaseRequest(
                        new ShopLocationPageIndex("distance asc"),
                        TypeFactory.getType(Config.TYPE_SHOP_LIST),
                        "shop-pagelist");
            }
        };
        getBaseActivity().handleNoTip(request.getRequest(), new HandleData<List<Shop>>() {
            @Override
            public void handle(List<Shop> shops) {
                new MultipleDisplayScrollImp(new Shop1Adapter(getBaseActivity())).display(getBaseActivity(), request, shopList, scroll, shops);
            }

            @Override
            public void fail() {

            }
        });

    }

    @Override
    public void update(BDLocation result, final boolean hasData) {
        if (LocationOb.getDistrict() != null || (result != null && !TextUtils.isEmpty(result.getDistrict())))
            setText(location, LocationOb.getDistrict() == null ? result.getDistrict() : LocationOb.getDistrict());
        if (hasData) {
            requestShopList();
        }
    }

    @OnClick({R.id.bt_scan, R.id.location, R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_scan:
                // The scan screen opens only when requestPermisson returns true for the camera
                // permission. The cast assumes the host activity is a MainActivity.
                if (PermissionUtil.requestPermisson(getBaseActivity(), 5, Manifest.permission.CAMERA)) {
                    ((MainActivity) getBaseActivity()).jump2Scan();
                }
                break;
            case R.id.location:
                getBaseActivity().startActivity(LocationActivity.class);
                break;
            case R.id.bt_search:
                getBaseActivity().startActivity(ShopSearchActivity.class);
                break;
        }
    }

}
