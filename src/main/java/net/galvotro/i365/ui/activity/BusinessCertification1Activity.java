/*
 * Collects the first page of a business certification form and passes it to
 * BusinessCertification2Activity as a BusinessCertificationRequest. The form holds user type,
 * name, description, industry, province, city, district and street address. The three pickers are
 * OptionsDialog instances over OptionListView pages. The user types are three fixed values, while
 * the industries and the region levels come from the server, so those two dialogs exist only after
 * their requests succeed. The region dialog reports page changes to this activity, which loads
 * each level from the choice on the page before. Each dialog fills its text field when dismissed,
 * and confirm reads the chosen objects straight from the list views.
 */
package net.galvotro.i365.ui.activity;

import android.content.DialogInterface;
import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.OptionListAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.request.BusinessCertificationRequest;
import net.galvotro.i365.bean.request.CateRequest;
import net.galvotro.i365.bean.request.UserType;
import net.galvotro.i365.bean.response.Cate;
import net.galvotro.i365.bean.response.Region;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.OptionListView;
import net.galvotro.i365.widget.OptionsDialog;

public class BusinessCertification1Activity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.shop_name)
    TextInputEditText shopName;
    @BindView(R.id.shop_desc)
    TextInputEditText shopDesc;
    @BindView(R.id.industry_type)
    TextInputEditText industryType;
    @BindView(R.id.shop_region)
    TextInputEditText shopRegion;
    @BindView(R.id.shop_address)
    TextInputEditText shopAddress;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;

    /**
     * Built fresh on each confirm and only handed to the next screen.
     */
    BusinessCertificationRequest request;
    @BindView(R.id.user_type)
    TextInputEditText userType;
    /**
     * Each dialog pairs with its list of pages. Confirm reads these lists again to fetch the
     * selected objects.
     */
    List<OptionListView> userTypeListViews;
    OptionsDialog userTypeDialog;
    List<OptionListView> regionlistViews;
    OptionsDialog regionDialog;
    List<OptionListView> industryTypelistViews;
    OptionsDialog industryTypeDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_business_certification1;
    }

    @Override
    protected void init() {
        // Done on the address field submits the form as if confirm was tapped, but only when the
        // address is non-empty.
        shopAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText())) {
                    onViewClicked(btConfirm);
                    return true;
                }
                return false;
            }
        });
        // The user type dialog is built at once; the other two are built only after their network
        // responses arrive.
        initUserTypeDialog();
        initRegionDialog();
        initIndustryTypeDialog();
    }

    private void initUserTypeDialog() {
        userTypeListViews = new ArrayList<>();
        List<UserType> userTypes = new ArrayList<>();
        // Offers UserType values 3, 4 and 5 as the only choices.
        for (int i = 3; i < 6; i++) {
            userTypes.add(new UserType(i));
        }

        // Confirming the single page closes the dialog, which runs the dismiss listener below.
        userTypeListViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(userTypes, getSelf()), new OptionListView.ConfirmListener() {
            @Override
            public void confirm() {
                userTypeDialog.dismiss();
            }
        }));
        // The third argument is null here, while the region dialog passes this activity to receive
        // page changes.
        userTypeDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{"请选择合伙人类型"}, userTypeListViews), null);
        userTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                UserType selected = (UserType) userTypeListViews.get(0).getObj();
                // Closing without a pick leaves the fields unchanged.
                if (selected == null) return;
                selected.displayBean(getSelf(), 1, userType, shopName, shopDesc);
            }
        });
    }

    private void initRegionDialog() {
        regionlistViews = new ArrayList<>();
        // Loads the first-level list from Region(0). A failure leaves regionDialog null, so clicks
        // on the region field are ignored.
        handleNoTip(new BaseRequest(new Region(0), TypeFactory.getType(TYPE_REGION), "Site-area"), new HandleData<List<Region>>() {
            @Override
            public void handle(List<Region> provinces) {
                regionlistViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(provinces, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        regionDialog.selectPage(1);
                    }
                }));
                // The city page starts with the province list as well. onPageSelected swaps in the
                // cities once page 1 is shown.
                regionlistViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(provinces, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        regionDialog.selectPage(2);
                    }
                }));
                // The district page has no adapter until onPageSelected loads one for page 2.
                regionlistViews.add(new OptionListView(getSelf(), null, new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        regionDialog.dismiss();
                    }
                }));
                regionDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{"省份", "城市", "区县"}, regionlistViews), BusinessCertification1Activity.this);
                regionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        List<Region> beans = new ArrayList<>();
                        // All three levels must be chosen, or the return leaves shopRegion
                        // unchanged. For example, province P, city C and district D give the text
                        // P、C、D.
                        for (OptionListView listView : regionlistViews) {
                            Region region = (Region) listView.getObj();
                            if (region == null) return;
                            beans.add(region);
                        }
                        //拼接字符串
                        shopRegion.setText(beans.get(0).getAreaName() + "、" + beans.get(1).getAreaName() + "、" + beans.get(2).getAreaName());
                    }
                });
            }

            @Override
            public void fail() {

            }
        });
    }

    private void initIndustryTypeDialog() {
        // A failed load leaves industryTypeDialog null, which the click handler checks before
        // showing it.
        handleNoTip(new BaseRequest(new CateRequest(0), TypeFactory.getType(TYPE_CATE), "Industry-pagelist"), new HandleData<List<Cate>>() {
            @Override
            public void handle(List<Cate> cates) {
                industryTypelistViews = new ArrayList<>();
                industryTypelistViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(cates, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        industryTypeDialog.dismiss();
                    }
                }));
                industryTypeDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{"请选择行业类型"}, industryTypelistViews), null);
                industryTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Cate selected = (Cate) industryTypelistViews.get(0).getObj();
                        if (selected == null) return;
                        selected.displayBean(getSelf(), 0, industryType);
                    }
                });
            }

            @Override
            public void fail() {

            }
        });
    }

    @Override
    protected String getTitleName() {
        return "商企认证";
    }

    @Override
    public BaseRequest getRequest() {
        // This screen has no base request; every call here passes its own BaseRequest.
        return null;
    }

    @OnClick({R.id.user_type, R.id.industry_type, R.id.shop_region, R.id.bt_confirm})
    public void onViewClicked(View view) {
        String userTypeStr = userType.getText().toString();
        String shopNameStr = shopName.getText().toString();
        String shopDescStr = shopDesc.getText().toString();
        String industryTypeStr = industryType.getText().toString();
        String shopRegionStr = shopRegion.getText().toString();
        String shopAddressStr = shopAddress.getText().toString();
        switch (view.getId()) {
            case R.id.bt_confirm:
                // The || chain stops at the first empty field, so no later field is checked once
                // one is empty.
                if (isEmpty(userTypeStr, "合伙人类型") || isEmpty(shopNameStr, "名称") || isEmpty(shopDescStr, "简介")||isEmpty(industryTypeStr, "行业类型") || isEmpty(shopRegionStr, "省市区") || isEmpty(shopAddressStr, "详细地址"))
                    return;
                // The request takes the province (page 0) and district (page 2) but not the city.
                // The picker fields are filled only by their dialogs and keep no text when the
                // screen is rebuilt (saveEnabled off), so their text proves a choice exists.
                request = new BusinessCertificationRequest((UserType) userTypeListViews.get(0).getObj(), shopNameStr, (Cate) industryTypelistViews.get(0).getObj(), shopDescStr, (Region) regionlistViews.get(0).getObj(), (Region) regionlistViews.get(2).getObj(), shopAddressStr);
                startActivity(BusinessCertification2Activity.class, request);
                break;
            case R.id.user_type:
                // No null check is needed, since init always creates this dialog.
                userTypeDialog.show();
                break;
            case R.id.industry_type:
                if (industryTypeDialog != null)
                    industryTypeDialog.show();
                break;
            case R.id.shop_region:
                if (regionDialog != null)
                    regionDialog.show();
                break;
        }
    }

    /**
     * Only page selection is used, so the scroll callbacks stay empty.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Page 0 already holds the first-level list. Page n loads the children of the item chosen
        // on page n-1: selecting page 2 queries with the city picked on page 1 and fills the
        // district page.
        if (position > 0) {
            handleNoTip(new BaseRequest(regionlistViews.get(position - 1).getObj(), TypeFactory.getType(TYPE_REGION), "Site-area"), new HandleData<List<Region>>() {
                @Override
                public void handle(List<Region> regions) {
                    // Replaces that page's adapter, so returning to a page loads its list again.
                    regionlistViews.get(position).setOptionAdapter(new OptionListAdapter<>(regions, getSelf()));
                }

                @Override
                public void fail() {

                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
