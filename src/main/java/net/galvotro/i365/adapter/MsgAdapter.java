/*
 * Shows a list of Msg beans, one item_msg row each: a row is inflated once with a Holder stored as
 * its tag, and every later reuse only has the bean write its title, time and content into that
 * Holder's views.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.bean.response.Msg;

/**
 * 消息列表
 */
public class MsgAdapter extends BaseMultipleAdapter<Msg> {

    public MsgAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_msg, null);
            // The tag is the only place the Holder lives; the cast below relies on every row this
            // adapter hands out carrying one.
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(Msg object, Holder holder) {
        object.displayBean(context, 0, holder.title, holder.time, holder.content);
    }

    class Holder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
