/*
 * Collects a phone number and an email and checks that neither is empty. It then sends them under
 * the action code Merchant-addMerchant. On success it posts a BaseInfoEvent and moves on to
 * CheckingActivity; fail() adds nothing.
 */
package net.galvotro.i365.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.request.ApplyCodeRequest;

/**
 * Applies for the merchant payment QR code; once sent, the application waits for review.
 */
public class ApplyMerchantCodeActivity extends BaseActivity {
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.email)
    EditText email;

    @Override
    protected String getTitleName() {
        return "申请商家收款码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_merchant_code;
    }

    @Override
    public BaseRequest getRequest() {
        // The field text is read when getRequest is called, so it must run after the views are
        // bound, as it does from the click.
        return new BaseRequest(new ApplyCodeRequest(phone.getText().toString(), email.getText().toString()), "Merchant-addMerchant");
    }

    @Override
    protected void init() {
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // The || stops at the first empty value, so the email is checked only once the phone is
        // filled.
        if (isEmpty(phone.getText().toString(), "手机号") || isEmpty(email.getText().toString(), "邮箱")) {
            return;
        }
        // The reply data is unused, so it is taken as a plain Object.
        handleWithTip(getRequest(), new HandleData<Object>() {
            @Override
            public void handle(Object o) {
                // The user summary reloads, so the merchant row shows the review state too.
                postEvent(new BaseInfoEvent());
                startActivityAndFinish(CheckingActivity.class);
            }

            @Override
            public void fail() {
            }
        });
    }
}
