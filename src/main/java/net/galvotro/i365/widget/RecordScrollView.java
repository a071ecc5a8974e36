/*
 * A frame that inflates a list and a "no record" text into itself, and shows the text only when
 * the adapter passed to setAdapter is empty. The other methods pass the scroll listener and
 * divider settings straight through to the inner list.
 */
package net.galvotro.i365.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.galvotro.i365.R;

public class RecordScrollView extends FrameLayout {
    @BindView(R.id.record)
    ListView record;
    @BindView(R.id.no_record)
    TextView noRecord;

    public RecordScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated views to this frame, so ButterKnife.bind
        // can then find them among its children.
        inflate(context, R.layout.widget_record_scroll_listview, this);
        ButterKnife.bind(this);
    }

    public void setAdapter(ListAdapter adapter) {
        record.setAdapter(adapter);
        // Checked only once, when the adapter is set; later changes to the adapter's data do not
        // update the empty text. A null adapter throws here.
        if (adapter.getCount() > 0) {
            noRecord.setVisibility(GONE);
        } else {
            noRecord.setVisibility(VISIBLE);
        }
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        record.setOnScrollListener(onScrollListener);
    }

    public void setDivider(Drawable divider) {
        record.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        record.setDividerHeight(height);
    }
}
