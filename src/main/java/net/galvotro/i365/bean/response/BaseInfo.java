/*
 * The user's profile record, carried between screens as a Parcelable and bound to three screens
 * chosen by type. Type 0 drives the main "me" page. It shows the balances and membership level,
 * and hides or shows entry views by usertype, shop_status, merchant and dd. It also picks click
 * targets for the shop and merchant-QR entries. Type 1 fills the personal-info page, using
 * changeState for the real-name line. Type 2 fills the shop-info page. Setters let editing screens
 * update this object in place.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.ui.activity.AddBankCardActivity;
import net.galvotro.i365.ui.activity.ApplyMerchantCodeActivity;
import net.galvotro.i365.ui.activity.BusinessCertification2Activity;
import net.galvotro.i365.ui.activity.CheckingActivity;
import net.galvotro.i365.ui.activity.MyShopActivity;
import net.galvotro.i365.ui.activity.ShopShareActivity;
import net.galvotro.i365.util.SpanHelper;

/**
 * 我的基本资料
 */
public class BaseInfo extends BaseAdapterBean implements Parcelable, DisplayBean {
    private String sb_available; // 银豆剩余
    private String gb_available; // 金豆剩余
    private String cash; // 现金指数
    private int hammer; // 锤子
    private int editType; // 编辑状态
    private int shiming; // 实名认证状态
    private int shop_status; // 商家状态
    private String name; // 用户姓名
    private int usertype; // 会员级别
    private String photo; // 用户头像地址
    private String shop_logo; // 店铺logo
    private String shop_name; // 店铺名称
    private String jianjie; // 店铺简介
    private String szd; // 所在地
    private String address; // 店铺地址
    private String phone; // 用户手机号
    private String sytjd;
    private String usertypename; // 会员级别名称
    private String gb_freeze; // 金豆冻结
    private String gb_diamonds; //银豆券
    private int firstpay;
    private String tuijian_phone; // 推荐人手机号
    private String total_sale; // 总销售
    private String qrCode;
    private String merchant; // 商家收款二维码状态
    private String tel; // 联系电话
    private String dd;
    private String cardid;
    private int card;


    /**
     * Reads fields in the same order writeToParcel writes them. A field added to one method must
     * be added at the same position in the other.
     */
    protected BaseInfo(Parcel in) {
        sb_available = in.readString();
        gb_available = in.readString();
        cash = in.readString();
        hammer = in.readInt();
        editType = in.readInt();
        shiming = in.readInt();
        shop_status = in.readInt();
        name = in.readString();
        usertype = in.readInt();
        photo = in.readString();
        shop_logo = in.readString();
        shop_name = in.readString();
        jianjie = in.readString();
        szd = in.readString();
        address = in.readString();
        phone = in.readString();
        sytjd = in.readString();
        usertypename = in.readString();
        gb_freeze = in.readString();
        firstpay = in.readInt();
        tuijian_phone = in.readString();
        total_sale = in.readString();
        dd = in.readString();
    }



    public static final Creator<BaseInfo> CREATOR = new Creator<BaseInfo>() {
        @Override
        public BaseInfo createFromParcel(Parcel in) {
            return new BaseInfo(in);
        }

        @Override
        public BaseInfo[] newArray(int size) {
            return new BaseInfo[size];
        }
    };

    public int getEditType() {
        return editType;
    }

    public int getShiming() {
        return shiming;
    }

