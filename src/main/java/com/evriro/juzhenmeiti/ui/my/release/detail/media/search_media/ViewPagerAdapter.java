/*
 * Attaches and detaches views that the caller already built instead of creating pages. The view
 * object itself is the page key: instantiateItem returns it, isViewFromObject compares by
 * identity, and destroyItem removes that same view. The adapter keeps references to the caller's
 * lists. Because getItemPosition always answers POSITION_NONE, notifyDataSetChanged makes the
 * pager drop and re-attach every page, so entries the caller appends to those lists appear after a
 * refresh.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pager over a list of ready-made page views. With titles, one page a title (the area picker
 * adds a title, and so a page, as each level is chosen); without, one page a view.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final List<View> views;
    private final List<String> titles;

    public ViewPagerAdapter(List<View> views) {
        this(views, null);
    }

    public ViewPagerAdapter(List<View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // With three titles and two views, the count is 2, so the pager never asks for a page that
        // has no view.
        return titles != null ? Math.min(titles.size(), views.size()) : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // Adding a view that still has a parent throws IllegalStateException, so a view still
        // attached here is not added again.
        if (view.getParent() != container) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position) : null;
    }
}
