/*
 * A ListView adapter over a growing list of beans: addReords appends a page and refreshes the
 * list. Positions double as item ids, and subclasses write getView with the stored activity and
 * inflater.
 */
package net.galvotro.i365.base;

import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter that grows page by page; subclasses only draw the rows.
 */
public abstract class BaseMultipleAdapter<T extends BaseAdapterBean> extends BaseAdapter {

    protected BaseActivity context;
    protected LayoutInflater layoutInflater;
    private List<T> records = new ArrayList<>();

    public BaseMultipleAdapter(BaseActivity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Appends one page of rows.
     */
    public void addReords(List<T> page) {
        // A null page throws here, and an empty page still triggers a refresh.
        records.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public T getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item if the list changes.
        return position;
    }
}
