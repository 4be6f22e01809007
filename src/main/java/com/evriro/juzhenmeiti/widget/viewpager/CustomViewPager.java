/*
 * Plain ViewPager that wraps both touch entry points in a catch for IllegalArgumentException.
 * Every other behaviour, and both constructors, come from ViewPager unchanged.
 */
package com.evriro.juzhenmeiti.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the photo viewer: a zoomable page can throw on multi-touch events it hands
 * back to the pager, so such an event is dropped instead of crashing.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed, so that one event is lost rather
            // than handled.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // False here means the pager does not intercept, so the page below keeps receiving the
            // gesture.
            return false;
        }
    }
}
