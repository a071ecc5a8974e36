/*
 * Shows two values in a row: gb_freeze as given in rootView[0], and hammer after a fixed label in
 * rootView[1]. The position argument is ignored.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class MyTicketInfo extends BaseAdapterBean implements DisplayBean{
    private String gb_freeze;
    private int hammer;

    @Override
    public void displayBean(BaseActivity contex, int positon, View... rootView) {
        setText((TextView) rootView[0], gb_freeze);
        setText((TextView) rootView[1], "金锤 " + hammer);
    }
}
