/*
 * List adapter that shows Award entries, each row bound through a Holder stored as the view's tag.
 * A new row is inflated from item_award only when convertView is null, and recycled rows keep
 * their Holder. Every call passes the current item, mode 0 and the holder's value and addTime
 * views to the item's displayBean.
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
import net.galvotro.i365.bean.response.Award;

/**
 * 描    述：获得每次奖励的适配器
 */
public class GoldenBeanAwardAdapter extends BaseMultipleAdapter<Award> {
    public GoldenBeanAwardAdapter(BaseActivity context) {
        super(context);
    }

    class Holder {
        @BindView(R.id.value)
        TextView value;
        @BindView(R.id.add_time)
        TextView addTime;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_award, null);
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(Award item, Holder holder) {
        item.displayBean(context, 0, holder.value, holder.addTime);
    }
}
