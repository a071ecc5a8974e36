/*
 * Shows platform notices in a ViewPager, one page per notice, each page a TextView holding the
 * notice's article title. The pager calls instantiateItem to build and attach a page, and the
 * TextView it returns is also the page's key. It calls destroyItem to detach that page again. The
 * page count follows the list passed in.
 */
package net.galvotro.i365.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.galvotro.i365.R;
import net.galvotro.i365.bean.response.PlatformNotice;

/**
 * 平台公告Adapter
 */
public class AnnouncementAdapter extends PagerAdapter {
    private List<PlatformNotice> annoucements;

    /**
     * The list is kept by reference, not copied. Changes to it reach the pager only after
     * notifyDataSetChanged.
     */
    public AnnouncementAdapter(List<PlatformNotice> annoucements) {
        this.annoucements = annoucements;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the TextView that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return annoucements.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The root of item_annoucement must be a TextView, or this cast throws ClassCastException.
        TextView tv = (TextView) View.inflate(container.getContext(), R.layout.item_annoucement, null);
        tv.setText(annoucements.get(position).getArticleTitle());
        container.addView(tv);
        return tv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's view is also its key object, so an identity check is enough.
        return view == object;
    }
}
