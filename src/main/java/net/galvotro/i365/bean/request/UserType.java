/*
 * List item that maps an int type to a display label and, as a DisplayBean, writes that label into
 * the first view of a row.
 */
package net.galvotro.i365.bean.request;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class UserType extends BaseAdapterBean implements DisplayBean{
    int type;
    String typeName;

    public UserType(int type) {
        this.type = type;
        // Only types 3, 4 and 5 get a label; any other value leaves typeName null, and displayBean
        // then passes null to setText.
        switch (type){
            case 3:typeName="分享合伙人";break;
            case 4:typeName="商家合伙人";break;
            case 5:typeName="企业合伙人";break;
        }
    }

    @Override
    public void displayBean(BaseActivity mActivity, int position, View... views) {
        setText((TextView) views[0],typeName);
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
