/*
 * Shows each string in an item_qq row through ArrayAdapter's own getView, which needs the layout's
 * root to be a TextView.
 */
package net.galvotro.i365.adapter;

import android.widget.ArrayAdapter;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;

/**
 * The service QQ numbers, one a row.
 */
public class QQListAdapter extends ArrayAdapter<String> {

    public QQListAdapter(List<String> qqs, BaseActivity context) {
        super(context, R.layout.item_qq, qqs);
    }
}
