/*
 * Holds the token data parsed from a login or auth response.
 */
package net.galvotro.i365.bean.response;

public class Token {

  public String unique;
  private int chu;
  private String token;

  public int getChu() {
    return chu;
  }

  public String getToken() {
    return token;
  }
}
