/*
 * Wraps one int percent fixed at construction and shows it in rootView[0] with a percent sign
 * appended, so 25 shows as 25%. The position argument is ignored.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Percent extends BaseAdapterBean implements DisplayBean{
    private int percent;

    public Percent(int percent){
        this.percent = percent;
    }

    public int getPercent() {
        return percent;
    }

    @Override
    public void displayBean(BaseActivity contex, int positon, View... rootView) {
        setText((TextView) rootView[0], percent + "%");
    }
}
