// Stand-in for chaychan BottomBarLayout (not served on Maven Central): only the members this app calls.
// A row of BottomBarItem children kept in step with a ViewPager: tapping an item selects its page,
// paging selects its item.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {
    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int position);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private ViewPager viewPager;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        collectItems();
    }

    private void collectItems() {
        items.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof BottomBarItem) {
                final int position = items.size();
                BottomBarItem item = (BottomBarItem) child;
                items.add(item);
                item.setOnClickListener(v -> onItemClick(position));
            }
        }
        if (currentItem < items.size()) {
            items.get(currentItem).setStatus(true);
        }
    }

    private void onItemClick(int position) {
        // The listener runs before the switch, so it can compare against getCurrentItem().
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(items.get(position), position);
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position, false);
        } else {
            select(position);
        }
    }

    private void select(int position) {
        if (position < 0 || position >= items.size()) return;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == position);
        }
        currentItem = position;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) this.viewPager.removeOnPageChangeListener(this);
        this.viewPager = viewPager;
        if (items.isEmpty()) collectItems();
        viewPager.addOnPageChangeListener(this);
        select(viewPager.getCurrentItem());
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        if (viewPager != null) viewPager.setCurrentItem(position, false);
        else select(position);
    }

    public BottomBarItem getBottomItem(int position) {
        return items.get(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
