/*
 * Renders Award items as coupon rows on top of BaseMultipleAdapter, using its getItem,
 * layoutInflater and context. A row inflates item_coupon once and stores a Holder with its two
 * images and two texts in the tag. Each Award then fills those four views through displayBean with
 * the int 1.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.bean.response.Award;

public class CouponAdapter extends BaseMultipleAdapter<Award> {

    public CouponAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Because the root is null, layout_ attributes on item_coupon's root element are not
            // applied.
            convertView = layoutInflater.inflate(R.layout.item_coupon, null);
            convertView.setTag(new Holder(convertView));
        }
        // A recycled row keeps its first Holder. The new Award overwrites all four views it is
        // given.
        initializeViews(getItem(position), (Holder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(Award object, Holder holder) {
        object.displayBean(context, 1, holder.bg, holder.endTime, holder.btUse, holder.usedMark);
    }


    /**
     * Non-static inner class; each Holder holds the adapter.
     */
    class Holder {
        @BindView(R.id.bg)
        ImageView bg;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.bt_use)
        TextView btUse;
        @BindView(R.id.used_mark)
        ImageView usedMark;


        public Holder(View view) {
            // The generated CouponAdapter$Holder_ViewBinding assigns the four fields. It throws if
            // any id is missing.
            ButterKnife.bind(this, view);
        }
    }
}
