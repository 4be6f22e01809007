/*
 * Serves fragments from one list and titles from another, both filled together by addFragment; as
 * with any FragmentPagerAdapter, getItem is asked only for positions whose fragment has not been
 * created yet.
 */
package com.evriro.juzhenmeiti.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of fragments, given whole or added one by one with a tab title. Only the
 * current page is resumed, so the base fragments load their data when their page is first shown.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Not final: the list constructor stores the caller's list itself, not a copy, so later
     * changes to that list or addFragment calls change the pages.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    public void addFragment(Fragment fragment, String title) {
        // After adding, the pager needs notifyDataSetChanged before it sees the new count.
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A list given to the constructor has no titles.
        return position < titles.size() ? titles.get(position) : null;
    }
}
