// Stand-in for RollViewPager's LoopPagerAdapter (not served by any registry): a PagerAdapter over
// getRealCount() pages that repeats them endlessly, so that paging on past the last page shows the
// first one again.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {

    /** How often the pages repeat: hours of playing, and few enough for ViewPager's pixel offsets. */
    private static final int LOOPS = 1000;

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView rollPagerView) {
        this.rollPagerView = rollPagerView;
    }

    public abstract View getView(ViewGroup container, int position);

    protected abstract int getRealCount();

    /** One page does not loop; more pages repeat. */
    @Override
    public int getCount() {
        return getRealCount() <= 1 ? getRealCount() : getRealCount() * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // starts in the middle of the loop, on the first page, so that both directions go on
        rollPagerView.onDataChanged(getRealCount(), getRealCount() > 1 ? getRealCount() * (LOOPS / 2) : 0);
    }
}
