/*
 * Pages the home tab fragments through FragmentStatePagerAdapter with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page in view is resumed. addFragment keeps
 * titles in step with fragments.
 */
package com.evriro.juzhenmeiti.ui.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HomeViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public HomeViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The caller's list is used, not copied, so addFragment also grows it.
        this.fragments = fragments;
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page be recreated on notifyDataSetChanged, so a rebuilt list
        // takes effect.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null for a page with no title, such as a fragment that was already in the list passed to
        // the constructor.
        return position < titles.size() ? titles.get(position) : null;
    }
}
