/*
 * Response holder for an account user name, a card id, an id type and the or value, read through
 * getters only.
 */
package net.galvotro.i365.bean.response;

public class BankAccountName {
    private String acc_user;

    public String getAcc_user() {
        return acc_user;
    }

    private String cardid;
    private int idType;
    private int or;

    public String getCardid() {
        return cardid;
    }

    public int getIdType() {
        return idType;
    }

    public int getOr() {
        return or;
    }


}
