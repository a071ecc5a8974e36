/*
 * Pages a fixed list of fragments through a FragmentPagerAdapter, with the page count taken from
 * titles instead of from the fragment list.
 */
package net.galvotro.i365.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per title, showing the fragment at the same position.
 */
public class NewFragAdpter extends FragmentPagerAdapter {

    private List<? extends Fragment> fragments;
    private String[] titles;

    public NewFragAdpter(FragmentManager fm, List<? extends Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // fragments needs at least titles.length entries; any extra fragments are never requested.
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
