/*
 * Holds one index change entry and shows its time in view[0] and its new_colligate value in
 * view[1] as plain text.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class GIndexChange extends BaseAdapterBean implements DisplayBean {

    private String add_time;
    private String new_colligate;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        // add_time is shown exactly as received, with no date formatting.
        setText((TextView) view[0], add_time);
        int color = activity.getResources().getColor(R.color.colorPrimary);
        float contentSize = activity.getResources().getDimension(R.dimen.index_text_size);
        setText((TextView) view[1], new_colligate);
    }
}
