package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * view[1] shows s_radio at view type 0 and c_radio at view type 1; at other view types it is left
 * untouched.
 */
public class GIndexGet extends BaseAdapterBean implements DisplayBean {

    private String addtime;
    private String s_radio;
    private String c_radio;
    private String amount;

    @Override
    public void displayBean(BaseActivity activity, int viewType, View... view) {
        setText((TextView) view[0], addtime);
        switch (viewType) {
            case 0:
                setText((TextView) view[1], s_radio);
                break;
            case 1:
                setText((TextView) view[1], c_radio);
                break;
        }
        setText((TextView) view[2], amount);
    }
}
