/*
 * Holds credit, platform and bank values as strings, and shows credit in view[0] and platform in
 * view[1].
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class CreditIndex extends BaseAdapterBean implements DisplayBean {
    /**
     * "bank":null
     * "platform":null
     * "credit":"589.53"
     */

    String platform;
    String bank;
    /**
     * credit arrives as a decimal string such as "589.53" and is shown as received, with no
     * parsing.
     */
    String credit;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        setText((TextView) view[0],credit);
        setText((TextView) view[1],platform);
    }
}
