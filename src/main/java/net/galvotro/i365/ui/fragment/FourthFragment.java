/*
 * Shows the signed-in user's account summary and opens other account screens from it. refresh()
 * asks the base activity for the "user-myindex" data. On success it keeps the result in baseInfo
 * and in the static UserInfoSingle holder, then hands it to BaseInfo.displayBean to fill the bound
 * views. A refresh is started by a BaseInfoEvent, by a "successful" String event, or when the
 * fragment becomes visible while the activity holds a token. onViewClicked picks the next screen
 * from the tapped view's id, and some screens also get the loaded baseInfo.
 */
package net.galvotro.i365.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseFragment;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.bean.event.BaseInfoEvent;
import net.galvotro.i365.bean.event.SetPayPwdEvent;
import net.galvotro.i365.bean.response.BaseInfo;
import net.galvotro.i365.bean.response.UserInfoSingle;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.ui.activity.AddBankCardActivity;
import net.galvotro.i365.ui.activity.BusinessCertification2Activity;
import net.galvotro.i365.ui.activity.CreditIndexActivity;
import net.galvotro.i365.ui.activity.HonorActivity;
import net.galvotro.i365.ui.activity.MyAwardActivity;
import net.galvotro.i365.ui.activity.MyCashIndexActivity;
import net.galvotro.i365.ui.activity.MyGIndexActivity;
import net.galvotro.i365.ui.activity.MyGoldBeanIndexActivity;
import net.galvotro.i365.ui.activity.MyMsgActivity;
import net.galvotro.i365.ui.activity.MyOrderActivity;
import net.galvotro.i365.ui.activity.MyShareActivity;
import net.galvotro.i365.ui.activity.MySilverBeanIndexActivity;
import net.galvotro.i365.ui.activity.MyTicketActivity;
import net.galvotro.i365.ui.activity.PlatformIndexActivity;
import net.galvotro.i365.ui.activity.SettingActivity;
import net.galvotro.i365.ui.activity.ShareAwardActivity;
import net.galvotro.i365.ui.activity.UpdateActivity;
import net.galvotro.i365.ui.activity.UserInfoActivity;
import net.galvotro.i365.util.TypeFactory;
import net.galvotro.i365.widget.RoleUpGradeDialog;

import org.greenrobot.eventbus.Subscribe;

