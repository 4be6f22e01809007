/*
 * Turns touch input and timed animations into a stream of vertical pixel deltas for a wheel view,
 * delivered through ScrollListener. Drags report their deltas straight from onTouchEvent. Flings
 * and startScroll run an android.widget.Scroller, which a Handler polls by reposting the same
 * message until it finishes. A finished scrollMsg phase calls onJustifyFinished and then starts a
 * justifyMsg phase; a finished justifyMsg phase ends with onScrollFinished if a scroll was
 * started.
 */
package com.evriro.juzhenmeiti.widget.data_picker.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class WheelScroller {

    public interface ScrollListener {

        void onJustifyFinished();

        void onScroll(int delta);

        void onScrollFinished();

        void onScrollStarted();
    }

    /**
     * The message posted for each phase: scrollMsg while scrolling, justifyMsg while justifying.
     */
    private final int scrollMsg = 0;
    private final int justifyMsg = 1;

    /**
     * This flag makes onScrollStarted and onScrollFinished fire at most once per scroll.
     */
    private boolean scrolling;
    private Scroller scroller;

    private float lastTouchY; //上次记录的触摸 Y 坐标

    /**
     * This is the scroller Y seen at the previous poll. It is reset to 0 before each fling or
     * startScroll, since both start at Y 0.
     */
    private int lastOffset;

    private ScrollListener listener;

    private GestureDetector gestureDetector;
    private Context context;

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastOffset = 0;
            // Velocity is negated, so a downward fling drives the scroller to negative Y, which
            // handleMessage turns into positive deltas, the same sign as a downward drag. Y is
            // unbounded, so only the fling's friction stops it.
            scroller.fling(0, lastOffset, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
            scheduleMessage(scrollMsg);
            return true;
        }
    };

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // The delta is previous minus current: lastOffset 0 and currY -30 gives +30. For the
            // same reason, startScroll(50) delivers a total of -50.
            int delta = lastOffset - currY;
            lastOffset = currY;
            if (delta != 0) {
                listener.onScroll(delta);
            }

            // Completion is forced once the scroller is within one pixel of its target, so a
            // fractional tail does not keep the loop posting.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.getFinalY();
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // Reposting the same message kind keeps the current phase polling until the
                // scroller finishes.
                handler.sendEmptyMessage(msg.what);
            } else if (msg.what == scrollMsg) {
                finishScroll();
            } else {
                stopScrolling();
            }
        }
    };

    public WheelScroller(Context context, ScrollListener listener) {
        gestureDetector = new GestureDetector(context, gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        this.listener = listener;
        this.context = context;
    }


    private void clearMessages() {
        handler.removeMessages(scrollMsg);
        handler.removeMessages(justifyMsg);
    }

    /**
     * If the listener calls startScroll from onJustifyFinished, the scrollMsg it posts is cleared
     * by the scheduleMessage that follows. That animation then runs in the justify phase and ends
     * with onScrollFinished.
     */
    private void finishScroll() {
        listener.onJustifyFinished();
        scheduleMessage(justifyMsg);
    }

    private void scheduleMessage(int msg) {
        // Clearing first keeps the other phase's poll loop from running alongside the new one.
        clearMessages();
        handler.sendEmptyMessage(msg);
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            listener.onScrollStarted();
        }
    }

    void stopScrolling() {
        if (scrolling) {
            listener.onScrollFinished();
            scrolling = false;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch-down stops any fling or animation and drops queued polls, so the finger
                // takes over.
                lastTouchY = event.getY();
                scroller.forceFinished(true);
                clearMessages();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is truncated to whole pixels, and lastTouchY moves only when a pixel
                // is reported, so small moves add up: two moves of 0.6 give 0, then 1.
                int offsetY = (int) (event.getY() - lastTouchY);
                if (offsetY != 0) {
                    startScrolling();
                    listener.onScroll(offsetY);
                    lastTouchY = event.getY(); //需要在 offsetY 不为 0 时再记录 lastTouchY
                }
                break;
        }

        // The detector returns true on a fling, and that fling's own phase later ends in
        // finishScroll; any other release calls finishScroll directly. Returning true keeps the
        // rest of the gesture's events coming.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            finishScroll();
        }
        return true;
    }

    public void startScroll(int offsetY, int time) {
        scroller.forceFinished(true);
        lastOffset = 0;
        // A time of 0 falls back to 400 ms.
        scroller.startScroll(0, 0, 0, offsetY, time == 0 ? 400 : time);
        scheduleMessage(scrollMsg);
        startScrolling();
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.forceFinished(true);
        // The old scroller is stopped and the new one starts idle; lastOffset is left as it was.
        scroller = new Scroller(context, interpolator);
    }

    public void stopScroll() {
        // This only stops the scroller. A poll still queued finds it finished and ends its phase
        // as usual.
        scroller.forceFinished(true);
    }
}
