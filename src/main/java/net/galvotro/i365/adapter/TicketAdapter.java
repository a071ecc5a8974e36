/*
 * Lists Ticket beans in item_ticket rows: a Holder with the title, value and time views is made
 * once per inflated row and kept in its tag, and each bind has the bean fill those views with type
 * 0.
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
import net.galvotro.i365.bean.response.Ticket;

/**
 * 门票及优惠券获得记录
 */
public class TicketAdapter extends BaseMultipleAdapter<Ticket> {

    public TicketAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_ticket, null);
            // Kept in the tag so recycled rows reuse their views without another lookup.
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(Ticket object, Holder holder) {
        object.displayBean(context, 0, holder.title, holder.value, holder.time);
    }

    class Holder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.time)
        TextView time;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
