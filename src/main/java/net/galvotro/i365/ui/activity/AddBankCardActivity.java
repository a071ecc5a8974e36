/*
 * Collects and submits a new bank card for the user. init starts three lookups (provinces for the
 * region dialog, the bank list, and the account holder's details) and builds fixed option dialogs
 * for account type and ID type; each dialog writes its choice into a text field when dismissed.
 * Confirm checks the text fields, builds an AddCardRequest from them plus the objects held by the
 * dialog pages, and sends it with this activity as handler, so a success posts BaseInfoEvent and
 * closes the screen. The SMS button requests a code for the reserved phone.
 */
package net.galvotro.i365.ui.activity;

import android.content.DialogInterface;
import android.support.design.widget.TextInputEditText;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.adapter.ListViewsAdapter;
import net.galvotro.i365.adapter.OptionListAdapter;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.request.AddCardRequest;
import net.galvotro.i365.bean.request.Name2Request;
import net.galvotro.i365.bean.request.SmsRequest;
import net.galvotro.i365.bean.response.Bank;
import net.galvotro.i365.bean.response.BankAccountName;
import net.galvotro.i365.bean.response.Region;
import net.galvotro.i365.bean.response.TypeBean;
import net.galvotro.i365.util.SmsUtil;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.OptionListView;
import net.galvotro.i365.widget.OptionsDialog;

/**
 * Acts as handler for the add-card request and is passed as the third argument to the region,
 * account type and ID type dialogs; onPageSelected is where the city page gets its data.
 */
public class AddBankCardActivity extends BaseActivity implements ViewPager.OnPageChangeListener, HandleData<Object> {

