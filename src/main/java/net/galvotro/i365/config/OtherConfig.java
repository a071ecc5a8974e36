/*
 * Holds the server base URL in a mutable static, null until assigned.
 */
package net.galvotro.i365.config;

public class OtherConfig {
    public static String BASE_URL;
}
