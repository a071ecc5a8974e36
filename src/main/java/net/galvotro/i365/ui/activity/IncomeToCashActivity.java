/*
 * Handles a cash-withdrawal request. On each resume it fetches the withdrawal info, which says
 * whether a card exists and how much cash is available, and the list of bank cards. The card list
 * becomes an options dialog, and closing the dialog makes the chosen card the withdrawal card.
 * Confirm checks for a card, an amount, a password and the available balance before sending the
 * withdrawal. On success it posts BaseInfoEvent and replaces this screen with the success screen,
 * passing the card. The amount field's watcher shows a formatted copy of the amount, and a
 * PayPwdEvent fills the password field.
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
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.event.PayPwdEvent;
import net.galvotro.i365.bean.request.PageIndex;
import net.galvotro.i365.bean.request.ToCashRequest;
import net.galvotro.i365.bean.response.Article;
import net.galvotro.i365.bean.response.BankCard;
import net.galvotro.i365.bean.response.ToCashInfo;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.OptionListView;
import net.galvotro.i365.widget.OptionsDialog;

import org.greenrobot.eventbus.Subscribe;

public class IncomeToCashActivity extends BaseActivity implements DialogInterface.OnDismissListener, TextWatcher {

    @BindView(R.id.bank_card_img)
    CircleImageView bankCardImg;
    @BindView(R.id.bank_card_info)
    TextView bankCardInfo;
    @BindView(R.id.change_amount)
    TextInputEditText changeAmount;
    @BindView(R.id.pay_pwd)
    TextInputEditText payPwd;
    @BindView(R.id.cash_index)
    TextView cashIndex;
    @BindView(R.id.index_cost)
    TextView indexCost;
    @BindView(R.id.change_cost)
    TextView changeCost;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.bt_right)
    ImageView btRight;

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
        // The right-hand header button shows the rule icon and opens the withdrawal-rule article.
        btRight.setImageResource(R.mipmap.icon_rule);

        payPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                boolean handled = false;
                // Pressing Done on the keyboard with a non-empty password runs the same checks as
                // tapping confirm.
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(view.getText())) {
                    onViewClicked(btConfirm);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Set by the withdrawal-info response and null until it arrives.
     */
    ToCashInfo info;

    /**
     * The card to withdraw to: first the card from the info response, then any card chosen in the
     * dialog.
     */
    BankCard bankcard;
    /**
     * Set to true only in the same handler that sets info, so when confirm sees hasCard as true,
     * info is not null.
     */
    boolean hasCard;

    @Override
    protected void onResume() {
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_2CASH_INFO), "drawings-shopWithdrawData"), new HandleData<ToCashInfo>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(ToCashInfo result) {
                // Type 0 means no bank card has been added yet; any other type comes with a card
                // that is shown in the header.
                if (result.getType() == 0) {
                    mark.setText("去添加银行卡");
                    bankCardInfo.setText("您还未添加银行卡");
                    bankCardImg.setImageResource(R.mipmap.logo_notadd);
                    hasCard = false;
                } else {
                    mark.setText("可提现至该卡");
                    result.getCard().displayBean(getSelf(), 2, bankCardImg, bankCardInfo);
                    bankcard = result.getCard();
                    hasCard = true;
                }
                info = result;
                cashIndex.setText(info.getShop_cash() + "");
                // The amount watcher is attached only once the info has arrived.
                changeAmount.addTextChangedListener(IncomeToCashActivity.this);
            }
        });
        handleNoTip(new BaseRequest(new PageIndex(), TypeFactory.getType(TYPE_BANK_CARD), "bankcard-bankList"), new HandleData<List<BankCard>>() {
            @Override
            public void fail() {

            }

            @Override
            public void handle(List<BankCard> result) {
                // For a null or empty list no dialog is built, so cardDialog keeps its previous
                // value.
                if (result != null && result.size() > 0) {
                    cardList = new ArrayList<>();
                    // The dialog holds one option list; its confirm button closes the dialog, and
                    // closing triggers onDismiss.
                    cardList.add(new OptionListView(getSelf(), new OptionListAdapter(result, getSelf()), new OptionListView.ConfirmListener() {
                        @Override
                        public void confirm() {
                            cardDialog.dismiss();
                        }
                    }));
                    // One title for one page, so the dialog shows a single card list.
                    cardDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{"请选择提现银行卡"}, cardList), null);
                    cardDialog.setOnDismissListener(IncomeToCashActivity.this);
                }
            }
        });
        super.onResume();
    }

    List<OptionListView> cardList;
    OptionsDialog cardDialog;

    @OnClick({R.id.bt_right, R.id.bt_choose_card, R.id.bt_confirm, R.id.find_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_pay_pwd:
                startActivity(FindPayPwdActivity.class);
                break;
            case R.id.bt_choose_card:
                // info is null until the first request returns; a tap before that offers the
                // cards, if their list has come.
                if (info != null && info.getType() == 0) {
                    startActivity(AddBankCardActivity.class);
                } else {
                    if (cardDialog != null) {
                        cardDialog.show();
                    }
                }
                break;
            case R.id.bt_confirm:
                // Without a card the user gets a toast, and the amount and password are not
                // checked.
                if (!hasCard) {
                    Toast.makeText(this, "您还未添加银行卡", Toast.LENGTH_SHORT).show();
                    return;
                }
                String cash = changeAmount.getText().toString();
                if (!isEmpty(cash, "提现金额")) {
                    int amount = getInt(cash);
                    // A negative result from getInt stops here without any message.
                    if (amount >= 0) {
                        String text = payPwd.getText().toString();
                        if (!isEmpty(text, "支付密码")) {
                            // Worked case: with shop_cash 150.5, an amount of 200 is rejected and
                            // 150 is sent.
                            if (amount > Double.valueOf(info.getShop_cash())) {
                                Toast.makeText(this, "不能超额提现", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            ToCashRequest request = new ToCashRequest(amount, bankcard, text);
                            handleNoTip(new BaseRequest(request, "drawings-shop_moneyWithdraw"), new HandleData<Object>() {
                                @Override
                                public void fail() {

                                }

                                @Override
                                public void handle(Object result) {
                                    postEvent(new BaseInfoEvent());
                                    // The card carries the formatted amount text, for example
                                    // "￥120.00", to the success screen.
                                    bankcard.setMoney(indexCost.getText().toString());
                                    startActivityAndFinish(Success2CashActivity.class, bankcard);
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.bt_right:
                startActivity(ArticleActivity.class, new Article(TOCASH_RULE));
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The chosen card is read from the dialog's single list view; this runs on every
        // dismissal, including after confirm.
        receiveBankCard((BankCard) cardList.get(0).getObj());
    }

    public void receiveBankCard(BankCard bankcard) {
        this.bankcard = bankcard;
        this.bankcard.displayBean(getSelf(), 2, bankCardImg, bankCardInfo);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Worked case: "120" gives getInt 120, which is shown as "￥120.00"; an empty field clears
        // both cost labels.
        if (s != null && s.length() > 0) {
            int cash = getInt(s.toString());
            // A negative result leaves the previous text in indexCost.
            if (cash >= 0) {
                indexCost.setText(String.format("￥%.2f", cash * 1.0f));
            }
        } else {
            changeCost.setText("");
            indexCost.setText("");
        }
    }

    /**
     * A password delivered by the event bus fills the password field.
     */
    @Subscribe
    public void receivePayPwdEvent(PayPwdEvent event) {
        payPwd.setText(event.getPwd());
    }

    @OnClick(R.id.bt_choose_card)
    public void onChooseCardClicked() {
    }
}
