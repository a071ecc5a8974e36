/*
 * Payment request holding cash, money, a payment password and a pay type, plus an optional channel
 * id, bank code and channel type in the longer constructor.
 */
package net.galvotro.i365.bean.request;

public class UpdateRoleRequest {
    private String cash;
    private String money;
    private String paypwd;
    private int paytype;
    private String channelid;
    private String channeltype;
    private String bankcode;

    /**
     * @param cash    身份证 ，组别信息
     * @param money   缴纳金额
     * @param paypwd  密码
     * @param paytype 缴纳类型
     */
    public UpdateRoleRequest(String cash, String money, String paypwd, int paytype) {
        this.cash = cash;
        // Drops the first character of money, so "x50" becomes "50"; a null money throws
        // NullPointerException and an empty one throws StringIndexOutOfBoundsException.
        this.money = money.substring(1);
        this.paypwd = paypwd;
        this.paytype = paytype;
    }

    public UpdateRoleRequest(String cash, String money, String paypwd, int paytype, String channelid, String bankcode, String channeltype) {
        this.cash = cash;
        // Same first-character strip as the shorter constructor, with the same failures on null or
        // empty input.
        this.money = money.substring(1);
        this.paypwd = paypwd;
        this.paytype = paytype;
        this.channelid = channelid;
        this.bankcode = bankcode;
        this.channeltype = channeltype;
    }
}
