/*
 * List adapter that shows GIndexGet records, one row per item, and reuses row views through a
 * Holder kept in each view's tag. getView inflates item_get_gindex_record only when no recycled
 * view is given. It then hands the item, the constructor's type and the holder's three TextViews
 * to the item's displayBean, which fills them.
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
import net.galvotro.i365.bean.response.GIndexGet;

/**
 * 描    述：G指数获取记录适配器
 */

public class GIndexGetAdapter extends BaseMultipleAdapter<GIndexGet> {

    /**
     * Display mode fixed at construction and forwarded unchanged to every item's displayBean call.
     */
    private int type;

    public GIndexGetAdapter(BaseActivity context, int type) {
        super(context);
        this.type = type;
    }

    class Holder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.percent)
        TextView percent;
        @BindView(R.id.value)
        TextView value;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_get_gindex_record, null);
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(GIndexGet item, Holder holder) {
        item.displayBean(context, type, holder.time, holder.percent, holder.value);
    }
}
