/*
 * A frame that inflates a list and a "no record" text into itself, and shows the text only when
 * the adapter given to setAdapter has no items. It forwards header, divider and scroll listener
 * settings to the inner list. Both constructors end in the two-argument one, so views created from
 * code and from layouts are inflated the same way.
 */
package net.galvotro.i365.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.galvotro.i365.R;

public class RecordView extends FrameLayout {
    @BindView(R.id.record)
    ListView record;
    @BindView(R.id.no_record)
    TextView noRecord;

    public RecordView(@NonNull Context context) {
        this(context, null);
    }

    public RecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_record_listview, this);
        ButterKnife.bind(this);
    }

    /**
     * Call this before setAdapter: older Android versions accept list headers only when they are
     * added before an adapter is set.
     */
    public void addHeaderView(View headerView) {
        record.addHeaderView(headerView);
    }

    public void setAdapter(ListAdapter adapter) {
        record.setAdapter(adapter);
        // Uses the adapter's own count, so an empty adapter shows the empty text even when a
        // header is present. The check runs only here and does not follow later data changes.
        if (adapter.getCount() > 0) {
            noRecord.setVisibility(GONE);
        } else {
            noRecord.setVisibility(VISIBLE);
        }
    }

    public void setDivider(Drawable divider) {
        record.setDivider(divider);
    }

    public void setDividerHeight(int height) {
        record.setDividerHeight(height);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        record.setOnScrollListener(onScrollListener);
    }

}
