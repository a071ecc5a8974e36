/*
 * Holds one comment record and writes it into five views of a list row: an image loaded from
 * photo, then text for nmb, a star string built from grade, content and addtime.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;
import net.galvotro.i365.util.SpanHelper;

public class Comment extends BaseAdapterBean implements DisplayBean {

    private String nmb;
    private int grade;
    private String photo;
    private String content;
    private String addtime;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        loadImg((ImageView) view[0], photo, activity);
        setText((TextView) view[1], nmb);
        // The star text comes from SpanHelper using the integer grade, so view[2] must be a
        // TextView like the other text slots.
        setText((TextView) view[2], SpanHelper.getStarStr(activity, grade));
        setText((TextView) view[3], content);
        setText((TextView) view[4], addtime);
    }
}
