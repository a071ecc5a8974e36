/*
 * Shows one shop, passed in the launching intent under "obj". Its basic fields appear at once; a
 * detail request then fills an image carousel and the introduction text. Below these, three
 * fragment pages sit under tabs. The toolbar and back button are resized and shifted so they sit
 * below the status bar. getRequest reads the shop field, so it only works after init has assigned
 * it.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.NewFragAdpter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.ShopInfoPageIndex;
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.bean.response.ShopDetail;
import net.galvotro.i365.config.App;
import net.galvotro.i365.ui.fragment.ShopCommentFragment;
import net.galvotro.i365.ui.fragment.ShopInfoFragment;
import net.galvotro.i365.ui.fragment.ShopSaleFragment;
import net.galvotro.i365.util.TypeFactory;

public class ShopDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.shop_img)
    RollPagerView shopImg;
    @BindView(R.id.shop_name)
    TextView shopName;
    @BindView(R.id.shop_tabs)
    TabLayout shopTabs;
    @BindView(R.id.shop_pager)
    ViewPager shopPager;
    @BindView(R.id.bt_gopay)
    TextView goPay;
    @BindView(R.id.back_layout)
    AutoFrameLayout layout;
    @BindView(R.id.shop_introduction)
    TextView description;

    /**
     * Set only in init, from the intent extra; the detail request is built from it.
     */
    Shop shop;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_shop_detail;
    }

    @Override
    public BaseRequest getRequest() {
        // Builds the detail request from the current shop; while shop is still null it would carry
        // no shop.
        return new BaseRequest(new ShopInfoPageIndex(shop), TypeFactory.getType(TYPE_SHOP_DETAIL), "Shop-shopInfo");
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void init() {
        // The launching intent must carry a Shop under "obj"; without one, shop is null and the
        // next line throws.
        shop = getIntent().getParcelableExtra("obj");
        shop.displayBean(getSelf(), 1, shopImg, shopName);
        //描述
        handleNoTip(getRequest(), new HandleData<ShopDetail>() {

            @Override
            public void handle(ShopDetail shopDetail) {
                // A null detail leaves the carousel without an adapter and the description unset.
                if (shopDetail != null) {
                    List<String> imgs = shopDetail.getShop_img();
                    // The carousel pages come from the fetched image URL list, one page per URL.
                    MyLoopPagerAdapter pagerAdapter = new MyLoopPagerAdapter(shopImg, imgs);
                    shopImg.setAdapter(pagerAdapter);
                    // Passing no hint view means the carousel draws no page indicator.
                    shopImg.setHintView(null);
                    shopDetail.displayBean(getSelf(), 3, description);
                }
            }

            @Override
            public void fail() {

            }
        });
        // The fragment order must match the title array below: sale gets "商品", comment gets "评价",
        // info gets "商家信息". Reordering one without the other mislabels the tabs.
        List<BaseFragment> fragments = new ArrayList<>();
        ShopCommentFragment shopCommentFragment = new ShopCommentFragment();
        ShopSaleFragment shopSaleFragment = new ShopSaleFragment();
        ShopInfoFragment shopInfoFragment = new ShopInfoFragment();
        fragments.add(shopSaleFragment);
        fragments.add(shopCommentFragment);
        fragments.add(shopInfoFragment);
        NewFragAdpter fragAdpter = new NewFragAdpter(getSupportFragmentManager(), fragments, new String[]{"商品", "评价", "商家信息"});
        shopPager.setAdapter(fragAdpter);
        // The tabs are built from the pager's adapter, so the adapter has to be set on the line
        // above first.
        shopTabs.setupWithViewPager(shopPager);
        // Registers this activity as the page listener; its three callbacks below do nothing.
        shopPager.addOnPageChangeListener(this);
        //关于沉浸式状态栏
        toolbar.getLayoutParams().height = (int) (App.statusBarHeight + getResources().getDimension(R.dimen.title_bar_height));
        // These fresh params replace any set in the layout file. The top margin pushes the back
        // button below the status bar, and the left margin insets it.
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = App.statusBarHeight;
        params.leftMargin = (int) getResources().getDimension(R.dimen.indicator_margin);
        layout.setLayoutParams(params);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Feeds URL strings to the looping carousel; getRealCount gives the number of distinct pages.
     */
    private class MyLoopPagerAdapter extends LoopPagerAdapter {
        private List<String> url;

        public MyLoopPagerAdapter(RollPagerView viewPager, List<String> url) {
            super(viewPager);
            this.url = url;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // Each call creates a new ImageView and starts an asynchronous Glide load into it.
            ImageView view = new ImageView(container.getContext());
            Glide.with(container.getContext())
                    .load(url.get(position))
                    .crossFade()

                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view);

            // Glide crops the bitmap itself; FIT_XY then stretches that result to the view's
            // bounds.
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public int getRealCount() {
            return url.size();
        }
    }


    @OnClick({R.id.bt_gopay, R.id.back_layout})
    public void onViewClicked(View view) {
        // Only back_layout has an action here; a click on bt_gopay reaches default and does
        // nothing.
        switch (view.getId()) {
            case R.id.back_layout:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private float preX;
}
