/*
 * Shows a submitted charge application using the "obj0", "obj1" and "obj3" string extras and the
 * int stored under "applyBean"; bt_finish closes the screen.
 */
package net.galvotro.i365.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.util.SPUtils;

public class SuccessChargeActivity extends BaseActivity {

    @BindView(R.id.cash_value)
    TextView cashValue;
    @BindView(R.id.silver_bean_index)
    TextView silverBeanIndex;
    @BindView(R.id.pay_method)
    TextView payMethod;
    @BindView(R.id.award_bean_index)
    TextView awardBeanIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_success;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "申请信息";
    }

    @Override
    protected void init() {
        // Read from stored preferences rather than the intent, and turned into text with +"",
        // because setText with a bare int would be taken as a resource id.
        int applyBean = SPUtils.readInt(this,"applyBean");
        cashValue.setText(getIntent().getStringExtra("obj0"));
        awardBeanIndex.setText(getIntent().getStringExtra("obj1"));
        silverBeanIndex.setText(applyBean+"");
        payMethod.setText(getIntent().getStringExtra("obj3"));
    }

    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        finish();
    }
}
