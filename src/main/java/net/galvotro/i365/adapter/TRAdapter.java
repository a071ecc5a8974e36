/*
 * Lists TicketRecord beans in item_index_record rows, each carrying a Holder in its tag from its
 * first inflation; every bind has the bean fill the combined title-and-time view and the value
 * view.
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
import net.galvotro.i365.bean.response.TicketRecord;

/**
 * 门票及优惠券使用记录
 */
public class TRAdapter extends BaseMultipleAdapter<TicketRecord> {

    public TRAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a new row is inflated; a recycled convertView keeps its Holder, so the cast
            // below finds one.
            convertView = layoutInflater.inflate(R.layout.item_index_record, null);
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(TicketRecord object, Holder holder) {
        object.displayBean(context, 0, holder.titleTime, holder.value);
    }

    class Holder {
        @BindView(R.id.title_time)
        TextView titleTime;
        @BindView(R.id.value)
        TextView value;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
