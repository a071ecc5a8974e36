/*
 * Lists a user's orders in item_order rows; the bean fills the row and sets up its rate button
 * through initRateBt, and one click listener per bind opens either RateActivity or
 * OrderDetailActivity for that order. The order last clicked is kept in opened so that
 * changeState, called once a rating is done, can mark it commented and redraw the list.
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
import net.galvotro.i365.bean.response.Order;
import net.galvotro.i365.ui.activity.OrderDetailActivity;
import net.galvotro.i365.ui.activity.RateActivity;

/**
 * 消费订单: the rate button opens the rating, the rest of the row the order's detail.
 */
public class OrderAdapter extends BaseMultipleAdapter<Order> {

    /**
     * The order last opened from this list, the one a rating is about.
     */
    private Order opened;

    public OrderAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order, null);
            convertView.setTag(new Holder(convertView));
        }
        initializeViews(getItem(position), (Holder) convertView.getTag(), convertView);
        return convertView;
    }

    private void initializeViews(final Order order, Holder holder, View row) {
        order.displayBean(context, 0, holder.shopName, holder.shopImg, holder.orderMoney, holder.awardIndex, holder.mark);
        // The listener closes over this bind's order, so a recycled row always opens the order it
        // currently shows; the clicked view's id picks the screen, bt_rate giving RateActivity and
        // any other id OrderDetailActivity.
        order.initRateBt(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the screen starts, since changeState later acts on whichever
                // order was clicked last, whether for its detail or its rating.
                opened = order;
                context.startActivity(v.getId() == R.id.bt_rate ? RateActivity.class : OrderDetailActivity.class, order);
            }
        }, holder.btRate, row, holder.shopImg);
    }

    /**
     * The opened order has been rated: its rate button goes away.
     */
    public void changeState() {
        // With nothing clicked yet there is no order to mark, so nothing is redrawn.
        if (opened != null) {
            opened.setOrderComment(1);
            notifyDataSetChanged();
        }
    }

    class Holder {
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.shop_img)
        ImageView shopImg;
        @BindView(R.id.order_money)
        TextView orderMoney;
        @BindView(R.id.award_index)
        TextView awardIndex;
        @BindView(R.id.mark)
        TextView mark;
        @BindView(R.id.bt_rate)
        TextView btRate;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
