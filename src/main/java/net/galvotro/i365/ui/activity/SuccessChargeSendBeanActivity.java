/*
 * Payment-success screen that shows the "obj0" string extra in phone and closes when bt_finish is
 * tapped.
 */
package net.galvotro.i365.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;

public class SuccessChargeSendBeanActivity extends BaseActivity {
    @BindView(R.id.phone)
    TextView phone;

    @Override
    public int getLayoutId() {
        return R.layout.success_charge_layout;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "支付成功";
    }

    @Override
    protected void init() {
        // A missing extra gives null, which TextView shows as empty text.
        phone.setText(getIntent().getStringExtra("obj0"));
    }

    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        finish();
    }
}
