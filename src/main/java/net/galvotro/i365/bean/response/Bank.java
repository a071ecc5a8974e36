/*
 * Bank list entry that exposes its id and name. displayBean ignores type and activity and writes
 * only bankname into views[0].
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * 银行列表 bean
 */
public class Bank extends BaseAdapterBean implements DisplayBean {
    private int bankid;
    private String bankname;

    public int getBankid() {
        return bankid;
    }

    public String getBankname() {
        return bankname;
    }

    @Override
    public void displayBean(BaseActivity activity, int type, View... views) {
        setText((TextView) views[0], bankname);
    }
}
