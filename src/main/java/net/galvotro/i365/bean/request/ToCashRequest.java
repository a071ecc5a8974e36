/*
 * Stores an int money amount, a BankCard's id and a payment password; the card must be non-null,
 * since only its id is kept.
 */
package net.galvotro.i365.bean.request;

import net.galvotro.i365.bean.response.BankCard;

public class ToCashRequest {
    private int money;
    private int id;
    private String payPwd;

    public ToCashRequest(int money, BankCard bankCard, String payPwd) {
        this.money = money;
        this.id = bankCard.getId();
        this.payPwd = payPwd;
    }
}
