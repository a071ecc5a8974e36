/*
 * Plain public-field holder for one payment channel's bank name, codes and channel type.
 */
package net.galvotro.i365.bean.response;

public class PayChannels {

    public String bankName;
    public String bankCode;
    public String channelId;
    public String channelType;
    public String ixBankCode;
}
