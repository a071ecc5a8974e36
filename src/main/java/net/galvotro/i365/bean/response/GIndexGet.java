package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * view[1] shows s_radio at position 0 and c_radio at position 1; at other positions it is left
 * untouched.
 */
public class GIndexGet extends BaseAdapterBean implements DisplayBean {

    private String addtime;
    private String s_radio;
    private String c_radio;
    private String amount;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        setText((TextView) view[0], addtime);
        switch (position) {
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
