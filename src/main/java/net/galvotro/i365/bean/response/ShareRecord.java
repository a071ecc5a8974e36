/*
 * Fills one record row: the phone after a fixed label and spaces, then the add time, then usertype
 * as given, into rootView[0] to rootView[2]. The position argument is ignored.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class ShareRecord extends BaseAdapterBean implements DisplayBean{
    private String usertype;//是否为消费者
    private String phone;
    private String addtime;

    @Override
    public void displayBean(BaseActivity contex, int positon, View... rootView) {
        setText((TextView) rootView[0], "合伙人   " + phone);
        setText((TextView) rootView[1], addtime);
        setText((TextView) rootView[2], usertype);
    }
}
