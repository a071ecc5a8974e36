package net.galvotro.i365.bean.response;

import android.view.View;
import android.widget.TextView;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * Share reward summary bean. View type 0 uses two container views and view type 1 uses three.
 */
public class ShareAwardInfo extends BaseAdapterBean implements DisplayBean{
    private String sliverNum;//银豆数量
    private String goldNum;//金豆数量
    private int tgNum;//推广码数量
    private int ticketNum;//门票数量

    @Override
    public void displayBean(final BaseActivity contex, int viewType, View... rootView) {
        View indexTitle = null;
        View indexValue = null;
        // These two lookups run for every view type, so rootView[0] must hold both ids.
        View silverTitle = rootView[0].findViewById(R.id.index_title);
        View silverValue = rootView[0].findViewById(R.id.index_value);
        View vTgNum= null;
        View vTicketNum= null;
        if (viewType == 0){
            // At view type 0 the gold row is absent, so only tg and ticket views come from
            // rootView[1].
            vTgNum = rootView[1].findViewById(R.id.index_value);
            vTicketNum = rootView[1].findViewById(R.id.ticket_no);
        } else if (viewType == 1){
            indexTitle = rootView[1].findViewById(R.id.index_title);
            indexValue = rootView[1].findViewById(R.id.index_value);
            vTgNum = rootView[2].findViewById(R.id.index_value);
            vTicketNum = rootView[2].findViewById(R.id.ticket_no);
            setText((TextView) indexTitle, "累计奖励金豆指数");
            setText((TextView) indexValue, goldNum + "");
        }

        // The silver row reuses the index_title and index_value views.
        setText((TextView) silverTitle, "累计奖励银豆指数");
        setText((TextView) silverValue, sliverNum + "");
        // For a view type other than 0 or 1 these views stay null and are passed to setText as
        // null.
        setText((TextView) vTgNum, tgNum + "");
        setText((TextView) vTicketNum, ticketNum + "");
    }
}
