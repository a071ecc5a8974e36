/*
 * Holds one BaseInfo in a static field, shared across the whole process. getBaseInfo returns null
 * until setBaseInfo has been called.
 */
package net.galvotro.i365.bean.response;

public class UserInfoSingle {

  private static BaseInfo baseInfo;

  public static BaseInfo getBaseInfo() {
    return baseInfo;
  }

  public static void setBaseInfo(BaseInfo baseInfo) {
    UserInfoSingle.baseInfo = baseInfo;
  }
}
