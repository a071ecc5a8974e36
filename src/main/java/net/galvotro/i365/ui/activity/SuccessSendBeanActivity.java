package net.galvotro.i365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.request.SendBeanRequest;

/**
 * Shows the customer that silver beans were sent to, from the SendBeanRequest passed under "obj";
 * "tradeProof" tells that the order waits for its trade proof to be reviewed.
 */
public class SuccessSendBeanActivity extends BaseActivity {
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.tip)
    TextView tip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_bean_success;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "赠送成功";
    }

    @Override
    protected void init() {
        // "obj" must hold a SendBeanRequest. If it is absent, request is null and the phone line
        // throws.
        SendBeanRequest request = getIntent().getParcelableExtra("obj");
        phone.setText(request.getPhone());
        // The tip shows only when "tradeProof" is true; a missing extra counts as false.
        tip.setVisibility(getIntent().getBooleanExtra("tradeProof", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * The finish button just closes the screen.
     */
    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        finish();
    }
}
