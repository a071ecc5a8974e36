/*
 * Holds the withdrawal info parsed from JSON by Gson: available cash, fee, default bank card, type
 * and shop cash.
 */
package net.galvotro.i365.bean.response;

import com.google.gson.annotations.SerializedName;

public class ToCashInfo {

  private String cash;
  private double charge;
  /**
   * The JSON key default is a Java keyword, so it is mapped onto card.
   */
  @SerializedName("default")private BankCard card;
  private int type;
  private String shop_cash;

  public int mix_mount;

  public BankCard getCard() {
    return card;
  }

  public String getCash() {
    return cash;
  }

  public double getCharge() {
    return charge;
  }

  public String getShop_cash() {
    return shop_cash;
  }

  public int getType() {
    return type;
  }
}
