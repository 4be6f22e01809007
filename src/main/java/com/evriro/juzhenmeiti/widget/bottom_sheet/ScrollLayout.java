package com.evriro.juzhenmeiti.widget.bottom_sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Bottom sheet over a map or list: its content is moved down by scrolling the layout, so that the
 * top of the content sits minOffset pixels below the layout's top when OPENED, maxOffset pixels
 * when CLOSED, and only exitOffset pixels of it show when EXIT. Vertical drags move the sheet
 * (unless disabled or not draggable) and a release settles it at the nearer state; a
 * ContentRecyclerView inside keeps the drag while it can still scroll up.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    /**
     * Told the sheet's position while it moves: 0 when closed, 1 when opened.
     */
    public interface OnScrollChangedListener {
        void onSheetSlide(float progress);

        default void onSheetStatusChanged(Status status) {
        }
    }

    public interface OnSheetSlideListener extends OnScrollChangedListener {
    }

    private final Scroller scroller;
    private final int touchSlop;
    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean isSupportExit;
    private boolean allowHorizontalScroll;
    private boolean enable = true;
    private boolean draggable = true;
    private boolean dragging;
    private float lastX;
    private float lastY;
    private Status currentStatus = Status.CLOSED;
    private Status targetStatus = Status.CLOSED;
    private OnScrollChangedListener listener;
    private ContentRecyclerView contentView;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        maxOffset = getScreenHeight() / 2;
    }

    void setContentView(ContentRecyclerView contentView) {
        this.contentView = contentView;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public Status getCurrentStatus() {
        return currentStatus;
    }

    public boolean isOpen() {
        return currentStatus == Status.OPENED;
    }

    public boolean isScrolling() {
        return dragging || !scroller.isFinished();
    }

    public boolean isAnimating() {
        return isScrolling();
    }

    private int offsetOf(Status status) {
        switch (status) {
            case OPENED:
                return minOffset;
            case EXIT:
                return getScreenHeight() - exitOffset;
            default:
                return maxOffset;
        }
    }

    private void scrollToStatus(Status status) {
        targetStatus = status;
        int dy = -offsetOf(status) - getScrollY();
        if (dy == 0) {
            setStatus(status);
            return;
        }
        scroller.startScroll(0, getScrollY(), 0, dy, Math.min(Math.abs(dy), 400));
        invalidate();
    }

    private void resetToStatus(Status status) {
        scroller.forceFinished(true);
        targetStatus = status;
        scrollTo(0, -offsetOf(status));
        setStatus(status);
    }

    private void setStatus(Status status) {
        currentStatus = status;
        if (listener != null) {
            listener.onSheetStatusChanged(status);
        }
    }

    public void scrollToOpen() {
        scrollToStatus(Status.OPENED);
    }

    public void expand() {
        scrollToOpen();
    }

    public void scrollToClose() {
        scrollToStatus(Status.CLOSED);
    }

    public void scrollToCollapsed() {
        scrollToClose();
    }

    public void collapse() {
        scrollToClose();
    }

    public void scrollToExit() {
        scrollToStatus(Status.EXIT);
    }

    public void resetToOpened() {
        resetToStatus(Status.OPENED);
    }

    public void resetToCollapsed() {
        resetToStatus(Status.CLOSED);
    }

    /**
     * Puts the sheet back at its current state's offset, after the offsets changed.
     */
    public void refresh() {
        resetToStatus(currentStatus);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
            if (scroller.isFinished()) {
                setStatus(targetStatus);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null && maxOffset != minOffset) {
            float progress = (float) (maxOffset + t) / (maxOffset - minOffset);
            listener.onSheetSlide(Math.max(0f, Math.min(1f, progress)));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || !draggable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                if (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                if (Math.abs(dy) > touchSlop) {
                    // An opened sheet whose list can still scroll up lets the list have a downward
                    // drag, and any upward drag.
                    if (currentStatus == Status.OPENED && contentView != null
                            && (dy < 0 || contentView.canScrollVertically(-1))) {
                        return false;
                    }
                    lastY = ev.getY();
                    dragging = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable || !draggable) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) (event.getY() - lastY);
                lastY = event.getY();
                int lowest = isSupportExit ? offsetOf(Status.EXIT) : maxOffset;
                int top = Math.max(minOffset, Math.min(lowest, -getScrollY() + dy));
                scrollTo(0, -top);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int current = -getScrollY();
                Status nearest = Math.abs(current - minOffset) < Math.abs(current - maxOffset)
                        ? Status.OPENED : Status.CLOSED;
                if (isSupportExit && current > maxOffset
                        && Math.abs(current - offsetOf(Status.EXIT)) < Math.abs(current - maxOffset)) {
                    nearest = Status.EXIT;
                }
                scrollToStatus(nearest);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
