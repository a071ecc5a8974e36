package net.galvotro.i365.bean.response;

/**
 * Reply of Smashing-yedy; nothing reads its fields yet.
 */
public class YesterdayInfo {
}
