/*
 * Holds a QR code string behind a getter and a pay-code URI as a public field.
 */
package net.galvotro.i365.bean.response;

public class QrStr {
    private String qrcodestr;
    public String payCodeUri;

    public String getQrcodestr() {
        return qrcodestr;
    }
}
