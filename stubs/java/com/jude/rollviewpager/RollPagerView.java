// Stand-in for RollViewPager's RollPagerView (not served by any registry): a banner that shows
// its adapter's pages in a ViewPager, moves on to the next page every few seconds while it is on
// screen (looping with a LoopPagerAdapter), and keeps an optional HintView at its bottom in step.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class RollPagerView extends RelativeLayout {

    private static final int PLAY_DELAY = 3000;

    private final ViewPager viewPager;
    private HintView hintView;
    private int realCount;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            play();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && realCount > 0) {
                    hintView.setCurrent(position % realCount);
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            adapter.notifyDataSetChanged();
        } else {
            onDataChanged(adapter.getCount(), 0);
        }
    }

    /** A null hint view shows no indicator. */
    public void setHintView(HintView hintView) {
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hintView, params);
            hintView.initView(realCount);
        }
    }

    /** Called when the adapter's pages change: shows the start page and restarts playing. */
    public void onDataChanged(int realCount, int startPosition) {
        this.realCount = realCount;
        if (hintView != null) {
            hintView.initView(realCount);
        }
        viewPager.setCurrentItem(startPosition, false);
        play();
    }

    private void play() {
        removeCallbacks(playNext);
        if (isAttachedToWindow() && realCount > 1) {
            postDelayed(playNext, PLAY_DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
