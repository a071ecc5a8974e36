/*
 * Feeds a ViewPager a fixed list of already-built views: each page is simply the view at its
 * position, added to the pager when instantiated and removed when destroyed, and titles[position]
 * names the page.
 */
package net.galvotro.i365.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per view, titled from titles for a TabLayout; the count follows the views.
 */
public class ListViewsAdapter<V extends View> extends PagerAdapter {

    /**
     * Needs an entry for every position in views, or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] titles;
    private List<V> views;

    public ListViewsAdapter(String[] titles, List<V> views) {
        this.titles = titles;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
