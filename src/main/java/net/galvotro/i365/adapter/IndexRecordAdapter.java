/*
 * List adapter that renders IndexRecord items into item_index_record rows. It inflates a row and
 * stores a new Holder in its tag only when convertView is null, and reuses the tagged Holder
 * otherwise. Filling the title-time and value views is left to each record's displayBean, called
 * with mode 0.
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
import net.galvotro.i365.bean.response.IndexRecord;

/**
 * 描    述：首页记录列适配器
 */
public class IndexRecordAdapter extends BaseMultipleAdapter<IndexRecord> {
    public IndexRecordAdapter(BaseActivity context) {
        super(context);
    }

    class Holder {
        @BindView(R.id.title_time)
        TextView titleTime;
        @BindView(R.id.value)
        TextView value;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_index_record, null);
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    /**
     * Same row layout and view pair as IndexDiamondAdapter; only the bean type differs.
     */
    private void initializeViews(IndexRecord item, Holder holder) {
        item.displayBean(context, 0, holder.titleTime, holder.value);
    }
}
