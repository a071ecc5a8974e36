/*
 * Holds the five latest messages, one per category field, and shows each one's title in the view
 * at the matching index, from xf in view[0] to pt in view[4].
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class MsgRecent extends BaseAdapterBean implements DisplayBean {

    private Msg xf;
    private Msg yd;
    private Msg jd;
    private Msg xjzh;
    private Msg pt;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        Msg[] msgs = {xf, yd, jd, xjzh, pt};
        for (int i = 0; i < msgs.length; i++) {
            // A null message leaves its view untouched, so that view keeps whatever text it had
            // before.
            if (msgs[i] != null)
                setText((TextView) view[i], msgs[i].getTitle());
        }
    }
}
