/*
 * Shows companies in three tabbed lists and reloads them when a location update asks for it.
 * init() builds one RecordView per tab and gives them, with the three tab titles, to the ViewPager
 * and TabLayout. update() puts the district name in the location label. When isNeedRequest is set,
 * requestData() sends one company-list request per tab and shows each result in that tab's
 * RecordView. The location label and the search button each open their own activity.
 */
package net.galvotro.i365.ui.fragment;

import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.CompanyAdapter;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.GetRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.behavior.LocationObserver;
import net.galvotro.i365.bean.imp.LocationOb;
import net.galvotro.i365.bean.imp.MultipleDisplayListImp;
import net.galvotro.i365.bean.request.CompanyLocationPageIndex;
import net.galvotro.i365.bean.response.Company;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.ui.activity.CompanySearchActivity;
import net.galvotro.i365.ui.activity.LocationActivity;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RecordView;

public class ThirdFragment extends BaseFragment implements LocationObserver {
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pagers)
    ViewPager pagers;

    /**
     * Relies on companyList from init(). The loop index picks both the request argument and the
     * list that receives the result.
     */
    private void requestData() {
        for (int i = 0; i < 3; i++) {
            // Copied into a final local so the request and the callback below keep this
            // iteration's index.
            final int tab = i;
            GetRequest getRequest = new GetRequest() {
                @Override
                public BaseRequest getRequest() {
                    // Tab 0 sends 6, tab 1 sends 7 and tab 2 sends 8.
                    return new BaseRequest(new CompanyLocationPageIndex(tab + 6), TypeFactory.getType(Config.TYPE_COMPANY), "user-companyList");
                }
            };
            getBaseActivity().handleNoTip(getRequest.getRequest(), new HandleData<List<Company>>() {
                @Override
                public void handle(List<Company> data) {
                    // A new CompanyAdapter for this tab is handed over, together with getRequest,
                    // the tab's RecordView and the data.
                    new MultipleDisplayListImp(new CompanyAdapter(getBaseActivity())).display(getBaseActivity(), getRequest, companyList.get(tab), data);
                }

                @Override
                public void fail() {

                }
            });

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_page;
    }

    /**
     * One list per tab, in the same order as the titles. requestData() indexes it by tab.
     */
    List<RecordView> companyList;

    @Override
    protected void init() {
        companyList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            RecordView view = new RecordView(getBaseActivity());
            view.setDivider(new ColorDrawable(0xf5f5f5));
            float dimension = getResources().getDimension(R.dimen.divider_height);
            view.setDividerHeight((int) dimension);
            companyList.add(view);
        }
        // Titles and views are matched by position, so the first title labels companyList.get(0).
        ListViewsAdapter<RecordView> listViewsAdapter = new ListViewsAdapter<>(new String[]{"市级子公司", "区县子公司", "行业子公司"}, companyList);
        pagers.setAdapter(listViewsAdapter);
        tabs.setupWithViewPager(pagers);

    }

    @OnClick({R.id.location, R.id.bt_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location:
                getBaseActivity().startActivity(LocationActivity.class);
                break;
            case R.id.bt_search:
                getBaseActivity().startActivity(CompanySearchActivity.class);
                break;
        }
    }

    @Override
    public void update(BDLocation location, boolean isNeedRequest) {
        // A district kept in LocationOb takes priority over the one in the new fix. If neither is
        // set, the label is left unchanged.
        if (LocationOb.getDistrict() != null) {
            setText(this.location, LocationOb.getDistrict());
        } else if (location != null && !TextUtils.isEmpty(location.getDistrict())) {
            setText(this.location, location.getDistrict());
        }
        if (isNeedRequest)
            requestData();
    }

}
