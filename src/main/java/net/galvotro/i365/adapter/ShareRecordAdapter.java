/*
 * Lists ShareRecord beans in item_share_record rows: a row gets a Holder in its tag when first
 * inflated, and each bind has the bean write phone, time and user type into that Holder's views
 * with type 0.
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
import net.galvotro.i365.bean.response.ShareRecord;

/**
 * 分享记录
 */
public class ShareRecordAdapter extends BaseMultipleAdapter<ShareRecord> {

    public ShareRecordAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_share_record, null);
            // Stored on the row so a recycled convertView skips both inflation and the view
            // lookup.
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(ShareRecord object, Holder holder) {
        // Every list here but ShareAwardAdapter passes 0 as the type.
        object.displayBean(context, 0, holder.phone, holder.time, holder.userType);
    }

    class Holder {
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.user_type)
        TextView userType;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