public class FourthFragment extends BaseFragment {
    /**
     * All 23 view fields below are set by FourthFragment_ViewBinding from the layout and cleared
     * again by its unbind, so they hold views only between binding and unbinding.
     */
    @BindView(R.id.gold_hammer)
    TextView         goldHammer;
    @BindView(R.id.user_img)
    CircleImageView  userImg;
    @BindView(R.id.first_index)
    TextView         firstIndex;
    @BindView(R.id.second_index)
    TextView         secondIndex;
    @BindView(R.id.third_index)
    TextView         thirdIndex;
    @BindView(R.id.fourth_index)
    TextView         fourthIndex;
    @BindView(R.id.user_type)
    TextView         userType;
    @BindView(R.id.user_name)
    TextView         userName;
    @BindView(R.id.ticket_value)
    TextView         ticketValue;
    @BindView(R.id.shop_status)
    TextView         shopStatus;
    @BindView(R.id.com_status)
    TextView         comStatus;
    @BindView(R.id.bt_shop)
    View             btShop;
    @BindView(R.id.bt_com)
    View             btCom;
    @BindView(R.id.shop_part)
    View             shopPart;
    @BindView(R.id.bt_share)
    View             btShare;
    @BindView(R.id.bt_share_award)
    View             btShareAward;
    @BindView(R.id.share_part)
    View             sharePart;
    @BindView(R.id.bt_qrcode)
    View             btQRcode;
    @BindView(R.id.bt_upgrade)
    View             btGrade;
    @BindView(R.id.bt_merchant_code)
    View             btMerchantCode;
    @BindView(R.id.merchant_code_title)
    TextView         merchantCodeTitle;
    @BindView(R.id.merchant_part)
    View            merchantPart;
    @BindView(R.id.honor)
    FrameLayout mHonor;
    /**
     * Latest successful response, or null until the first refresh succeeds. Several click cases
     * check it before passing it on.
     */
    BaseInfo baseInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fourth_page;
    }

    @Override
    protected void init() {
        // Only registers for bus events and sends no request. Inside this class, refresh is
        // reached only from the two event handlers below and from onHiddenChanged.
        registerEventBus();

    }

    private void refresh() {
        // The request type comes from TypeFactory for Config.TYPE_BASE_INFO and the action string
        // is "user-myindex". The outcome comes back through the HandleData callback.
        getBaseActivity().handleNoTip(new BaseRequest(TypeFactory.getType(Config.TYPE_BASE_INFO), "user-myindex"), new HandleData<BaseInfo>() {
            @Override
            public void handle(BaseInfo data) {
                baseInfo = data;
                // Stored statically as well, because the role-upgrade dialog's cancel path reads
                // it from UserInfoSingle and not from this field.
                UserInfoSingle.setBaseInfo(baseInfo);
                // Every bound view except bt_merchant_code's siblings is passed in a fixed order
                // after the activity and the int 0. The order must match the parameter list of
                // displayBean.
                baseInfo.displayBean(getBaseActivity(),
                        0,
                        goldHammer,
                        userImg,
                        firstIndex,
                        secondIndex,
                        thirdIndex,
                        fourthIndex,
                        userType,
                        userName,
                        ticketValue,
                        btQRcode,
                        btShop,
                        btCom,
                        shopPart,
                        btShare,
                        btShareAward,
                        sharePart,
                        shopStatus,
                        comStatus,
                        btGrade,
                        merchantCodeTitle,
                        btMerchantCode,
                        merchantPart,
                        mHonor);
            }

            // Failure is ignored, so the previous baseInfo and whatever the views last showed stay
            // as they are.
            @Override
            public void fail() {

            }
        });
    }

    @OnClick({R.id.honor,R.id.bt_order, R.id.user_img, R.id.bt_upgrade, R.id.bt_share, R.id.bt_qrcode, R.id.first_index,
            R.id.second_index, R.id.third_index, R.id.fourth_index, R.id.bt_goldbeanticket, R.id.bt_egg_award, R.id.bt_share_award,
            R.id.bt_guarantee_index, R.id.bt_credit_index, R.id.bt_platform_index, R.id.bt_setting, R.id.bt_message})
    public void onViewClicked(View view) {
        // Each id handled here must also appear in the @OnClick list above, or no listener is
        // attached for it.
        switch (view.getId()) {
            case R.id.bt_order:
                getBaseActivity().startActivity(MyOrderActivity.class);
                break;
            case R.id.user_img:
                // Screens that receive baseInfo are opened only once a response has loaded. Before
                // that, a tap on these views does nothing.
                if (baseInfo != null)
                    getBaseActivity().startActivity(UserInfoActivity.class, baseInfo);
                break;
            case R.id.bt_upgrade:
                getBaseActivity().startActivity(UpdateActivity.class);
                break;
            // Both ids fall through to the same share screen, which gets baseInfo without a null
            // check.
            case R.id.bt_share:
            case R.id.bt_qrcode:
                getBaseActivity().startActivity(MyShareActivity.class, baseInfo);
                break;
            case R.id.first_index:
                getBaseActivity().startActivity(MySilverBeanIndexActivity.class);
                break;
            case R.id.second_index:
                getBaseActivity().startActivity(MyGoldBeanIndexActivity.class);
                break;
            case R.id.third_index:
getBaseActivity().startActivity(MyCashIndexActivity.class);
                break;
            case R.id.fourth_index:
                // Opens the same activity as second_index, through the overload that takes a
                // leading int, here 1.
                getBaseActivity().startActivity(1,MyGoldBeanIndexActivity.class);
                break;
            case R.id.bt_goldbeanticket:
                getBaseActivity().startActivity(MyTicketActivity.class);

                break;
            case R.id.bt_egg_award:
if (baseInfo != null)
    getBaseActivity().startActivity(MyAwardActivity.class, baseInfo);
                break;
            case R.id.bt_share_award:
                if (baseInfo != null)
                    getBaseActivity().startActivity(ShareAwardActivity.class, baseInfo);
                break;
            case R.id.bt_guarantee_index:
                getBaseActivity().startActivity(MyGIndexActivity.class);
                break;
            case R.id.bt_credit_index:
                getBaseActivity().startActivity(CreditIndexActivity.class);

                break;
            case R.id.bt_platform_index:
                getBaseActivity().startActivity(PlatformIndexActivity.class);                    
                break;
            case R.id.bt_setting:
                if (baseInfo != null)
                    getBaseActivity().startActivity(SettingActivity.class, baseInfo);
                break;
            case R.id.bt_message:
                getBaseActivity().startActivity(MyMsgActivity.class);
                break;
            case R.id.honor:
                // Last case, so no break is needed.
                if (baseInfo != null)
                    getBaseActivity().startActivity(HonorActivity.class, baseInfo);
        }
    }

    @Subscribe
    public void receiveEvent(BaseInfoEvent e) {
        // Any BaseInfoEvent triggers a full reload. The event's contents are not read.
        refresh();
    }

    @Subscribe
    public void receiveSetPayEvent(SetPayPwdEvent e) {
        // Only the cached object, if one has loaded, is updated, with no request to the server.
        if (baseInfo != null)
            baseInfo.setFirstpay(2);
    }

    /**
     * Receives every String posted on the bus, not only role updates. Calling equals on the
     * literal keeps a null status from throwing.
     */
    @Subscribe
    public void receiveUpdateRoleSuccess(String status) {
        if ("successful".equals(status)) {
            // Reloads the summary and, separately, shows the dialog 1000 ms later. Nothing makes
            // the dialog wait for the reload to finish.
            refresh();
            // The no-argument Handler runs the Runnable on the Looper of the thread that delivered
            // the event.
            new Handler().postDelayed( new Runnable() {
                @Override
                public void run() {
                    RoleUpGradeDialog dialog = new RoleUpGradeDialog(getBaseActivity()) {

                        @Override
                        protected void confirm() {
                            dismiss();
                            // The share screen is opened without baseInfo here, unlike the
                            // bt_share click.
                            getBaseActivity().startActivity(MyShareActivity.class);
                        }

                        @Override
                        protected void toCancel() {
                            dismiss();
                            // Reads the static copy. A card value of 1 leads to business
                            // certification, and any other value leads to adding a bank card.
                            getBaseActivity().startActivity(UserInfoSingle.getBaseInfo().getCard() == 1 ?
                                    BusinessCertification2Activity.class : AddBankCardActivity.class);
                        }
                    };
                    dialog.show();
                }
            }, 1000l);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs only when the fragment becomes visible and the activity has a token. Hiding it does
        // nothing.
        if (hidden == false && getBaseActivity().getToken() != null) {
            refresh();
        }
    }
}
