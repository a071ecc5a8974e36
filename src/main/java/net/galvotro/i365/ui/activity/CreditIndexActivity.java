/*
 * Shows two credit index values. On start, init sends the screen's single request and hands the
 * returned CreditIndex to displayBean together with the bank and platform text views, which it
 * fills.
 */
package net.galvotro.i365.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.response.CreditIndex;
import net.galvotro.i365.util.TypeFactory;

public class CreditIndexActivity extends BaseActivity {
    @BindView(R.id.bank_credit_index)
    TextView bankCreditIndex;
    @BindView(R.id.platform_credit_index)
    TextView platformCreditIndex;


    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_index;
    }

    @Override
    protected String getTitleName() {
        return "信用指数";
    }

    @Override
    public BaseRequest getRequest() {
        // The response type comes from TypeFactory for TYPE_CREDIT_INDEX, so the reply can be read
        // as the CreditIndex that the handler in init expects.
        return new BaseRequest(TypeFactory.getType(TYPE_CREDIT_INDEX), "Smashing-credit");
    }

    @Override
    protected void init() {
        handleNoTip(getRequest(),new HandleData<CreditIndex>() {
            @Override
            public void handle(CreditIndex creditIndex) {
                creditIndex.displayBean(getSelf(),0,bankCreditIndex,platformCreditIndex);
            }

            @Override
            public void fail() {

            }
        });
    }
}
