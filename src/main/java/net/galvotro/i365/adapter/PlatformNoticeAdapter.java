/*
 * Lists PlatformNotice beans in item_platform_notice rows, caching a Holder with the title and
 * time views in each row's tag and letting the bean fill the row on every bind.
 */
package net.galvotro.i365.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.galvotro.i365.R;
import net.galvotro.i365.base.BaseActivity;
import net.galvotro.i365.base.BaseMultipleAdapter;
import net.galvotro.i365.bean.response.PlatformNotice;

/**
 * 平台公告
 */
public class PlatformNoticeAdapter extends BaseMultipleAdapter<PlatformNotice> {

    public PlatformNoticeAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a new row; later binds reuse the row and the Holder in its tag.
            convertView = layoutInflater.inflate(R.layout.item_platform_notice, null);
            convertView.setTag(new Holder(convertView));
        }
        // convertView is passed along with the Holder because the Holder keeps no reference to the
        // row itself.
        initializeViews(getItem(position), (Holder) convertView.getTag(), convertView);
        return convertView;
    }

    /**
     * The whole row is the third view: a tap opens the notice.
     */
    private void initializeViews(PlatformNotice object, Holder holder, View row) {
        object.displayBean(context, 0, holder.title, holder.time, row);
    }

    class Holder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;

        Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
