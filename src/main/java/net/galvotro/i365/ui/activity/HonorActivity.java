/*
 * Shows the honor-supervisor screen. init first builds the Gson type for BaseResponse<Honor> that
 * getRequest needs, then sends the "dd-info" request. The result fills the header views, is kept
 * for the grade button and is posted as an event. A two-tab pager holds a supervision-info
 * fragment and a service-department fragment. onStart queues a reflection-based resize of the tab
 * indicators that runs after the tabs are laid out.
 */
package net.galvotro.i365.ui.activity;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.NewFragAdpter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.Honor;
import net.galvotro.i365.ui.fragment.ServiceDepartment;
import net.galvotro.i365.ui.fragment.SuperviseInformationFragment;

public class HonorActivity extends BaseActivity {

    @BindView(R.id.container)
    AutoLinearLayout mContainer;
    @BindView(R.id.honor_name)
    TextView mHonorName;
    @BindView(R.id.img_global)
    ImageView mGlobal;
    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * The title order must match the order of the fragments added to list in init, because
     * NewFragAdpter pairs them by position.
     */
    String[] titles = new String[]{"督导信息", "服务部门"};
    private List<Fragment> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_honor;
    }

    @Override
    public BaseRequest getRequest() {
        // type is assigned in init, so calling this before init builds a request with a null type.
        return new BaseRequest(type, "dd-info");
    }

    @Override
    protected String getTitleName() {
        return "荣誉督导";
    }

    private Honor honor;
    private Type type;

    @Override
    protected void init() {
        // The anonymous TypeToken subclass keeps the full generic type BaseResponse<Honor>, which
        // Gson needs in order to build the nested Honor.
        type = new TypeToken<BaseResponse<Honor>>() {
        }.getType();
        handleNoTip(getRequest(), new HandleData<Honor>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(Honor result) {
                // The result is saved for onClick; until the response arrives honor is null.
                honor = result;
                result.displayBean(getSelf(), 0, mContainer, mHonorName, mGlobal);
                // The Honor object is also handed to event subscribers so other screens can use
                // the same data.
                postEvent(result);
            }
        });
        list.add(new SuperviseInformationFragment());
        list.add(new ServiceDepartment());
        mViewPager.setAdapter(new NewFragAdpter(getSupportFragmentManager(), list, titles));
        mTab.setupWithViewPager(mViewPager);
    }

    @OnClick(R.id.honor)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.honor:
                // A tap before the response has arrived is ignored instead of opening the
                // promotion screen without a grade.
                if (honor != null) {
                    startActivity(0, SupervisorPromotionActivity.class, String.valueOf(honor.grade));
                }
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //将该方法加入消息队列
        mTab.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(mTab, 50, 50);
            }
        });
    }

    /**
     * Reads TabLayout's private mTabStrip field by reflection and resets every tab view inside it
     * to zero padding, equal width and the given side margins. Margins are converted from dp using
     * the system display metrics; for example, 50 dp at density 2.0 becomes 100 px on each side.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip's width evenly among the tabs, whatever
            // their text length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            // invalidate asks each tab view to redraw with its new layout.
            child.invalidate();
        }
    }

    /**
     * Page count comes from titles and the pages from list, so the two arrays must have the same
     * length.
     */
    private class HonorAdapter extends FragmentPagerAdapter {
        @Override
        public int getCount() {
            return titles.length;
        }

        public HonorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
