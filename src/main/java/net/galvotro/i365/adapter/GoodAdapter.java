/*
 * List adapter for Good items that reuses row views. A ViewHolder is created and stored as the tag
 * only when a row is freshly inflated from item_good, and later calls read it back from the tag.
 * initializeViews then passes the item, mode 0 and the image, name, description and price views to
 * the item's displayBean.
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
import net.galvotro.i365.bean.response.Good;

public class GoodAdapter extends BaseMultipleAdapter<Good> {

    public GoodAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_good, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    private void initializeViews(Good item, ViewHolder holder) {
        item.displayBean(context, 0, holder.shopImg, holder.goodName, holder.goodDesc, holder.goodPrice);
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter; ButterKnife fills its
     * fields from the row view.
     */
    static class ViewHolder {
        @BindView(R.id.shop_img)
        ImageView shopImg;
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.good_desc)
        TextView goodDesc;
        @BindView(R.id.good_price)
        TextView goodPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
