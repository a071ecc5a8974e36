/*
 * Shows GIndexChange records as list rows on top of BaseMultipleAdapter, using the base's getItem,
 * layoutInflater and context. Each row inflates item_gindex_change_record_new once and stores a
 * Holder with a time view and an index view in its tag. The record then writes into both views
 * through displayBean, with the int 0.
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
import net.galvotro.i365.bean.response.GIndexChange;

/**
 * 积分值变化记录 新版的
 */
public class GIndexChangeAdapter extends BaseMultipleAdapter<GIndexChange> {

    public GIndexChangeAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root, the layout_ attributes on the root of
            // item_gindex_change_record_new are ignored.
            convertView = layoutInflater.inflate(R.layout.item_gindex_change_record_new, null);
            convertView.setTag(new Holder(convertView));
        }
        // For a reused row, the Holder from the first inflation is read back and its two views are
        // rewritten for this position.
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(GIndexChange object, Holder holder) {
        object.displayBean(context, 0, holder.time, holder.index);
    }


    class Holder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.index)
        TextView index;


        public Holder(View view) {
            // The generated GIndexChangeAdapter$Holder_ViewBinding assigns time and index. It
            // throws if the row lacks either id.
            ButterKnife.bind(this, view);
        }
    }
}
