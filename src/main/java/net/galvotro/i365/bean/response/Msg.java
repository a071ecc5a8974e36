/*
 * Holds a message's title, time and content and shows them in three TextViews; getTitle lets
 * MsgRecent read the title without binding the whole message.
 */
package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

public class Msg extends BaseAdapterBean implements DisplayBean {

    private String title;
    private String addtime;
    private String content;

    @Override
    public void displayBean(BaseActivity activity, int position, View... view) {
        setText((TextView) view[0], title);
        setText((TextView) view[1], addtime);
        setText((TextView) view[2], content);
    }

    public String getTitle() {
        return title;
    }
}
