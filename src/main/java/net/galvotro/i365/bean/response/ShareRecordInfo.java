/*
 * Exposes one int count through a getter; it stays 0 unless set from outside.
 */
package net.galvotro.i365.bean.response;

public class ShareRecordInfo {
    private int count;

    public int getCount() {
        return count;
    }
}
