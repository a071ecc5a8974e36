/*
 * Bank card entry that travels between screens as a Parcelable and binds itself to four row
 * layouts selected by type. Type 1 is the management row, where the set-default and delete actions
 * each open a confirm dialog and send a request carrying this card. On success, both actions call
 * resume() on the hosting activity, which must be a MyBankActivity. Types 0, 2 and 3 show the full
 * bank name with the last four digits of accno, plus a logo or the balance.
 */
package net.galvotro.i365.bean.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.base.BaseRequest;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.bean.behavior.HandleData;
import net.galvotro.i365.config.Config;
import net.galvotro.i365.ui.activity.MyBankActivity;
import net.galvotro.i365.widget.BaseDialog;

/**
 * 银行卡 bean
 */
public class BankCard extends BaseAdapterBean implements Parcelable, DisplayBean {
    private int id; // 银行卡id
    private String accno; // 银行卡号
    private int status; // 银行卡状态(1:默认)
    private String money; // 余额
    private String fullname; // 银行卡全称
    private String code; // 银行简称码

    public void setMoney(String money){
        this.money = money;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either method alone
     * would shift every later field.
     */
    protected BankCard(Parcel in) {
        id = in.readInt();
        accno = in.readString();
        status = in.readInt();
        money = in.readString();
        fullname = in.readString();
        code = in.readString();
    }

    public static final Creator<BankCard> CREATOR = new Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel in) {
            return new BankCard(in);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };

    public int getId() {
        return id;
    }

    /**
     * Types outside 0 to 3 leave the views untouched.
     */
    @Override
    public void displayBean(final BaseActivity activity, int type, View... views) {
        if (type == 1) {
            // code must be non-null, because it is lower-cased to build the image resource name.
            // Type 2 uses the same code with a "logo_" prefix.
            setImgRes((ImageView) views[0], code.toLowerCase());
            setText((TextView) views[1], accno);
            setText((TextView) views[2], status == 1 ? "默认" : "设为默认");
            // Only a non-default card (status other than 1) gets a set-default listener. The
            // default card gets null in the else branch, so a recycled row cannot keep a stale
            // listener.
            if (status != 1) {
                views[2].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new BaseDialog(activity, "设为默认提现卡", null) {
                            @Override
                            protected void confirm() {
                                dismiss();
                                // The casts in both success handlers fail with ClassCastException
                                // if the hosting activity is not a MyBankActivity.
                                activity.handleNoTip(new BaseRequest(BankCard.this, Config.DEFAULT_CARD),new HandleData<Object>() {

                                    @Override
                                    public void handle(Object object) {
                                        ((MyBankActivity) activity).resume();
                                    }

                                    @Override
                                    public void fail() {

                                    }
                                });

                            }

                            @Override
                            protected void toCancel() {
                                dismiss();
                            }
                        }.show();
                    }
                });
            } else {
                views[2].setOnClickListener(null);
            }
            // Delete is offered for every card, the default one included.
            views[3].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new BaseDialog(activity, "删除该银行卡", null) {
                        @Override
                        protected void confirm() {
                            dismiss();
                            activity.handleNoTip(new BaseRequest(BankCard.this, Config.DELETE_CARD), new HandleData<Object>() {
                                @Override
                                public void handle(Object object) {
                                    ((MyBankActivity) activity).resume();
                                }

                                @Override
                                public void fail() {

                                }
                            });

                        }

                        @Override
                        protected void toCancel() {
                            dismiss();
                        }
                    }.show();
                }
            });
        } else if (type == 2) {
            setImgRes((ImageView) views[0], "logo_" + code.toLowerCase());
            // The tail is the last four characters of accno, so accno needs at least four
            // characters or substring throws. For example, "6222001234" gives "(尾号1234)".
            setText((TextView) views[1], fullname + " (尾号" + accno.substring(accno.length() - 4, accno.length()) + ")");
        } else if (type == 0) {
            setText((TextView) views[0], fullname + " (尾号" + accno.substring(accno.length() - 4, accno.length()) + ")");
        } else if (type == 3) {
            setText((TextView) views[0], fullname + " (尾号" + accno.substring(accno.length() - 4, accno.length()) + ")");
            // money is shown as received; setMoney lets callers replace it before binding.
            setText((TextView) views[1], money);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(accno);
        dest.writeInt(status);
        dest.writeString(money);
        dest.writeString(fullname);
        dest.writeString(code);
    }
}
