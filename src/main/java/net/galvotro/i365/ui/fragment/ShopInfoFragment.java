/*
 * Shows a shop's phone, address and details from the activity's shop-detail request, and offers
 * dial and map buttons. init stores a geo: Uri built from the detail's latitude and longitude for
 * the map button. Until that reply arrives, uri stays null and a map tap does nothing.
 */
package net.galvotro.i365.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.ShopDetail;

public class ShopInfoFragment extends BaseFragment {
    @BindView(R.id.shop_phone)
    TextView shopPhone;
    @BindView(R.id.shop_address)
    TextView shopAddress;
    @BindView(R.id.shop_detail)
    TextView shopDetail;
    Uri uri;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_info;
    }

    @Override
    protected void init() {
        getBaseActivity().handleNoTip(getBaseActivity().getRequest(), new HandleData<ShopDetail>() {
            @Override
            public void handle(ShopDetail res) {
                // Example: lat 31.2 and lng 121.5 give "geo:31.2,121.5", which ACTION_VIEW passes
                // to a map app.
                uri = Uri.parse("geo:" + res.getLat() + "," + res.getLng());
                res.displayBean(getBaseActivity(), 0, shopPhone, shopAddress, shopDetail);
            }

            @Override
            public void fail() {

            }
        });
    }

    @OnClick({R.id.bt_dial, R.id.bt_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_dial:
                // The number is read back from shopPhone's displayed text, so it is whatever
                // displayBean wrote there. ACTION_DIAL only opens the dialer with that number.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone.getText())));
                break;
            case R.id.bt_map:

                if (uri != null)
                    getBaseActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
        }
    }
}
