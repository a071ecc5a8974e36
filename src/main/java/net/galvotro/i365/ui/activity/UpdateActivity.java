/*
 * Shows the fee for the partner application as styled text. The pay button opens PayActivity with
 * the string "1000" and closes this screen.
 */
package net.galvotro.i365.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.util.SpanHelper;

public class UpdateActivity extends BaseActivity {
    @BindView(R.id.update_info)
    TextView updateInfo;


    @OnClick(R.id.bt_pay)
    public void onViewClicked() {
        // Finishing right after the start keeps this screen out of the back stack behind the
        // payment.
        startActivity(0,PayActivity.class,"1000");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "申请分享合伙人";
    }

    @Override
    protected void init() {
        // Styles the two-line fee text with SpanHelper, using a text size read from the
        // my_index_text_size dimension as a whole number of pixels.
        updateInfo.setText(SpanHelper.getMyIndexStr("平台授权使用费\n￥1000.00",
                (int) getResources().getDimension(R.dimen.my_index_text_size)));

    }

}
