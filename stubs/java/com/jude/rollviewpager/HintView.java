// Stand-in for RollViewPager's HintView (not served by any registry): the page indicator that a
// RollPagerView keeps in step with its pages.
package com.jude.rollviewpager;

public interface HintView {

    void initView(int count);

    void setCurrent(int current);
}
