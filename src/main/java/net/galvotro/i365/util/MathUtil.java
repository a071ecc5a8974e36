package net.galvotro.i365.util;

public class MathUtil {

    /**
     * 保留有效数字 这里保留两位小数
     */
    public static double toDecimal(double num) {
        double temp = Math.ceil(num * 100);
        if (temp < num * 100) {
            temp += 1;
        }
        return temp / 100;
    }
}
