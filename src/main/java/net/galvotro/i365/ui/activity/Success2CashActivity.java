/*
 * Confirmation screen that reads a BankCard from the "obj" extra and passes bankCardInfo and
 * cashValue to its displayBean with 3; bt_finish closes it.
 */
package net.galvotro.i365.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.response.BankCard;

public class Success2CashActivity extends BaseActivity {

    @BindView(R.id.cash_value)
    TextView cashValue;
    @BindView(R.id.bank_card_info)
    TextView bankCardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_2cash_success;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "交易记录";
    }

    @Override
    protected void init() {
        // The extra must be present, because it is dereferenced immediately.
        BankCard bankCard = getIntent().getParcelableExtra("obj");
        bankCard.displayBean(getSelf(), 3, bankCardInfo, cashValue);
    }

    @OnClick(R.id.bt_finish)
    public void onViewClicked() {
        finish();
    }
}
