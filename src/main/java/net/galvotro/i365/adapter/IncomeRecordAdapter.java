/*
 * List adapter that shows IncomeRecord rows inflated from item_income_record, with each row's
 * ViewHolder cached in the view's tag so recycled rows skip the view lookups. For every position,
 * the item from the base adapter's getItem is passed with mode 0 to its own displayBean. The call
 * also passes the time view, the three value views and the silver bean index view.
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
import net.galvotro.i365.bean.response.IncomeRecord;

/**
 * 描    述：收益记录适配器
 */
public class IncomeRecordAdapter extends BaseMultipleAdapter<IncomeRecord> {
    public IncomeRecordAdapter(BaseActivity context) {
        super(context);
    }

    class ViewHolder {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.first_value)
        TextView firstValue;
        @BindView(R.id.second_value)
        TextView secondValue;
        @BindView(R.id.third_value)
        TextView thirdValue;
        @BindView(R.id.silver_bean_index)
        TextView silverBeanIndex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_income_record, null);
            // The tag is set only on a fresh row, and the cast below relies on every row this
            // adapter returns carrying a ViewHolder.
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(IncomeRecord item, ViewHolder holder) {
        item.displayBean(context, 0, holder.time, holder.firstValue, holder.secondValue, holder.thirdValue, holder.silverBeanIndex);
    }
}