    @BindView(R.id.user_phone)
    TextInputEditText userPhone;
    @BindView(R.id.sms_code)
    TextInputEditText smsCode;
    @BindView(R.id.bt_code)
    TextView btCode;
    @BindView(R.id.real_name)
    EditText realName;
    @BindView(R.id.bank_name)
    TextInputEditText bankName;
    @BindView(R.id.bank_number)
    TextInputEditText bankNumber;
    @BindView(R.id.bank_detail)
    TextInputEditText bankDetail;
    @BindView(R.id.bank_branch)
    TextInputEditText bankBranch;
    @BindView(R.id.bank_region)
    TextInputEditText bankRegion;
    @BindView(R.id.id_card)
    TextInputEditText idCard;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.card_type)
    TextInputEditText cardType;

    /**
     * Built only after the province lookup answers, so it is null until then and taps on the
     * region field do nothing.
     */
    OptionsDialog regionDialog;
    /**
     * Two pages: index 0 lists provinces, index 1 lists the cities of the chosen province.
     */
    List<OptionListView> regionlistViews;

    //银行选择
    OptionsDialog bankDialog;
    /**
     * Single page; the chosen Bank is read from index 0 on dismiss and on confirm.
     */
    List<OptionListView> bankListViews;
    //开户行类型对话框
    OptionsDialog typeDialog;
    /**
     * Single page of the two fixed account types; index 0 holds the choice.
     */
    List<OptionListView> typeListViews;
    //证件类型
    OptionsDialog cardTypeDialog;
    /**
     * Single page; the chosen TypeBean's code becomes the ID type integer on confirm.
     */
    List<OptionListView> cardTypeListViews;

    /**
     * Set only when confirm passes validation; getRequest wraps whatever it holds.
     */
    AddCardRequest request;

    private void initRegionDialog() {
        regionlistViews = new ArrayList<>();

        // Region(0) asks "Site-area" for the top level, the provinces; the dialog is built inside
        // the callback, so a failed lookup leaves it null.
        handleNoTip(new BaseRequest(new Region(0), TypeFactory.getType(TYPE_REGION), "Site-area"), new HandleData<List<Region>>() {
            @Override
            public void handle(List<Region> provinces) {

                regionlistViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(provinces, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Confirming a province moves to the city page, where onPageSelected
                        // fetches that province's cities.
                        regionDialog.selectPage(1);
                    }
                }));
                // Created without an adapter; the city list is set later by onPageSelected.
                regionlistViews.add(new OptionListView(getSelf(), null, new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        regionDialog.dismiss();
                    }
                }));

                regionDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{
                        "省份",
                        "城市"
                }, regionlistViews), AddBankCardActivity.this);
                regionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Collects one Region per page and returns early, leaving the field
                        // unchanged, if either page has no choice yet.
                        List<Region> regions = new ArrayList<>();
                        for (OptionListView listView : regionlistViews) {
                            Object obj = listView.getObj();
                            if (obj == null) {
                                return;
                            }
                            regions.add((Region) obj);
                        }
                        // For province A and city B the field reads "A、B".
                        bankRegion.setText(regions.get(0).getAreaName() + "、" + regions.get(1).getAreaName());
                    }
                });

            }

            @Override
            public void fail() {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    @Override
    public BaseRequest getRequest() {
        // Sends the card under "bankcard-bankAdd"; request is null before the first valid confirm.
        return new BaseRequest(request, "bankcard-bankAdd");

    }

    /**
     * Success of the add-card request: posts BaseInfoEvent to its subscribers, then closes this
     * screen.
     */
    @Override
    public void handle(Object objectBeans) {
        postEvent(new BaseInfoEvent());
        finish();

    }

    /**
     * Holder names for the two account types: index 0 from the first lookup, index 1 from
     * "Bankcard-bankName2". It stays null unless the first lookup reports getOr() other than 0 and
     * the second lookup succeeds.
     */
    List<String> accountNames;

    /**
     * Set when the first lookup reports getOr() == 0; the account type dialog then never opens.
     */
    boolean noChoice;

    @Override
    protected void init() {


        initRegionDialog();

        // Pressing Done on the keyboard in a non-empty code field acts as a tap on confirm;
        // otherwise false leaves the event to default handling.
        smsCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils.isEmpty(v.getText())) {
                    onViewClicked(btConfirm);
                    return true;
                }
                return false;
            }
        });

        // 所属银行
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_BANK), "bankcard-bankAll"), new HandleData<List<Bank>>() {
            @Override
            public void handle(List<Bank> banks) {
                bankListViews = new ArrayList<>();
                bankListViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(banks, getSelf()), new OptionListView.ConfirmListener() {
                    @Override
                    public void confirm() {
                        bankDialog.dismiss();
                    }
                }));
                bankDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{
                        "所属银行",
                }, bankListViews), null);
                bankDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // An empty bank list has nothing chosen, and the field is left as it was.
                        Bank bank = (Bank) bankListViews.get(0).getObj();
                        if (bank != null) bankName.setText(bank.getBankname());
                    }
                });

            }

            @Override
            public void fail() {

            }
        });


        //开户行类型
        typeListViews = new ArrayList<>();
        // Fixed account types: "0" is personal and "1" corporate. The code string goes into
        // AddCardRequest and also picks which holder name to use from accountNames.
        final List<TypeBean> typeList = new ArrayList<>();
        typeList.add(new TypeBean("个人账户", "0"));
        typeList.add(new TypeBean("对公账户", "1"));

        typeListViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(typeList, getSelf()), new OptionListView.ConfirmListener() {
            @Override
            public void confirm() {
                typeDialog.dismiss();
            }
        }));
        typeDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{
                "开户行类型"
        }, typeListViews), this);
        typeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Shows the chosen type in bankDetail; then, once both holder names are loaded,
                // fills realName with name 0 for type "0" or name 1 for type "1".
                TypeBean typeBean = (TypeBean) typeListViews.get(0).getObj();
                typeBean.displayBean(getSelf(), 0, bankDetail);
                if (accountNames != null) {
                    switch (typeBean.getType()) {
                        case "0":
                            realName.setText(accountNames.get(0));
                            break;
                        case "1":
                            realName.setText(accountNames.get(1));
                            break;
                    }

                }
            }
        });

        //证件类型
        cardTypeListViews = new ArrayList<>();

        final List<TypeBean> cardTypeList = new ArrayList<>();

        // ID type codes are strings here but are parsed with Integer.valueOf on confirm, so each
        // must stay a number; the codes listed are 0, 5, 6 and 8.
        cardTypeList.add(new TypeBean("身份证", "0"));
        cardTypeList.add(new TypeBean("港澳居民来往内地通行证", "5"));
        cardTypeList.add(new TypeBean("台湾同胞来往内地通行证", "6"));
        cardTypeList.add(new TypeBean("外国人居留证", "8"));

        cardTypeListViews.add(new OptionListView(getSelf(), new OptionListAdapter<>(cardTypeList, getSelf()), new OptionListView.ConfirmListener() {
            @Override
            public void confirm() {
                cardTypeDialog.dismiss();
            }
        }));
        cardTypeDialog = new OptionsDialog(getSelf(), new ListViewsAdapter<>(new String[]{
                "证件类型"
        }, cardTypeListViews), this);
        cardTypeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                TypeBean typeBean = (TypeBean) cardTypeListViews.get(0).getObj();
                typeBean.displayBean(getSelf(), 0, cardType);
            }
        });


        // Fetches the holder's stored name, ID number, ID type and the getOr() flag, and prefills
        // the form from them.
        handleNoTip(new BaseRequest(TypeFactory.getType(TYPE_ACCOUNT_NAME), "Bankcard-bankName"), new HandleData<BankAccountName>() {

            @Override
            public void fail() {

            }

            @Override
            public void handle(final BankAccountName account) {

                String cardTypeName = "";
                // Matches the numeric getIdType(), as a string, against the codes above: id type 5
                // shows the second label, and a code not in the list leaves the field empty.
                for (TypeBean bean : cardTypeList) {
                    if (bean.getType().equals(account.getIdType() + "")) {
                        cardTypeName = bean.getName();
                    }
                }

                cardType.setText(cardTypeName);

                // A known name is filled in; otherwise the field is made focusable and focused so
                // the user types it.
                if (!TextUtils.isEmpty(account.getAcc_user())) {
                    realName.setText(account.getAcc_user());
                } else {
                    realName.setFocusable(true);
                    realName.setFocusableInTouchMode(true);
                    //请求获得焦点
                    realName.requestFocus();
                    realName.requestFocusFromTouch();
                }

                // The ID number is handled the same way; when both values are missing, idCard
                // requests focus last and keeps it.
                if (!TextUtils.isEmpty(account.getCardid())) {
                    idCard.setText(account.getCardid());
                } else {
                    idCard.setFocusable(true);
                    idCard.setFocusableInTouchMode(true);
                    //请求获得焦点
                    idCard.requestFocus();
                    idCard.requestFocusFromTouch();
                }

                // With getOr() == 0, no second name is fetched and the account type is fixed to
                // whatever the type page already holds, which is written to bankDetail.
                if (account.getOr() == 0) {
                    noChoice = true;
                    ((TypeBean) typeListViews.get(0).getObj()).displayBean(getSelf(), 0, bankDetail);

                } else {
                    // Otherwise the second name is fetched; once it arrives, accountNames is
                    // filled and the account type dialog can open.
                    handleNoTip(new BaseRequest(new Name2Request(), TypeFactory.getType(TYPE_ACCOUNT_NAME), "Bankcard-bankName2"), new HandleData<BankAccountName>() {

                        @Override
                        public void fail() {

                        }

                        @Override
                        public void handle(BankAccountName bankAccountName) {
                            accountNames = new ArrayList<>();
                            accountNames.add(account.getAcc_user());
                            accountNames.add(bankAccountName.getAcc_user());

                        }
                    });
                }


            }
        });
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    @Override
    public void onPageSelected(int position) {
        // Selecting page 1 loads cities for the province held by page 0 and installs them as page
        // 1's list, replacing any earlier city list.
        if (position == 1) {
            handleNoTip(new BaseRequest(regionlistViews.get(0).getObj(), TypeFactory.getType(TYPE_REGION), "Site-area"), new HandleData<List<Region>>() {
                @Override
                public void handle(List<Region> cities) {
                    regionlistViews.get(1).setOptionAdapter(new OptionListAdapter<>(cities, getSelf()));
                }

                @Override
                public void fail() {

                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected String getTitleName() {
        return "添加银行卡";
    }

    /**
     * Nothing happens when the add-card request fails; the form stays filled for another try.
     */
    @Override
    public void fail() {

    }

    @OnClick({R.id.bt_confirm, R.id.bt_code, R.id.bank_name, R.id.bank_region, R.id.bank_detail, R.id.card_type})
    public void onViewClicked(final View view) {


        switch (view.getId()) {
            case R.id.bt_confirm:
                String phone = userPhone.getText().toString();
                String name = realName.getText().toString();
                String bank = bankName.getText().toString();
                String number = bankNumber.getText().toString();
                String type = bankDetail.getText().toString();
                String branch = bankBranch.getText().toString();
                String region = bankRegion.getText().toString();
                String code = smsCode.getText().toString();
                String cardNum = idCard.getText().toString();


                // Each isEmpty call gets the field's label, and the && chain stops at the first
                // empty field in this order; the SMS code is not checked.
                if (!isEmpty(name, "开户名") &&
                        !isEmpty(phone, "预留手机号") &&

                        !isEmpty(branch, "开户支行") &&
                        !isEmpty(bank, "所属银行") &&
                        !isEmpty(number, "银行卡号") &&
                        !isEmpty(type, "开户行类型") &&
                        !isEmpty(region, "省、市") &&
                        !isEmpty(cardNum, "身份证号")
                        ) {
                    // Bank, account type and regions come from the objects chosen in the dialogs,
                    // not from the text fields, and the ID type code is parsed to an Integer, so
                    // "5" becomes 5.
                    request = new AddCardRequest(branch, name, phone, (Bank) bankListViews.get(0).getObj(), number, ((TypeBean) typeListViews.get(0).getObj()).getType(), (Region) regionlistViews.get(0).getObj(), (Region) regionlistViews.get(1).getObj(), code, cardNum, Integer.valueOf(((TypeBean) cardTypeListViews.get(0).getObj()).getType()));
                    // Sent with this activity as handler, so handle() or fail() above receives the
                    // outcome.
                    handleWithTip(getRequest(), this);
                }
                break;
            case R.id.card_type:
                if (cardTypeDialog != null) {
                    cardTypeDialog.show();
                }
                break;
            case R.id.bank_detail:
                // Opens only when holder names for both types are loaded and getOr() was not 0.
                if (typeDialog != null && !noChoice && accountNames != null) {
                    typeDialog.show();
                }
                break;
            case R.id.bank_name:
                // Bank and region dialogs are built in lookup callbacks, so these null checks skip
                // taps that arrive before a response, or after a failed lookup.
                if (bankDialog != null) {
                    bankDialog.show();
                }
                break;
            case R.id.bank_region:
                if (regionDialog != null) {
                    regionDialog.show();
                }
                break;
            case R.id.bt_code:
                String reservedPhone = userPhone.getText().toString();
                // An empty phone stops here; isEmpty is given the label to report.
                if (isEmpty(reservedPhone, "预留手机号")) {
                    break;
                }
                // Requests a "bindBank" code for the reserved phone; only on success does the
                // tapped button start its countdown, focus move to the code field and the keyboard
                // open.
                handleWithTip(new BaseRequest(new SmsRequest(reservedPhone, "bindBank", "3059447", null), "site-sms"), new HandleData<Object>() {
                    @Override
                    public void fail() {

                    }

                    @Override
                    public void handle(Object objectBeans) {
                        SmsUtil.countDown((TextView) view);
                        smsCode.requestFocus();
                        showSoftInput();
                    }
                });
                break;
        }
    }

}
