/*
 * Carries payment data: the shop detail, two doubles (cash and cashbl) that have getters only, and
 * a money string. Only money and shopDetail have setters, so cash and cashbl must be filled by
 * whatever builds the object.
 */
package net.galvotro.i365.bean.response;

public class PayInfo {

    private ShopDetail shopDetail;
    private double cash;
    private double cashbl;
    private String money;

    public ShopDetail getShopDetail() {
        return shopDetail;
    }

    public double getCash() {
        return cash;
    }

    public double getCashbl() {
        return cashbl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setShopDetail(ShopDetail shopDetail) {
        this.shopDetail = shopDetail;
    }
}
