/*
 * Holds platform-wide totals as public strings plus a nested RadioBean, and writes eight of these
 * values into TextViews.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * Platform totals bean; only view type 0 fills views.
 */
public class Platform extends BaseAdapterBean implements DisplayBean {
    public String sb_total;
    public String gb_total;
    public String diamond; //合计钻石
    public String goldegg;
    public String colligate;
    public String totalPublic;//合计公益金
    public RadioBean radio;


    @Override
    public void displayBean(BaseActivity contex, int viewType, View... rootView) {
        switch (viewType) {
            case 0:
                // radio is dereferenced without a null check, so view type 0 needs a RadioBean to
                // be present.
                setText((TextView) rootView[0], radio.radio);
                setText((TextView) rootView[1], radio.date);
                setText((TextView) rootView[2], sb_total);
                setText((TextView) rootView[3], gb_total);
                // Concatenating with an empty string turns a null diamond into the text "null"
                // instead of passing null to setText.
                setText((TextView) rootView[4], diamond + "");
                setText((TextView) rootView[5], goldegg);
                setText((TextView) rootView[6], colligate);
                setText((TextView) rootView[7], totalPublic);
                break;
        }
    }

    /**
     * Nested record whose radio and date strings feed the first two views. Its id, operator fields
     * and int addtime are not read here.
     */
    public static class RadioBean {

        public int id;
        public String radio;
        public String operate;
        public int operate_id;
        public String operate_ip;
        public String date;
        public int addtime;

    }
}
