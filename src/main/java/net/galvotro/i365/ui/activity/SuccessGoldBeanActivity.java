package net.galvotro.i365.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.request.ChangeBeanRequest;

/**
 * Shows the result of a gold bean conversion from the ChangeBeanRequest passed under "obj".
 */
public class SuccessGoldBeanActivity extends BaseActivity {

    @BindView(R.id.cash_value)
    TextView cashValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_bean_success;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "转换成功";
    }

    @Override
    protected void init() {
        // "obj" must hold a ChangeBeanRequest. Without it, request is null and the next line
        // throws.
        ChangeBeanRequest request = getIntent().getParcelableExtra("obj");
        // The net amount label of the conversion screen, e.g. "￥95.00".
        cashValue.setText(request.getCashIndex());
    }

    /**
     * The finish button only closes this screen.
     */
    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        finish();
    }
}
