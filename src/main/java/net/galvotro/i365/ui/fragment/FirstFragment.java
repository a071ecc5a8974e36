/*
 * Builds a home tab with a banner carousel, a rotating list of platform notices, a pull-to-refresh
 * list of nearby shops and shortcut buttons to other screens. init configures the refresh layout
 * and sends the banner and notice requests through the host activity's handleNoTip. The shop list
 * waits for update, the location callback, to record coordinates and an area before its first page
 * is requested. Paging state is shared by the load-more handler, the refresh handler and
 * requestShopList's reply, which clears the list on page 1 and appends otherwise. One Handler runs
 * both the delayed refresh endings and the notice rotation.
 */
package net.galvotro.i365.ui.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.AnnouncementAdapter;
import net.galvotro.i365.adapter.BannerAdapter;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.behavior.LocationObserver;
import net.galvotro.i365.bean.event.TabSelectEvent;
import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.bean.request.BannerPageIndex;
import net.galvotro.i365.bean.request.FirstShopListRequest;
import net.galvotro.i365.bean.request.TypePageIndex;
import net.galvotro.i365.bean.response.Banner;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.PlatformNotice;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.ui.activity.AddBankCardActivity;
import net.galvotro.i365.ui.activity.BusinessCertification2Activity;
import net.galvotro.i365.ui.activity.EggActivity;
import net.galvotro.i365.ui.activity.LocationActivity;
import net.galvotro.i365.ui.activity.LoginActivity;
import net.galvotro.i365.ui.activity.MainActivity;
import net.galvotro.i365.ui.activity.MyGIndexActivity;
import net.galvotro.i365.ui.activity.MyShareActivity;
import net.galvotro.i365.ui.activity.MyShopActivity;
import net.galvotro.i365.ui.activity.PlatformNoticeActivity;
import net.galvotro.i365.ui.activity.ShopDetailActivity;
import net.galvotro.i365.ui.activity.ShopSearchActivity;
import net.galvotro.i365.ui.activity.UpdateActivity;
import net.galvotro.i365.util.NetUtils;
import net.galvotro.i365.util.PermissionUtil;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.BaseDialog;
import net.galvotro.i365.widget.GridSpacingItemDecoration;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class FirstFragment extends BaseFragment implements LocationObserver {
    /**
     * These views are assigned by FirstFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.banners)
    RollPagerView   banners;
    @BindView(R.id.fab)
    FloatingActionButton   fab;
    @BindView(R.id.location)
    TextView               location;
    @BindView(R.id.announcement)
    VerticalViewPager      announcement;
    @BindView(R.id.shop_list)
    RecyclerView           shopList;
    @BindView(R.id.scroll)
    NestedScrollView       scroll;
    @BindView(R.id.bt_refresh)
    TwinklingRefreshLayout btRefresh;

    /**
     * handler is created in init and shared by the delayed refresh/load-more endings and the
     * notice rotation; runnable is the current rotation loop, and index counts its steps without
     * ever being reset, so a new notice list continues from the old count.
     */
    Handler  handler;
    Runnable runnable;
    int      index;

    private RecycAdapter adapter;

    Unbinder  unbinder;

    /**
     * PAGE_SIZE doubles as the load-more threshold: fewer shops than this in the adapter means no
     * further page is asked for. mCurrentCount mirrors the adapter size after each reply, and
     * mTotalCount is a fixed cap, so once more than 100 shops are shown load-more switches itself
     * off.
     */
    private static int PAGE_SIZE     = 10;
    private        int mCurrentCount = 0;
    private        int mTotalCount   = 100;
    /**
     * page is the last page requested; load-more increments it before each request, while refresh
     * and the first location reset it to 1.
     */
    private        int page          = 1;
    /**
     * lng, lat and area are filled only by update when isFirst is true, and every shop request
     * after that reads them.
     */
    private        double lng;
    private        double lat;
    private        String area;


    public FirstFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_page;
    }

    @Override
    protected void init() {
        // The handler is created here on the main thread, so every runnable posted to it also runs
        // there.
        handler = new Handler();

        ProgressLayout headerView = new ProgressLayout(getContext());
        btRefresh.setHeaderView(headerView);
        btRefresh.setFloatRefresh(true);
        btRefresh.setOverScrollRefreshShow(false);
        btRefresh.setHeaderHeight(140);
        btRefresh.setMaxHeadHeight(200);
        btRefresh.setOverScrollHeight(170);
        btRefresh.setEnableLoadmore(true);
        headerView.setColorSchemeResources(R.color.color_f63, R.color.Orange, R.color.Yellow, R.color.Green);

        banners.setHintView(new ColorPointHintView(getBaseActivity(), getResources()
                .getColor(R.color.colorPrimary), Color.WHITE));

        // The spinner is started before the listener is attached; the first data load itself comes
        // from the direct calls at the end of init.
        btRefresh.startRefresh();

        btRefresh.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // The decision waits one second and is then made from what is already loaded. For
                // example, 7 shops (fewer than 10) or 110 shops (more than 100) disable load-more;
                // otherwise page rises by one and that page is requested if the network is up.
                // With no network, page stays as it is. finishLoadmore runs in every case, without
                // waiting for the reply.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A view destroyed within the delay is left alone.
                        if (btRefresh == null) {
                            return;
                        }
                        if (adapter.getData().size() < PAGE_SIZE) {
                            btRefresh.setEnableLoadmore(false);
                        }else if(mCurrentCount > mTotalCount){
                            btRefresh.setEnableLoadmore(false);
                        }else {
                            if (NetUtils.isConnected(getBaseActivity())) {
                                page++;
                                requestShopList(page);
                            } else {
                                Toast.makeText(getBaseActivity(), "网络有误", Toast.LENGTH_SHORT).show();
                            }
                        }

                        btRefresh.finishLoadmore();
                    }
                }, 1000);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                initBanner();
                initAnnouncement();
                // Banners, notices and, once update() has given a location, the first page of
                // shops are reloaded; that page's reply replaces the list.
                page = 1;
                if (area != null) {
                    requestShopList(page);
                }
                // The refresh animation ends one second later, whatever the requests return.
                // Load-more is re-enabled because a null reply or a short list may have switched
                // it off.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (btRefresh == null) {
                            return;
                        }
                        btRefresh.finishRefreshing();
                        btRefresh.setEnableLoadmore(true);
                    }
                }, 1000);
            }
        });

        initBanner();
        initAnnouncement();
        initShopList();
    }

    private void initAnnouncement() {
        // Asks for notices with TypePageIndex(25) through the no-tip path; fail is empty, so a
        // failed request leaves the old notices in place.
        getBaseActivity().handleNoTip(new BaseRequest(new TypePageIndex(25), TypeFactory.getType(Config.TYPE_NOTICE_LIST),
                "ads-getnotice"),
                new HandleData<List<PlatformNotice>>() {

                    @Override
                    public void fail() {

                    }

                    @Override
                    public void handle(final List<PlatformNotice> data) {
                        if (null != data && data.size() > 0) {
                            announcement.setAdapter(new AnnouncementAdapter(data));
                            // Cancelling the previous loop first keeps a single rotation running
                            // after repeated refreshes; with only one notice no loop is started at
                            // all.
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }
                            if(data.size() > 1){
                                runnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Pre-increment then modulo wraps the pager. With 3
                                        // notices and index 0, the pages go 1, 2, 0, 1 and so on
                                        // every 3000 ms, and the runnable reposts itself until it
                                        // is removed.
                                        announcement.setCurrentItem(++index % data.size(), true);
                                        handler.postDelayed(this, 3000);
                                    }
                                };
                                handler.postDelayed(runnable, 3000);
                            }
                        }
                    }
                });
    }

    private void initBanner() {
        // A null banner list keeps whatever adapter the carousel already has.
        getBaseActivity().handleNoTip(new BaseRequest(new BannerPageIndex(2), TypeFactory.getType(Config.TYPE_BANNER_LIST),
                "ads-getads"), new HandleData<List<Banner>>() {

            @Override
            public void fail() {

            }

            @Override
            public void handle(List<Banner> list) {
                if (null != list) {
                    banners.setAdapter(new BannerAdapter(banners, list, getBaseActivity()));
                }
            }
        });
    }

    private void initShopList() {
        shopList.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts without data, so the empty-view layout shows until the first shop
        // page arrives.
        adapter = new RecycAdapter(null);
        shopList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empity_view, shopList);
        shopList.addItemDecoration(new GridSpacingItemDecoration(1, 20, false));
        // Nested scrolling is off so the list moves with the surrounding NestedScrollView instead
        // of scrolling on its own.
        shopList.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped Shop is handed to ShopDetailActivity through the host activity's
                // startActivity.
                Shop item = (Shop) adapter.getItem(position);
                getBaseActivity().startActivity(ShopDetailActivity.class, item);
            }
        });
    }

    @OnClick({
            R.id.bt_upgrade, R.id.bt_share, R.id.bt_guarantee, R.id.bt_shop
    })
    public void onBtClicked(final View view) {
        // There are three paths. With no token, a login prompt appears whose confirm opens
        // LoginActivity. A cached BaseInfo jumps at once. Otherwise user info is fetched, cached
        // in UserInfoSingle for later clicks, and the jump is made from the reply. A failed fetch
        // does nothing, so the click then has no effect.
        final BaseInfo baseInfo = UserInfoSingle.getBaseInfo();
        if (getBaseActivity().getToken() == null) {
            new BaseDialog(getBaseActivity(), "登录提示", "您未登录，或登录已失效") {

                @Override
                protected void confirm() {
                    getBaseActivity().startActivity(LoginActivity.class);
                    dismiss();
                }

                @Override
                protected void toCancel() {
                    dismiss();
                }
            }.show();
        } else if (null != baseInfo) {
            jumpSwitch(view, baseInfo);
        } else {
            getBaseActivity().handleNoTip(new BaseRequest(TypeFactory.getType(Config.TYPE_BASE_INFO), "user-myindex"),
                    new HandleData<BaseInfo>() {

                        @Override
                        public void fail() {
                        }

                        @Override
                        public void handle(BaseInfo info) {
                            UserInfoSingle.setBaseInfo(info);
                            jumpSwitch(view, info);
                        }
                    });
        }
    }

    /**
     * Routes by button id using the user type: upgrade and shop send any type below 3 to
     * UpdateActivity, share needs type 1 or more, and guarantee opens MyGIndexActivity with no
     * check.
     */
    private void jumpSwitch(View view, final BaseInfo baseInfo) {
        switch (view.getId()) {
            case R.id.bt_upgrade:
                if (baseInfo.getUsertype() < 3) {
                    getBaseActivity().startActivity(UpdateActivity.class);
                } else {
                    Toast.makeText(getBaseActivity(), "亲，您已经是分享合伙人了", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_share:
                if (baseInfo.getUsertype() >= 1) {
                    getBaseActivity().startActivity(MyShareActivity.class, baseInfo);
                } else {
                    Toast.makeText(getBaseActivity(), "您还未取得分享权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.bt_guarantee:
                getBaseActivity().startActivity(MyGIndexActivity.class);
                break;
            case R.id.bt_shop:
                if (baseInfo.getUsertype() < 3) {
                    getBaseActivity().startActivity(UpdateActivity.class);
                } else {
                    // For type 3 and above, shop_status 3 only shows a message and 1 opens
                    // MyShopActivity with the merchant. Any other status opens
                    // BusinessCertification2Activity when card is 1, otherwise
                    // AddBankCardActivity.
                    if (baseInfo.getShop_status() == 3) {//审核中
                        Toast.makeText(getBaseActivity(), "您的商企认证正在审核中", Toast.LENGTH_SHORT).show();
                    } else if (baseInfo.getShop_status() == 1) {//商家
                        getBaseActivity().startActivity(0, MyShopActivity.class, baseInfo.getMerchant());
                    } else {
                        getBaseActivity().startActivity(baseInfo.getCard() == 1 ? BusinessCertification2Activity.class
                                : AddBankCardActivity.class);
                    }
                }
                break;
        }
    }

    @OnClick({
            R.id.bt_scan, R.id.bt_more, R.id.bt_yp, R.id.fab, R.id.location, R.id.bt_search
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_scan:
                // The camera permission is requested with request code 5, and scanning starts only
                // when the call returns true; the cast requires the host activity to be
                // MainActivity.
                if (PermissionUtil.requestPermisson(getBaseActivity(), 5, Manifest.permission.CAMERA)) {
                    ((MainActivity)getBaseActivity()).jump2Scan();
                }
                break;
            case R.id.bt_more:
                getBaseActivity().startActivity(PlatformNoticeActivity.class);
                break;
            case R.id.bt_yp:
                // Instead of starting an activity, this posts a TabSelectEvent(1) through the host
                // activity.
                getBaseActivity().postEvent(new TabSelectEvent(1));
                break;
            case R.id.fab:
                getBaseActivity().startActivity(EggActivity.class);
                break;
            case R.id.location:
                getBaseActivity().startActivity(LocationActivity.class);
                break;
            case R.id.bt_search:
                getBaseActivity().startActivity(ShopSearchActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The rotation loop reposts itself, so it is removed here to stop it running on after the
        // fragment is destroyed.
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    public void update(BDLocation result, boolean isFirst) {
        // The label shows LocationOb's district when it has one and the result's district
        // otherwise; when neither has a district, the label is left unchanged.
        if(LocationOb.getDistrict() == null && (result == null || TextUtils.isEmpty(result.getDistrict()))){}else {
            setText(this.location,LocationOb.getDistrict() == null ? result.getDistrict() : LocationOb
                    .getDistrict());
        }
        // When isFirst is true, result is dereferenced without a null check, so callers must pass a
        // location with it. area falls back to a fixed district name when neither source has one.
        if(isFirst){
            lng = result.getLongitude();
            lat = result.getLatitude();
            area = LocationOb.getDistrict() == null ?
                    (result.getDistrict() == null ? "福田区" : result.getDistrict()) : LocationOb.getDistrict();
            // A first fix resets paging and empties the list before page 1 is asked for at the new
            // position.
            page = 1;
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestShopList(page);
        }
    }

    private void requestShopList(final int page) {
        // The request object is built and used at once, so it takes the lng, lat and area current
        // at this call; shops are asked for sorted by "sales desc".
        GetRequest request = new GetRequest() {
            @Override
            public BaseRequest getRequest() {
                return new BaseRequest(new FirstShopListRequest(lng,lat,area, "sales desc",page), TypeFactory.getType(Config.TYPE_SHOP_LIST), "shop-pagelist");
            }
        };

        // The page parameter shadows the field, so the reply is judged by the page it was sent
        // for, even if the field has changed in the meantime.
        getBaseActivity().handleNoTip(request.getRequest(), new HandleData<List<Shop>>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(List<Shop> list) {
                // A null list is taken as the end of the data. An empty list is appended normally
                // and leaves mCurrentCount unchanged. Page 1 replaces the shops shown.
                if (list == null){
                    btRefresh.setEnableLoadmore(false);
                    Toast.makeText(getBaseActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                }else {
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    adapter.addData(list);
                    // This count is what the load-more handler compares with mTotalCount.
                    mCurrentCount = adapter.getData().size();
                }
            }
        });
    }

    /**
     * Shop rows use layout item_shop1. convert looks up the row's six views and leaves filling
     * them to Shop.displayBean, passing 0 as its second argument.
     */
    private class RecycAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {

        public RecycAdapter(@Nullable List<Shop> data) {
            super(R.layout.item_shop1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Shop item) {
            ImageView imageView = helper.getView(R.id.shop_img);
            TextView name = helper.getView(R.id.shop_name);
            TextView rate = helper.getView(R.id.shop_rate);
            TextView price = helper.getView(R.id.shop_price);
            TextView address = helper.getView(R.id.shop_address);
            TextView distance = helper.getView(R.id.shop_distance);
            item.displayBean(getBaseActivity(), 0, imageView, name, rate, price, address, distance);
        }


    }
}
