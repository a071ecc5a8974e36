/*
 * Fills a ListView with bank-card rows and leaves all row content to the items themselves. getView
 * inflates item_bank_card only when no recycled row is offered. It keeps a ViewHolder in the row's
 * tag and passes the item, the activity, the int 1 and the holder's four views to the item's
 * displayBean.
 */
package net.galvotro.i365.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * 银行卡
 */
public class BankCardListAdapter<T extends BaseAdapterBean> extends BaseAdapter {

    /**
     * Held by reference and owned by the caller. getCount and getItem read it live, so an empty
     * list gives an empty ListView.
     */
    private List<T> cards;
    private LayoutInflater layoutInflater;
    private BaseActivity context;


    public BankCardListAdapter(List<T> cards, BaseActivity context) {
        this.cards = cards;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public T getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder in the tag, so inflation and view lookup
        // happen once per row, not once per item shown.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_bank_card, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        initializeViews(getItem(position), (ViewHolder) convertView.getTag());
        return convertView;
    }

    /**
     * The generic bound only guarantees BaseAdapterBean. An item that does not also implement
     * DisplayBean throws ClassCastException here when its row is drawn.
     */
    private void initializeViews(T object, ViewHolder holder) {
        ((DisplayBean) object).displayBean(context, 1, holder.cardBg, holder.cardNo, holder.mark, holder.delete);
    }


    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder {

        @BindView(R.id.card_bg)
        ImageView cardBg;
        @BindView(R.id.card_no)
        TextView cardNo;
        @BindView(R.id.mark)
        TextView mark;
        @BindView(R.id.delete)
        TextView delete;

        ViewHolder(View view) {
            // The generated BankCardListAdapter$ViewHolder_ViewBinding fills the four fields. It
            // throws if the row lacks any of the ids.
            ButterKnife.bind(this, view);
        }
    }
}
