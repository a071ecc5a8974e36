/*
 * Converts gold beans into a cash amount. init fetches the conversion info; its handler shows the
 * available beans, stores info and only then starts watching the amount field, so afterTextChanged
 * has info to price against. Each edit trims the amount to two decimals and fills the tax and
 * net-amount texts. Confirm checks the amount and pay password, sends the conversion with the
 * displayed net amount, and on success posts a BaseInfoEvent and moves to the success screen. A
 * PayPwdEvent fills the password field.
 */
package net.galvotro.i365.ui.activity;

import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.event.PayPwdEvent;
import net.galvotro.i365.bean.request.ChangeBeanRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.ChangeGoldenBeanInfo;
import net.galvotro.i365.util.MathUtil;
import net.galvotro.i365.util.TypeFactory;

import org.greenrobot.eventbus.Subscribe;

public class ChangeGoldBeanActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.bt_right)
    ImageView btRight;
    @BindView(R.id.gold_bean_index)
    TextView goldBeanIndex;
    @BindView(R.id.change_amount)
    TextInputEditText changeAmount;
    @BindView(R.id.change_cost)
    TextView changeCost;
    @BindView(R.id.change_index)
    TextView changeIndex;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.pay_pwd)
    TextInputEditText payPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goldbean_change;
    }

    @Override
    public BaseRequest getRequest() {
        // Returns null because the requests on this screen are built directly in init and
        // onViewClicked.
        return null;
    }

    @Override
    protected String getTitleName() {
        return "金豆指数转换";
    }

    ChangeGoldenBeanInfo info;

    @Override
    protected void init() {
        btRight.setImageResource(R.mipmap.icon_rule);
        payPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard with a non-empty password acts like a confirm tap;
                // in every other case false leaves the key to default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText())){
                    onViewClicked(btConfirm);
                    return true;
                }
                return false;
            }
        });
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_CHANGE_GOLDENBEAN_INFO), "drawings-goldSwitch2"), new HandleData<ChangeGoldenBeanInfo>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(ChangeGoldenBeanInfo data) {
                goldBeanIndex.setText(data.getGb_available() + "");
                info = data;
                changeAmount.addTextChangedListener(ChangeGoldBeanActivity.this);
            }
        });

    }

    /**
     * Kept as a field so the success handler can pass the exact request that was sent on to the
     * success screen.
     */
    ChangeBeanRequest request;

    @OnClick({R.id.find_pay_pwd, R.id.bt_confirm, R.id.bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_pay_pwd:
                startActivity(FindPayPwdActivity.class);
                break;
            case R.id.bt_confirm:
                String amount = changeAmount.getText().toString();
                // cost is the net-amount text written by afterTextChanged, currency sign and two
                // decimals included, and it is sent as that text rather than recomputed.
                String cost = changeIndex.getText().toString();
                if(isEmpty(amount, "转换金豆")) return;
                // The field takes whole numbers only; values beyond int range still throw
                // NumberFormatException.
                int beanAmount = Integer.valueOf(amount);
                String pwd = payPwd.getText().toString();
                if(isEmpty(pwd, "支付密码")) return;
                // info is only set once the info request succeeds; a confirm tap before then
                // does nothing.
                if(info == null) return;
                // Checked against the available count from the info response, so larger amounts
                // never reach the request; an amount equal to the count passes.
                if(beanAmount > info.getGb_available()){
                    Toast.makeText(this, "不能超额转换", Toast.LENGTH_SHORT).show();
                    return;
                }
                request = new ChangeBeanRequest(beanAmount, pwd, cost);
                handleNoTip(new BaseRequest(request, "drawings-goldSwitch"), new HandleData<Object>() {
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void handle(Object data) {
                        postEvent(new BaseInfoEvent());
                        startActivityAndFinish(SuccessGoldBeanActivity.class, request);
                    }
                });
                break;
            case R.id.bt_right:
                startActivity(ArticleActivity.class, new Article(CHANGE_RULE));
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.length() > 0) {
            String text = s.toString();
            // Keep at most two digits after the decimal point
            if (text.contains(".")) {
                int length = text.length();
                // length minus the dot's index counts the dot plus the digits after it, so more
                // than 3 means more than two decimals. For "1.234": 5 - 1 = 4, so the last
                // character is dropped, giving "1.23".
                if (length - text.indexOf(".") > 3) {
                    text = text.substring(0, length - 1);
                    // setText runs this watcher again on the shortened text; that nested pass
                    // fills the outputs, and this pass then repeats the work on the same text.
                    changeAmount.setText(text);
                    changeAmount.setSelection(length - 1);
                }
            }
            double value = getDouble(text);
            // A negative value leaves the previous tax and net texts as they were.
            if (value < 0) return;
            // Tax is the amount times the charge rate from info, passed through
            // MathUtil.toDecimal. With amount 100 and charge 0.1 the product is 10, which shows a
            // net of ￥90.00 if toDecimal leaves it unchanged.
            double cost = MathUtil.toDecimal(value * info.getCharge());
            changeCost.setText(String.format("代扣税费：%.2f", cost));
            // Double.valueOf(text) throws on text getDouble might accept, such as a lone ".".
            changeIndex.setText(String.format("￥%.2f", Double.valueOf(text) - cost));
        } else {
            // When the amount is cleared, both outputs are cleared too; confirm stops at its
            // empty-amount check before it reads them.
            changeCost.setText("");
            changeIndex.setText("");
        }
    }

    /**
     * EventBus calls this for each PayPwdEvent delivered to the activity, and the event's password
     * goes straight into the field.
     */
    @Subscribe
    public void receivePayPwdEvent(PayPwdEvent event) {
        payPwd.setText(event.getPwd());
    }
}
