/*
 * Draws each option in an item_option row by handing the row to the bean's displayBean with type
 * 0, reusing a recycled row when one is offered.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseAdapterBean;
import net.galvotro.i365.bean.behavior.DisplayBean;

/**
 * The options of an OptionListView: BankCardListAdapter's list with a one-line row, drawn by
 * each bean as its type 0.
 */
public class OptionListAdapter<T extends BaseAdapterBean> extends BankCardListAdapter<T> {

    private BaseActivity context;

    public OptionListAdapter(List<T> options, BaseActivity context) {
        super(options, context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching lets the row take the list's layout
            // params; the item drawn below must implement DisplayBean or the cast throws
            // ClassCastException.
            convertView = context.getLayoutInflater().inflate(R.layout.item_option, parent, false);
        }
        ((DisplayBean) getItem(position)).displayBean(context, 0, convertView);
        return convertView;
    }
}