    public int getShop_status() {
        return shop_status;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public int getFirstpay() {
        return firstpay;
    }

    public String getTel() {
        return tel;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public void setShiming(int shiming) {
        this.shiming = shiming;
    }

    public void setFirstpay(int firstpay) {
        this.firstpay = firstpay;
    }

    @Override
    public void displayBean(final BaseActivity activity, int type, View... views) {
        switch (type) {
            case 0:
                // The dimension is truncated to an int pixel size and, together with the primary
                // colour, passed to SpanHelper to style the index strings.
                int index_text_size = (int) activity.getResources().getDimension(R.dimen.index_text_size);
                int color = activity.getResources().getColor(R.color.colorPrimary);
                setText((TextView) views[0], "金锤\t" + hammer);
                loadImg((ImageView) views[1], photo, activity, R.mipmap.user_img_default);
                // Each index view gets the value and its label on two lines, for example
                // "120\n银豆指数". A null field becomes the text "null" through concatenation.
                setText((TextView) views[2], SpanHelper.getIndexStr2(sb_available + "\n银豆指数", index_text_size, color));
                setText((TextView) views[3], SpanHelper.getIndexStr2(gb_available + "\n金豆指数", index_text_size, color));
                setText((TextView) views[4], SpanHelper.getIndexStr2(cash + "\n现金指数", index_text_size, color));
                setText((TextView) views[5], SpanHelper.getIndexStr2(gb_diamonds + "\n银豆券", index_text_size, color));
                setText((TextView) views[6], usertypename);
                setText((TextView) views[7], phone);
                setText((TextView) views[8], gb_freeze);
                // Visibility by usertype. For usertype 3 or 4, views 9, 10, 12 and 15 are shown
                // and 11 and 18 are hidden. For usertype 5, view 11 replaces view 10. For usertype
                // 0, views 9, 10, 11, 12 and 15 are hidden and view 18 is shown.
                views[9].setVisibility(usertype >= 1 ? View.VISIBLE : View.GONE);
                views[10].setVisibility((usertype > 2 && usertype < 5) ? View.VISIBLE : View.GONE);
                views[11].setVisibility(usertype == 5 ? View.VISIBLE : View.GONE);
                views[12].setVisibility(usertype > 2 ? View.VISIBLE : View.GONE);
                views[18].setVisibility(usertype > 2 ? View.GONE : View.VISIBLE);
                // views[21] needs both a usertype above 2 and an active shop (shop_status 1).
                views[21].setVisibility((usertype > 2 && shop_status == 1) ? View.VISIBLE : View.GONE);
                // A null merchant leaves views[19] and the views[20] listener as they were.
                if(merchant!=null){
                    setText((TextView) views[19], merchant.equals("0") ? "申请商家二维码" : "商家收款二维码");
                }
                views[15].setVisibility(usertype >= 1 ? View.VISIBLE : View.GONE);
                String str = "";
                View.OnClickListener click = null;
                // Chooses the shop-entry label and click target from shop_status. Statuses 2 and 3
                // leave click null, so the entry does nothing. Status 1 opens MyShopActivity with
                // merchant as the extra. Status 0 and every other value open
                // BusinessCertification2Activity when card is 1, and AddBankCardActivity
                // otherwise.
                switch (shop_status) {
                    case 0: // 待认证
                        str = "未认证";
                        click = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.startActivity(card == 1 ? BusinessCertification2Activity.class : AddBankCardActivity.class);
                            }
                        };
                        break;
                    case 2: // 停用
                        str = "停用";
                        break;
                    case 1: // 我的店铺
                        str = "";
                        click = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.startActivity(0, MyShopActivity.class, merchant);
                            }
                        };
                        break;
                    case 3: // 待审核
                        str = "审核中";
                        break;
                    // Status 4 has no break, so it falls into default. It keeps the text "审核不通过"
                    // and also gets the certification click.
                    case 4: // 拒绝
                        str = "审核不通过";
                    default: // 未认证
                        click = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                activity.startActivity(card == 1 ? BusinessCertification2Activity.class : AddBankCardActivity.class);
                            }
                        };
                }
                // Only views 10 and 11 are considered, and only the visible one receives the
                // listener. Their visibility was set above, so this must run after those
                // setVisibility calls.
                for (int i = 10; i < 12; i++) {
                    if (views[i].getVisibility() == View.VISIBLE) {
                        views[i].setOnClickListener(click);
                    }
                }
                // Both status labels show the same text, which is empty for an active shop.
                setText((TextView) views[16], str);
                setText((TextView) views[17], str);
                if(merchant!=null){
                    View.OnClickListener click_ = null;
                    // merchant "0" opens the QR application page, and "1" opens the checking page.
                    // Any other non-null value opens ShopShareActivity with merchant as the extra.
                    switch (merchant){
                        case "0": // 未申请
                            click_ = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.startActivity(ApplyMerchantCodeActivity.class);
                                }
                            };
                            break;
                        case "1": // 审核中
                            click_ = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.startActivity(CheckingActivity.class);
                                }
                            };
                            break;
                        default: // 通过
                            click_ = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    activity.startActivity(0, ShopShareActivity.class, merchant);
                                }
                            };
                            break;
                    }
                    views[20].setOnClickListener(click_);
                }
                // dd is parsed as an integer, so it must be numeric when non-null. A value of 0 or
                // more shows views[22], and a negative value hides it.
                if (dd != null)
                    views[22].setVisibility(Integer.parseInt(dd) > -1 ? View.VISIBLE : View.GONE);
                break;
            // views[1] and views[5] are handed to changeState as the real-name label and the apply
            // button.
            case 1: // 个人信息
                loadImg((ImageView) views[0], photo, activity, R.mipmap.user_img_default);
                changeState(activity, views[1], views[5]);
                setText((TextView) views[2], phone);
                setText((TextView) views[3], usertypename);
                setText((TextView) views[6], tuijian_phone);
                // The view in views[4] is hidden for usertype 3 and above.
                views[4].setVisibility(usertype >= 3 ? View.GONE : View.VISIBLE);
                break;
            case 2: // 商家信息
                loadImg((ImageView) views[0], shop_logo, activity);
                setText((TextView) views[1], shop_name);
                setText((TextView) views[2], jianjie);
                setText((TextView) views[3], szd);
                setText((TextView) views[4], address);
                break;
            default:
                break;
        }
    }

    /**
     * Maps shiming to the real-name label: 2 is pending review, 3 shows the user's name, 4 is
     * rejected, and any other value is not verified. A null tvApply skips the listener step.
     * Otherwise it gets a listener for every status except 3, which clears it.
     */
    public void changeState(BaseActivity activity, View tvState, View tvApply) {
        switch (shiming) {
            case 2: // 审核中
                setText((TextView) tvState, "审核中");
                break;
            case 3: // 已实名
                setText((TextView) tvState, name);
                break;
            case 4: // 审核不通过
                setText((TextView) tvState, "审核不通过");
                break;
            default: // 待实名
                setText((TextView) tvState, "未实名");
                break;
        }
        if (tvApply != null) {
            if (shiming != 3) {
                tvApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else {
                tvApply.setOnClickListener(null);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order identical to the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sb_available);
        dest.writeString(gb_available);
        dest.writeString(cash);
        dest.writeInt(hammer);
        dest.writeInt(editType);
        dest.writeInt(shiming);
        dest.writeInt(shop_status);
        dest.writeString(name);
        dest.writeInt(usertype);
        dest.writeString(photo);
        dest.writeString(shop_logo); // 店铺logo
        dest.writeString(shop_name); // 店铺名称
        dest.writeString(jianjie); // 店铺简介
        dest.writeString(szd); // 所在地
        dest.writeString(address); // 店铺地址
        dest.writeString(phone); // 用户手机号
        dest.writeString(sytjd);
        dest.writeString(usertypename); // 会员级别名称
        dest.writeString(gb_freeze); // 金豆冻结
        dest.writeInt(firstpay);
        dest.writeString(tuijian_phone); // 推荐人手机号
        dest.writeString(total_sale); // 总销售
        dest.writeString(dd);
    }

    public int getUsertype() {
        return usertype;
    }

    public String getAddress() {
        return address;
    }

    public String getJianjie() {
        return jianjie;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public String getTotal_sale() {
        return total_sale;
    }

    public void setTotal_sale(String total_sale) {
        this.total_sale = total_sale;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public String getMerchant() {
        return merchant;
    }

    public int getCard() {
        return card;
    }

    public String getCardid() {
        return cardid;
    }
}
