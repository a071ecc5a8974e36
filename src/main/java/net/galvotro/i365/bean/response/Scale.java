/*
 * Shows its single name field in rootView[0]. name has no setter or constructor, so its value must
 * come from outside this class.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Scale extends BaseAdapterBean implements DisplayBean{
    private String name;

    @Override
    public void displayBean(BaseActivity contex, int positon, View... rootView) {
        setText((TextView) rootView[0], name);
    }
}
