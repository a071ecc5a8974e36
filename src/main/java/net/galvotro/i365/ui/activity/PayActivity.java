/*
 * Confirms a payment by loading cash-index figures and the enabled payment channels from the
 * server, showing the amount due with or without the cash index, and on confirm sending the
 * password, amount and chosen channel to one of two endpoints picked by the intent's "type" extra.
 * The returned pay string either opens H5PayActivity when it contains "https" or goes to the
 * APPayAssistEx SDK, whose result comes back through onActivityResult. The fields payStyle, list
 * and hasPay carry state between these steps: a channel row must be tapped before confirm, the
 * channel list fetched in init supplies the channel ids each request carries, and once a pay
 * attempt starts the next onResume leaves the screen.
 */
package net.galvotro.i365.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allinpay.appayassistex.APPayAssistEx;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.event.PayPwdEvent;
import net.galvotro.i365.bean.request.PayChannelsRequest;
import net.galvotro.i365.bean.request.PayRequest;
import net.galvotro.i365.bean.request.UpdateRoleRequest;
import net.galvotro.i365.bean.response.PayChannels;
import net.galvotro.i365.bean.response.PayInfo;
import net.galvotro.i365.bean.response.QrStr;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.util.LogUtils;
import net.galvotro.i365.util.MathUtil;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.BaseDialog;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {

    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.is_use)
    SwitchCompat isUse;
    @BindView(R.id.cash_index)
    TextView cashIndex;
    @BindView(R.id.cost)
    TextView cost;

    @BindView(R.id.need_money)
    TextView needMoney;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.pay_pwd)
    TextInputEditText payPwd;
    @BindView(R.id.allinpay_check)
    ImageView allinpayCheck;
    @BindView(R.id.ali_check)
    ImageView aliCheck;
    @BindView(R.id.wecaht_check)
    ImageView weChatCheck;
    @BindView(R.id.wechat_pay)
    RelativeLayout wechatPay;
    @BindView(R.id.alipay)
    RelativeLayout aliPay;
    @BindView(R.id.bt_tonglian)
    RelativeLayout tonglianPay;

    /**
     * Sent as the payType argument of both UpdateRoleRequest and PayRequest.
     */
    int payType = 21;

    /**
     * Last response from a pay request; pay stores it before deciding how to launch the payment.
     */
    QrStr qrStr;

    /**
     * Set by pay once a payment has been attempted; onResume then leaves the screen instead of
     * staying on it.
     */
    boolean hasPay;

    /**
     * From the intent's "type" extra, default 0: 0 runs the upgrade flow (channel code "03",
     * addPromoteRole, upGrade on completion) and 1 the charge flow (channel code "04", addTopup,
     * chargeSuccess); any other value uses the charge requests, but handleResult then does
     * nothing.
     */
    int type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "确认支付";
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("type", 0);
        // When the stored base info's first-pay flag is 1, a dialog asks for a transaction
        // password to be set first; confirm dismisses it and opens SetPayPwdActivity, while cancel
        // only shows a toast and this screen stays open.
        if (1 == UserInfoSingle.getBaseInfo().getFirstpay()) {
                new BaseDialog(getSelf(), "设置交易密码", "请您先设置交易密码") {
                    @Override
                    protected void confirm() {
                        dismiss();
                        PayActivity.this.startActivity(SetPayPwdActivity.class);
                    }

                    @Override
                    protected void toCancel() {
                        Toast.makeText(PayActivity.this, "请设置交易密码", Toast.LENGTH_SHORT).show();

                    }
                }.show();
        }
        // The keyboard's Done action with a non-empty password acts like tapping confirm;
        // returning true consumes the action, and false lets the default handling run.
        payPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText()))
                {
                    onViewClicked(btConfirm);
                    return true;
                }
                return false;
            }
        });
        // Loads the cash-index figures, but the response's money is replaced with the caller's
        // "obj0" extra before display, so the price comes from the intent while cash and cashbl
        // come from the server. A failed request leaves the amount fields untouched.
        handleNoTip( new BaseRequest(TypeFactory.getType(TYPE_PAY_INFO), "Smashing-cash"),
                new HandleData<PayInfo>() {

                    @Override
                    public void handle(PayInfo payInfo) {
                        payInfo.setMoney(getIntent().getStringExtra("obj0"));
                        refreshInfo(payInfo);
                    }

                    @Override
                    public void fail() {

                    }
                });

        requestPayChannels();
    }

    /**
     * Gson's TypeToken captures the full generic type BaseResponse<List<PayChannels>>, which a
     * class literal cannot express, so the response can be parsed into a typed list.
     */
    Type listType = new TypeToken<BaseResponse<List<PayChannels>>>() {
    }.getType();
    /**
     * Channels from the last successful channel request; confirm searches it for the entry
     * matching payStyle to get channelId, bankCode and channelType. It stays empty if the request
     * fails.
     */
    List<PayChannels> list = new ArrayList<>();
    /**
     * Fetches the channels for this flow, code "03" when type is 0 and "04" otherwise, stores them
     * in list, and reveals the row for each ixBankCode among "WX", "ZFB" and "TL". Rows whose code
     * is absent keep the visibility the layout gives them; other codes are stored but get no row.
     */
    private void requestPayChannels() {
        if (type == 0) {
            handleNoTip(new BaseRequest(new PayChannelsRequest("03"), listType, "pay-channels"),
                    new HandleData<List<PayChannels>>() {

                        @Override
                        public void handle(List<PayChannels> data) {
                            if (data != null) {
                                list = data;
                                for (PayChannels payChannels : data) {
                                    if (payChannels.ixBankCode.equals("WX")) {
                                        wechatPay.setVisibility(View.VISIBLE);
                                    }
                                    if (payChannels.ixBankCode.equals("ZFB")) {
                                        aliPay.setVisibility(View.VISIBLE);
                                    }
                                    if (payChannels.ixBankCode.equals("TL")) {
                                        tonglianPay.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void fail() {

                        }
                    });

            // Returning here keeps the type-0 flow from also issuing the "04" request below.
            return ;
        }

        handleNoTip(new BaseRequest(new PayChannelsRequest("04"), listType, "pay-channels"),
                new HandleData<List<PayChannels>>() {

                    @Override
                    public void handle(List<PayChannels> data) {
                        if (data != null) {
                            list = data;
                            for (PayChannels payChannels : data) {
                                if (payChannels.ixBankCode.equals("WX")) {
                                    wechatPay.setVisibility(View.VISIBLE);
                                }
                                if (payChannels.ixBankCode.equals("ZFB")) {
                                    aliPay.setVisibility(View.VISIBLE);
                                }
                                if (payChannels.ixBankCode.equals("TL")) {
                                    tonglianPay.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void fail() {

                    }
                });
    }


    /**
     * Fills the price, cash index and fee fields and decides what the switch shows. Each branch
     * first displays via setMoney(0, price); the switch listener then shows its needPay while
     * checked and the full price when unchecked.
     */
    public void refreshInfo(PayInfo payInfo) {
        final double money = Double.valueOf(payInfo.getMoney());
        final double cash = payInfo.getCash();
        payMoney.setText(String.format("￥%.2f", money));
        // The cash index covers part of the price: the fee is cashbl percent of the cash index and
        // the amount due is the rest of the price plus that fee. Example: price 100, cash 30,
        // cashbl 5 gives a raw fee of 1.5 before MathUtil.toDecimal, and needPay = 70 + fee.
        if (money >= cash) {//物品价格 >= 现金指数
            double fee = MathUtil.toDecimal((payInfo.getCashbl() * cash) / 100);
            cashIndex.setText(String.format("%.2f", cash));
            final double needPay = money - cash + fee;
            cost.setText(String.format("%.2f", fee));

            isUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    setMoney(needPay, money);
                }
            });
            setMoney(0, money);
        } else {//物品价格<现金指数

            // Here the fee is cashbl percent of the price, since only the price's worth of cash
            // index is spent; less is the cash index left over.
            double fee = MathUtil.toDecimal((payInfo.getCashbl() * (money)) / 100);
            final double less = (cash - money);

            cost.setText(String.format("%.2f", fee));// 产生指数
            cashIndex.setText(String.format("%.2f", cash));// 花费指数


            // When the fee exceeds the leftover, the leftover is credited at (1 - cashbl/100) of
            // its value against the fee. Example: price 100, cash 101, cashbl 5 gives a raw fee of
            // 5 and less of 1, so needPay = 5 - 0.95 × 1 = 4.05 if toDecimal keeps 5.
            if (fee > less) {
                final double needPay = fee - (1 - (payInfo.getCashbl() * 1.0/ 100)) * less;
                isUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        setMoney(needPay, money);
                    }
                });
                setMoney(0, money);
            } else {
                final double needPay = (cash - money) - (fee / ((1 - (payInfo.getCashbl() * 1.0/ 100))));
                isUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        setMoney(0, money);
                    }
                });
                setMoney(0, money);
            }

        }
    }

    /**
     * Shows needPay when the switch is on and the full price otherwise. The text always starts
     * with the one-character ￥ sign, which confirm strips with substring(1) in one check and
     * otherwise sends as part of the amount.
     */
    private void setMoney(double needPay, double money) {
        if (isUse.isChecked()) {
            needMoney.setText(String.format("￥%.2f", needPay));
        } else {
            needMoney.setText(String.format("￥%.2f", money));
        }
    }

    /**
     * Code of the channel row last tapped ("WX", "ZFB" or "TL"), null until one is tapped; confirm
     * refuses to go on while it is null.
     */
    String payStyle;

    /**
     * Shared click handler for the bound views; the password field's Done action also calls it
     * with btConfirm.
     */
    @OnClick({R.id.find_pay_pwd, R.id.bt_confirm, R.id.wechat_pay, R.id.alipay, R.id.bt_tonglian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_pay_pwd:
                startActivity(FindPayPwdActivity.class);
                break;
            case R.id.bt_confirm:
                String pwd = payPwd.getText().toString();
                if (isEmpty(pwd, "交易密码")) {
                    return;
                }
                // The amount due is needMoney's text without its leading ￥, parsed as a float.
                if (payType==0&&0 < Float.valueOf(needMoney.getText().toString().substring(1))) { //支付金额>0
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else if (payStyle == null) {
                    Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    // favour is the cash-index amount applied: the displayed cash index when the
                    // switch is on, "0" when it is off.
                    String favour;
                    if (isUse.isChecked()) {
                        favour = cashIndex.getText().toString();
                    } else {
                        favour = "0";
                    }
                    if (type == 0) {
                        UpdateRoleRequest updateRoleRequest = null;
                        String money = needMoney.getText().toString();
                        // Picks the channel whose ixBankCode matches payStyle; any payStyle other
                        // than "ZFB" or "WX" is treated as "TL". If several entries match, the
                        // last one wins because the loop does not stop early.
                        for (int i = 0; i < list.size(); i ++) {
                            if ("ZFB".equals(payStyle)) {
                                if ("ZFB".equals(list.get(i).ixBankCode)) {
                                    updateRoleRequest = new UpdateRoleRequest(favour, money, pwd, payType, list.get(i).channelId, list.get(i).bankCode, list.get(i).channelType);
                                }
                            } else if ("WX".equals(payStyle)) {
                                if ("WX".equals(list.get(i).ixBankCode)) {
                                    updateRoleRequest = new UpdateRoleRequest(favour, money, pwd, payType, list.get(i).channelId, list.get(i).bankCode, list.get(i).channelType);
                                }
                            } else {
                                if ("TL".equals(list.get(i).ixBankCode)) {
                                    updateRoleRequest = new UpdateRoleRequest(favour, money, pwd, payType, list.get(i).channelId, list.get(i).bankCode, list.get(i).channelType);
                                }
                            }
                        }
                        // The returned QrStr goes to pay; the fail callback is empty, so a failed
                        // request leaves the screen as it is.
                        handleNoTip(new BaseRequest(updateRoleRequest, TypeFactory.getType(TYPE_QR_CODE), "Smashing-addPromoteRole"),
                                new HandleData<QrStr>() {
                                    @Override
                                    public void handle(QrStr data) {
                                        pay(data);
                                    }

                                    @Override
                                    public void fail() {

                                    }
                                });
                    } else {
                        // Item ids arrive as one bracketed, comma-separated string; the first and
                        // last characters are cut and the rest split. Example: "[3,5]" becomes
                        // "3,5", then {"3", "5"}; any spaces after commas stay in the entries.
                        String itemIds = getIntent().getStringExtra("obj7");
                        String ids = itemIds.substring(1, itemIds.length() - 1);
                        String payNum = getIntent().getStringExtra("obj1");
                        String cash = needMoney.getText().toString();
                        String pyMoney = payMoney.getText().toString();
                        String baseNo = getIntent().getStringExtra("obj3");
                        String baseTm = getIntent().getStringExtra("obj4");
                        String ixCurUuid = getIntent().getStringExtra("obj5");
                        PayRequest payRequest =null;
                        for (int i = 0; i < list.size(); i ++) {
                            if ("ZFB".equals(payStyle)) {
                                if ("ZFB".equals(list.get(i).ixBankCode)) {
                                    // The "obj6" extra must be an integer string, or
                                    // Integer.parseInt throws.
                                    payRequest = new PayRequest(payType, payNum, favour, cash, pyMoney, pwd, baseNo, baseTm, ixCurUuid,
                                            Integer.parseInt(getIntent().getStringExtra("obj6")), ids.split(","), list.get(i).channelId , list.get(i).bankCode, list.get(i).channelType);
                                }
                            } else if ("WX".equals(payStyle)) {
                                if ("WX".equals(list.get(i).ixBankCode)) {
                                    payRequest = new PayRequest(payType, payNum, favour, cash, pyMoney, pwd, baseNo, baseTm, ixCurUuid,
                                            Integer.parseInt(getIntent().getStringExtra("obj6")), ids.split(","), list.get(i).channelId, list.get(i).bankCode, list.get(i).channelType);
                                }
                            } else {
                                if ("TL".equals(list.get(i).ixBankCode)) {
                                    payRequest = new PayRequest(payType, payNum, favour, cash, pyMoney, pwd, baseNo, baseTm, ixCurUuid,
                                            Integer.parseInt(getIntent().getStringExtra("obj6")), ids.split(","), list.get(i).channelId, list.get(i).bankCode, list.get(i).channelType);
                                }
                            }
                        }

                        // Charge-flow endpoint; its response takes the same path through pay as
                        // the upgrade flow.
                        handleNoTip(new BaseRequest(payRequest, TypeFactory.getType(TYPE_QR_CODE), "Smashing-addTopup"),
                                new HandleData<QrStr>() {
                                    @Override
                                    public void handle(QrStr data) {
                                        pay(data);
                                    }

                                    @Override
                                    public void fail() {

                                    }
                                });
                    }
                }
                break;
            case R.id.wechat_pay:
                choosePay(view);
                break;
            case R.id.alipay:
                choosePay(view);
                break;
            case R.id.bt_tonglian:
                choosePay(view);
                break;
        }
    }

    /**
     * Shows the check mark on the tapped row only, hides the other two, and records the row's code
     * in payStyle for confirm.
     */
    private void choosePay(View view) {
        switch (view.getId()) {
            case R.id.wechat_pay:
                allinpayCheck.setVisibility(View.GONE);
                aliCheck.setVisibility(View.GONE);
                weChatCheck.setVisibility(View.VISIBLE);
                payStyle = "WX";
                break;
            case R.id.alipay:
                allinpayCheck.setVisibility(View.GONE);
                aliCheck.setVisibility(View.VISIBLE);
                weChatCheck.setVisibility(View.GONE);
                payStyle = "ZFB";
                break;
            case R.id.bt_tonglian:
                allinpayCheck.setVisibility(View.VISIBLE);
                aliCheck.setVisibility(View.GONE);
                weChatCheck.setVisibility(View.GONE);
                payStyle = "TL";
                break;
        }
    }


    /**
     * Routes a pay response: an empty string is treated as complete and goes to
     * handleResult(false), which in the charge flow labels it as paid with the cash index; a
     * string containing "https" opens H5PayActivity and closes this screen; anything else is
     * handed to the APPayAssistEx SDK, whose outcome returns in onActivityResult.
     */
    private void pay(QrStr data) {
        // Set before anything is launched, so the next onResume leaves the screen whatever the
        // payment outcome.
        hasPay = true;
        qrStr = data;
        if (TextUtils.isEmpty(qrStr.getQrcodestr())) {
            handleResult(false);
        } else if (!TextUtils.isEmpty(qrStr.getQrcodestr())) {
            if (qrStr.getQrcodestr().contains("https")) {
                startActivity(1, H5PayActivity.class, data.getQrcodestr());
                finish();
            } else {
                // From Android N on, the SDK call also gets the payprovider_auth string resource
                // as an extra argument; older versions use the three-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    APPayAssistEx.startPay(this, qrStr.getQrcodestr(), UNI_SCHEME_FORMAL,getString(R.string.payprovider_auth));
                } else {
                    LogUtils.e(qrStr.getQrcodestr());
                    APPayAssistEx.startPay(this, qrStr.getQrcodestr(), UNI_SCHEME_FORMAL);
                }
            }
        }
    }


    // scheme flag passed to the payment SDK
    private final static String UNI_SCHEME_FORMAL="00";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1356 is the request code whose result carries a JSON "result" extra; backing out of
        // the payment screen gives no data Intent, and nothing is paid.
        if(1356==requestCode&&data!=null){
            String msg="";
            try {
                // The result extra is a JSON string; only an allinpay_pay_res of
                // allinpay_pay_success completes the payment here. Other values and JSON errors
                // leave it to the hasPay check in onResume.
                JSONObject json=new JSONObject(data.getExtras().getString("result"));
                msg=json.getString("allinpay_pay_res");
                LogUtils.i(msg);
                if (msg!=null&&msg.equals("allinpay_pay_success")) {//返回以下标识，表示支付已完成
                    handleResult(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Android calls onActivityResult before onResume, so a successful SDK result is handled first;
     * after any pay attempt the upgrade flow then opens MainActivity and other flows finish.
     */
    @Override
    protected void onResume() {
        if (hasPay) {
            if (type == 0) {
                startActivity(MainActivity.class);
            } else {
                finish();
            }
        }
        super.onResume();
    }

    /**
     * Type 1 opens a success screen labelled by payStyle, or with the cash-index label when
     * success is false; type 0 posts the upgrade event and finishes; other types do nothing.
     */
    private void handleResult(boolean success) {
        if (type == 1) {
            switch (payStyle) {
                case "WX":
                    chargeSuccess(success ? "微信支付" : "现金指数支付");
                    break;
                case "ZFB":
                    chargeSuccess(success ? "支付宝支付" : "现金指数支付");
                    break;
                case "TL":
                    chargeSuccess(success ? "通联支付" : "现金指数支付");
                    break;
            }
        } else if (type == 0) {//升级
            upGrade();
        }
    }

    /**
     * Posts the string event "successful" for subscribers elsewhere, then closes this screen.
     */
    private void upGrade() {
        postEvent("successful");
        finish();
    }

    /**
     * Posts a BaseInfoEvent, then picks the success screen by the "obj6" extra: "0" opens
     * SuccessChargeActivity with obj5, obj2, obj1 and the pay label, and anything else opens
     * SuccessChargeSendBeanActivity with obj3.
     */
    private void chargeSuccess(String payName) {
        postEvent(new BaseInfoEvent());
        if ("0".equals(getIntent().getStringExtra("obj6"))) {
            startActivity(0, SuccessChargeActivity.class, getIntent().getStringExtra("obj5"), getIntent().getStringExtra("obj2"), getIntent().getStringExtra("obj1"), payName);
            finish();
        } else {
            startActivity(1, SuccessChargeSendBeanActivity.class, getIntent().getStringExtra("obj3"));
            finish();
        }
    }

    /**
     * EventBus subscriber that fills the password field with the password carried by a
     * PayPwdEvent.
     */
    @Subscribe
    public void receivePayPwdEvent(PayPwdEvent payPwdEvent) {
        payPwd.setText(payPwdEvent.getPwd());
    }
}
