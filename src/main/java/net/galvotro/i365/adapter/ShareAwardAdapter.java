/*
 * Lists ShareAwardRecord beans in item_share_award rows with a Holder cached in each row's tag;
 * unlike the other lists here, the type handed to displayBean is the awardIndex chosen when the
 * adapter is built, so one adapter shows one kind of award.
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
import net.galvotro.i365.bean.response.ShareAwardRecord;

/**
 * 分享奖励记录; awardIndex is 0 for silver and 1 for gold beans.
 */
public class ShareAwardAdapter extends BaseMultipleAdapter<ShareAwardRecord> {

    /**
     * Fixed for the adapter's life: there is no setter, so switching kinds means a new adapter.
     */
    private int awardIndex;

    public ShareAwardAdapter(BaseActivity context, int awardIndex) {
        super(context);
        this.awardIndex = awardIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_share_award, null);
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(ShareAwardRecord object, Holder holder) {
        // For example, new ShareAwardAdapter(ctx, 1) passes 1 here for every row.
        object.displayBean(context, awardIndex, holder.phone, holder.time, holder.firstValue, holder.secondValue);
    }

    class Holder {
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.first_value)
        TextView firstValue;
        @BindView(R.id.second_value)
        TextView secondValue;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
