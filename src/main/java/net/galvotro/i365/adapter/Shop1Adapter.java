/*
 * Lists Shop beans in item_shop1 rows: each row is inflated once with a Holder in its tag, the
 * bean fills the image, name, rate, price, address and distance on every bind, and a tap on the
 * row opens ShopDetailActivity with that shop. Shop2Adapter reuses all of this unchanged.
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
import net.galvotro.i365.bean.response.Shop;
import net.galvotro.i365.ui.activity.ShopDetailActivity;

/**
 * 商家列表; a tap on a row opens the shop.
 */
public class Shop1Adapter extends BaseMultipleAdapter<Shop> {

    public Shop1Adapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_shop1, null);
            convertView.setTag(new Holder(convertView));
        }
        final Shop shop = getItem(position);
        initializeViews(shop, (Holder) convertView.getTag());
        // The listener is replaced on every bind because rows are recycled; the one from an
        // earlier bind would open the shop previously shown in this row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the shop as the "obj" Parcelable extra through
                // BaseActivity.startActivity.
                context.startActivity(ShopDetailActivity.class, shop);
            }
        });
        return convertView;
    }

    private void initializeViews(Shop object, Holder holder) {
        object.displayBean(context, 0, holder.shopImg, holder.shopName, holder.shopRate, holder.shopPrice, holder.shopAddress, holder.shopDistance);
    }

    class Holder {
        @BindView(R.id.shop_img)
        ImageView shopImg;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.shop_rate)
        TextView shopRate;
        @BindView(R.id.shop_price)
        TextView shopPrice;
        @BindView(R.id.shop_address)
        TextView shopAddress;
        @BindView(R.id.shop_distance)
        TextView shopDistance;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
