/*
 * Pages come from two arrays indexed alike: position i returns fragments[i] and titles[i], with no
 * bounds handling of its own. getCount reads only the fragment array, so the title array needs at
 * least as many entries or a later tab's title lookup goes out of range. Pages other than the
 * current one are held at most at started.
 */
package com.ixromex.multiserviceoperator.activity.orderhistory;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of a history screen: one fragment per tab, with the tab titles in the same order.
 */
public class HistoryFragmentAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;
    private final String[] titles;

    public HistoryFragmentAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
