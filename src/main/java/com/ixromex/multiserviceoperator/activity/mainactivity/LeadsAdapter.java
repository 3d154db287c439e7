/*
 * Serves a fixed set of pager pages from two parallel arrays, where page i shows fragments[i]
 * under titles[i]. The page count is the fragment array's length, so the title array must be at
 * least as long. Only the visible page is resumed; the others stay at most started.
 */
package com.ixromex.multiserviceoperator.activity.mainactivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the handyman leads tabs: one fragment per tab, with its title.
 */
public class LeadsAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;
    private final String[] titles;

    public LeadsAdapter(FragmentManager fragmentManager, Fragment[] fragments, String[] titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
