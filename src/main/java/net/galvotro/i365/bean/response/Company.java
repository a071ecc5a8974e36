/*
 * Holds one company entry and fills six TextViews in order: name, status, phone, a labelled
 * merchant count, address and distance.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Company extends BaseAdapterBean implements DisplayBean {

    private String set_status;
    private String truename;
    private int number;
    private String phone;
    private String address;
    private String distance;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        setText((TextView) view[0], truename);
        setText((TextView) view[1], set_status);
        setText((TextView) view[2], phone);
        setText((TextView) view[3], "辖区商家数量\t" + number);
        setText((TextView) view[4], address);
        // distance is a string with "m" appended, so "350" shows as "350m"; by string
        // concatenation a null distance shows as "nullm".
        setText((TextView) view[5], distance + "m");
    }
}
