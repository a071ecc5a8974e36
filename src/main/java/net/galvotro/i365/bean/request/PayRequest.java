/*
 * Holds a payment's values for three cases, one per constructor: a full order payment, a payment
 * to a shop by uid, and a payment with only a pay type. Fields a constructor does not set stay 0
 * or null; type is always 1.
 */
package net.galvotro.i365.bean.request;

public class PayRequest {
    private int type = 1;
    private int shop_uid;      //商家Uid
    private String cash;       //现金
    private String money;
    private String paypwd;         //支付密码
    private int paytype;  //支付类型
    private String order_remark;
    private String total_money;
    private String phone;
    private String order_money;
    private int use_type;
    private int silverbean;
    private String bankcode;
    private String channelid;
    private String[] imgarr;
    private String channeltype;

    public PayRequest(int paytype, String silverBeanPayText, String cashPayText, String money,
                      String totalMoneyText, String paypwd, String phoneStr,
                      String remarkStr, String orderTotalMoneyStr,int flag, String[] imgUrls,String channelId,String bankcode,String channelType) {
        this.paytype = paytype;
        // Parses the text as a decimal int; for example, "20" gives 20, while empty or non-numeric
        // text throws NumberFormatException.
        this.silverbean = Integer.valueOf(silverBeanPayText);
        this.cash = cashPayText;
        // 去掉金额文本的首字符
        this.money = money.substring(1);
        // Keeps everything after the first character, so totalMoneyText must be non-empty;
        // orderTotalMoneyStr, by contrast, is stored whole.
        this.total_money = totalMoneyText.substring(1);
        this.paypwd = paypwd;
        this.phone = phoneStr;
        this.order_remark = remarkStr;
        this.order_money = orderTotalMoneyStr;
        this.use_type = flag;
        this.imgarr = imgUrls;
        this.channelid = channelId;
        this.bankcode = bankcode;
        this.channeltype = channelType;
    }

    /**
     * Leaves paytype at 0, and money again drops its first character, so it must be non-empty.
     */
    public PayRequest(int shopUid, String cashPayText, String money, String paypwd) {
        this.shop_uid = shopUid;
        this.cash = cashPayText;
        this.money = money.substring(1);
        this.paypwd = paypwd;
    }

    public PayRequest(String cashPayText, String money, String paypwd, int payType) {
        this.paytype = payType;
        this.cash = cashPayText;
        this.money = money.substring(1);
        this.paypwd = paypwd;
    }
}
