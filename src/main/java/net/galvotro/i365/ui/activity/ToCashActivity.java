/*
 * Runs the withdrawal screen. Each time it resumes, it loads the withdrawal data (cash balance,
 * minimum amount, fee rate and default card) and the user's card list. It fills the views from
 * that data and only then starts watching the amount field, so the fee and the net amount are
 * worked out again on every edit. The confirm button checks the amount and the pay password
 * against the loaded data and posts a withdrawal request. The status in the reply chooses a
 * success dialog, a password-retry dialog or a reset of the form. A card chosen in the picker
 * dialog comes back through onDismiss and replaces the target card.
 */
package net.galvotro.i365.ui.activity;

import android.content.DialogInterface;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.OptionListAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.base.BaseResponse;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.event.PayPwdEvent;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.request.ToCashRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.BankCard;
import net.galvotro.i365.bean.response.ToCashInfo;
import net.galvotro.i365.http.BaseCallBackNew;
import net.galvotro.i365.util.MathUtil;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.NewBaseDialog;
import net.galvotro.i365.widget.OptionListView;
import net.galvotro.i365.widget.OptionsDialog;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the card picker's dismiss listener and as the amount field's text watcher, so both
 * callbacks below update this activity's own state.
 */
public class ToCashActivity extends BaseActivity implements DialogInterface.OnDismissListener, TextWatcher {
    @BindView(R.id.cash_index)
    TextView cashIndex;
    @BindView(R.id.change_amount)
    TextInputEditText changeAmount;
    @BindView(R.id.change_cost)
    TextView changeCost;
    @BindView(R.id.index_cost)
    TextView indexCost;
    @BindView(R.id.pay_pwd)
    TextInputEditText payPwd;
    @BindView(R.id.bank_card_img)
    CircleImageView bankCardImg;
    @BindView(R.id.bank_card_info)
    TextView bankCardInfo;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.bt_right)
    ImageView btRight;

    /**
     * Holds the one option view listed in cardDialog. It is rebuilt on each resume when the card
     * list comes back non-empty.
     */
    List<OptionListView> cardList;
    OptionsDialog cardDialog;
    /**
     * The card the money goes to. It starts as the default card from the loaded data, is replaced
     * by the picker's choice, and is sent in the withdrawal request.
     */
    BankCard bankcard;
    /**
     * Withdrawal data from the latest load. It stays null until the first reply arrives, and while
     * it is null confirm skips the minimum and multiple checks.
     */
    ToCashInfo info;

    /**
     * False until a load reports a card on file, so a confirm tap before the data arrives shows
     * the no-card toast.
     */
    boolean hasCard;


    @OnClick({R.id.find_pay_pwd, R.id.bt_confirm, R.id.bt_choose_card, R.id.bt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_pay_pwd:
                startActivity(FindPayPwdActivity.class);
                break;
            case R.id.bt_confirm:
                if (!hasCard) {
                    Toast.makeText(this, "您还未添加银行卡", Toast.LENGTH_SHORT).show();
                    return;
                }

                String amount = changeAmount.getText().toString();
                if (!isEmpty(amount, "提现金额")) {
                    int amountInt=getInt(amount);
                    //判断金额
                    if (info != null) {
                        // The amount must reach the minimum and be a whole multiple of it. With
                        // mix_mount 100: 50 fails the first test, 250 fails the second because 250
                        // % 100 = 50, and 300 passes.
                        if (amountInt < info.mix_mount) {
                            Toast.makeText(this, "最小提现金额为" + info.mix_mount + "元", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (amountInt % info.mix_mount != 0) {
                            Toast.makeText(this, "提现额度只能是" + info.mix_mount + "的整数倍", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The 50000 cap applies even when info has not loaded.
                    if (amountInt>50000) {
                        Toast.makeText(this, "超过单笔最大提现额度5万元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //金额比较
                    String pwd = payPwd.getText().toString();
                    if (!isEmpty(pwd, "支付密码")) {
                        // The whole-number amount is compared against the cash balance string
                        // parsed as a double. For example, 300 against "250.5" is refused.
                        if (amountInt > Double.valueOf(info.getCash())) {
                            Toast.makeText(this, "现金指数不足", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        ToCashRequest toCashRequest = new ToCashRequest(amountInt, bankcard, pwd);
                        // Sends the amount, the selected card and the password under the request
                        // code "drawings-moneyWithdraw". The reply carries a status and a message.
                        BaseRequest request = new BaseRequest(toCashRequest, "drawings-moneyWithdraw");
                        getCall(request.getCode(), request.getObj()).enqueue(new BaseCallBackNew<BaseResponse<Object>>(getSelf(), TypeFactory.getType(TYPE_OBJECT),
                                new HandleData<BaseResponse<Object>>() {
                                    @Override
                                    public void handle(BaseResponse<Object> data) {
                                        // Runs first on both the success and the failure path,
                                        // before the status is examined.
                                        dismissDialogImp();
                                        // Status 1 means accepted. A BaseInfoEvent is posted, and
                                        // the net amount text shown on screen (such as "￥99.00")
                                        // is stored on the card object that is handed to
                                        // Success2CashActivity.
                                        if (data.getStatus() == 1) {
                                            postEvent(new BaseInfoEvent());
                                            bankcard.setMoney(indexCost.getText().toString());
                                            //跳转至提现成功
                                            new NewBaseDialog(getSelf(), data.getMsg()) {
                                                @Override
                                                protected void confirm() {
                                                    dismiss();
                                                    startActivityAndFinish(Success2CashActivity.class, bankcard);
                                                }
                                            }.show();
                                        } else if (data.getStatus() == 5) {
                                            // Status 5 clears only the password once the dialog is
                                            // confirmed, so the amount stays for a retry.
                                            new NewBaseDialog(getSelf(), data.getMsg()) {
                                                @Override
                                                protected void confirm() {
                                                    dismiss();
                                                    payPwd.setText(null);
                                                }
                                            }.show();

                                        } else {
                                            // Any other status clears all three fields. Clearing
                                            // changeAmount fires afterTextChanged with empty text,
                                            // which also blanks the fee label.
                                            payPwd.setText(null);
                                            changeAmount.setText(null);
                                            indexCost.setText(null);
                                            Toast.makeText(ToCashActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void fail() {
                                        dismissDialogImp();
                                    }
                                }));
                    }
                }
                break;
            case R.id.bt_choose_card:
                // Type 0 means no bank card on file, so the user is sent to add one; before info
                // has loaded, a tap offers the cards, if their list has come.
                if (info != null && info.getType() == 0) {
                    startActivity(AddBankCardActivity.class);
                } else {
                    // cardDialog stays null until a card list with at least one card has loaded,
                    // so until then a tap does nothing.
                    if (cardDialog != null) {
                        cardDialog.show();
                    }
                }
                break;
            case R.id.bt_right:
                // Opens the withdrawal rules article, named by the TOCASH_RULE constant.
                startActivity(ArticleActivity.class,new Article(TOCASH_RULE));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_2cash;
    }

    @Override
    public BaseRequest getRequest() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return "提现申请";
    }

    @Override
    protected void init() {
        btRight.setImageResource(R.mipmap.icon_rule);
        // Pressing the keyboard's Done key with a password entered acts as a confirm tap.
        // Returning true consumes the action; false leaves it to the default handling.
        payPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText())) {
                    onViewClicked(btConfirm);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs however the picker closes, including through its confirm listener, which only calls
        // dismiss. The card is read from the object held by the list's single option view.
        receiveBankCard((BankCard) cardList.get(0).getObj());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty or cleared text blanks both the fee label and the net label.
        if (s != null && s.length() > 0) {
            int base = getInt(s.toString());
            if (base >= 0) {
                // The fee is the amount times the charge rate from info, passed through
                // MathUtil.toDecimal. For example, amount 100 at rate 0.01 gives a fee of 1.00.
                // The net is the raw text as a float minus the fee, so "￥99.00".
                double cost = MathUtil.toDecimal(base * info.getCharge());
                changeCost.setText(String.format("提现手续费：%.2f", cost));
                indexCost.setText(String.format("￥%.2f",
                        Float.valueOf(s.toString()) - cost));
            }
        } else {
            changeCost.setText("");
            indexCost.setText("");
        }
    }

    @Override
    protected void onResume() {
        // Both loads run on every resume, so returning from AddBankCardActivity or another screen
        // refreshes the balance, the card and the picker.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_2CASH_INFO), "drawings-moneyWithdrawData"),
                new HandleData<ToCashInfo>() {
                    @Override
                    public void handle(ToCashInfo data) {
                        // Type 0 means there is no card. The card views then show the add prompt,
                        // and bankcard is left as it was.
                        if (data.getType() == 0) {
                            mark.setText("去添加银行卡");
                            bankCardInfo.setText("您还未添加银行卡");
                            bankCardImg.setImageResource(R.mipmap.logo_notadd);
                            hasCard = false;
                        } else {
                            mark.setText("可提现至该卡");
                            data.getCard().displayBean(getSelf(), 2, bankCardImg, bankCardInfo);

                            bankcard = data.getCard();
                            hasCard = true;
                        }
                        // Stored before the watcher is added, because afterTextChanged reads the
                        // fee rate from info.
                        info = data;
                        // Shows the cash balance exactly as returned, turned into a string.
                        cashIndex.setText(info.getCash() + "");
                        changeAmount.addTextChangedListener(ToCashActivity.this);
                    }

                    @Override
                    public void fail() {

                    }
                });

        // Fetches the user's cards with a PageIndex under "bankcard-bankList". A null or empty
        // result leaves any earlier picker in place.
        handleNoTip(new BaseRequest(new PageIndex(), TypeFactory.getType(TYPE_BANK_CARD), "bankcard-bankList"),
                new HandleData<List<BankCard>>() {
                    @Override
                    public void handle(List<BankCard> data) {
                        if (data != null && data.size() > 0) {
                            cardList = new ArrayList<>();
                            // The option view's confirm only dismisses the dialog; the chosen card
                            // is applied in onDismiss.
                            OptionListView card = new OptionListView(getSelf(), new OptionListAdapter(data, getSelf()), new OptionListView.ConfirmListener() {
                                @Override
                                public void confirm() {
                                    cardDialog.dismiss();
                                }
                            });
                            cardList.add(card);

                            // A dialog with a single tab, titled "请选择提现银行卡", holding the one
                            // option view.
                            cardDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{"请选择提现银行卡"}, cardList), null);

                            cardDialog.setOnDismissListener(ToCashActivity.this);

                        }
                    }

                    @Override
                    public void fail() {

                    }
                });
        super.onResume();
    }

    /**
     * Replaces the target card and redraws the card image and text with display mode 2, the same
     * mode the load uses.
     */
    public void receiveBankCard(BankCard bankCard) {
        this.bankcard = bankCard;
        this.bankcard.displayBean(getSelf(), 2, bankCardImg, bankCardInfo);
    }

    @Subscribe
    public void receivePayPwdEvent(PayPwdEvent event) {
        payPwd.setText(event.getPwd());
    }
}
