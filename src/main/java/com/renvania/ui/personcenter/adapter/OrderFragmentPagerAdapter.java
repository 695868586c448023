/*
 * Serves a fixed list of fragments to a ViewPager, together with a parallel array of tab titles.
 * The pager asks for the count, the fragment and the title by the same position.
 */
package com.renvania.ui.personcenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of MyPhotoActivity; titles[i] is the tab label of fragments.get(i).
 */
public class OrderFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public OrderFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when it does not already hold one for that
        // position, so the list must keep a stable order.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list, so titles must have at least as many entries or
        // getPageTitle throws ArrayIndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
