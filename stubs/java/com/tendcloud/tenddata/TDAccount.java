// Stand-in for TalkingData's TDAccount (vendor analytics service, not served): the account kinds
// the app reports.
package com.tendcloud.tenddata;

public class TDAccount {

    public enum AccountType {
        REGISTERED
    }
}
