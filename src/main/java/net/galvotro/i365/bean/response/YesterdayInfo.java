package net.galvotro.i365.bean.response;

/**
 * The reply bean of Smashing-yedy (TypeFactory type 37); it declares no fields.
 */
public class YesterdayInfo {
}
