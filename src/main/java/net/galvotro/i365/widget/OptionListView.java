/*
 * A list of choices with no dividers that remembers the chosen item in obj. Setting an adapter
 * preselects its first item. An item click stores the clicked item and then notifies the optional
 * ConfirmListener. Callers read the choice with getObj and can override it with setObj.
 */
package net.galvotro.i365.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class OptionListView extends ListView {

    private ConfirmListener listener;
    /**
     * Null until an adapter is set, and stays null if that adapter is empty.
     */
    private Object obj;

    public OptionListView(Context context, ListAdapter adapter) {
        this(context, adapter, null);
    }

    public OptionListView(Context context, ListAdapter adapter, ConfirmListener confirmListener) {
        super(context);
        setDividerHeight(0);
        if (adapter != null) {
            setOptionAdapter(adapter);
        }
        // May be null; clicks then only update the stored choice.
        listener = confirmListener;
    }

    public Object getObj() {
        return obj;
    }

    public void setListener(ConfirmListener confirmListener) {
        listener = confirmListener;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    /**
     * Calling this again replaces both the adapter and the click listener, and resets obj to the
     * new adapter's first item.
     */
    public void setOptionAdapter(ListAdapter adapter) {
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                view.setSelected(true);
                // Set before the listener runs, so its confirm can read the new choice with
                // getObj. For example, clicking position 2 of a three-item adapter stores
                // getItem(2).
                obj = adapter.getItem(position);
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        // Defaults the selection to the first item; an empty adapter leaves nothing selected.
        obj = adapter.getCount() > 0 ? adapter.getItem(0) : null;
    }

    public interface ConfirmListener {
        void confirm();

    }

}
