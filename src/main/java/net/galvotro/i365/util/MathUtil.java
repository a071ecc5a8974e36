package net.galvotro.i365.util;

public class MathUtil {

    /**
     * 保留有效数字 这里保留两位小数
     */
    public static double toDecimal(double num) {
        // Cents are first rounded to six places, so a binary error such as 1.1 * 100 =
        // 110.00000000000001 does not round up a value that already has two decimals.
        double cents = Math.round(num * 100 * 1000000) / 1000000.0;
        // Any fraction of a cent rounds up toward positive infinity. For example, 1.231 becomes
        // 123.1 cents, then 124, then 1.24. For a negative value, -1.239 becomes -1.23.
        double roundedUp = Math.ceil(cents);
        if (roundedUp < cents) {
            roundedUp += 1;
        }
        return roundedUp / 100;
    }
}
