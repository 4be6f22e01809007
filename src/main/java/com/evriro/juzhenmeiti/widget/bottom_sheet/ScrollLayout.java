/*
 * Moves its content vertically with scrollTo, keeping the content's offset from the top as the
 * negative of scrollY. Offsets for the three states come from offsetOf. A drag moves the offset
 * directly, while programmatic moves and releases animate through the Scroller. computeScroll
 * steps the Scroller each frame until it records the target as the new current state. The listener
 * hears the slide fraction on every scroll change and the state when a move ends.
 */
package com.evriro.juzhenmeiti.widget.bottom_sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Bottom sheet over a map or list (as com.yinglan.scrolllayout's): its content is moved down by
 * scrolling the layout. CLOSED: the top of the content sits minOffset pixels below the layout's
 * top (0: the whole sheet shows). OPENED: the content is lowered to maxOffset pixels above the
 * screen's bottom, so that more of what is behind it shows; a maxOffset of the screen height keeps
 * the whole sheet. EXIT: lowered to exitOffset pixels above the screen's bottom when exit is
 * supported, else the same as OPENED. Vertical drags move the sheet (unless disabled or not
 * draggable): a closed sheet takes downward drags once its ContentRecyclerView is at its top, an
 * opened one upward drags; a release settles it at the nearer state. Expand and collapse speak of
 * the sheet's list: expand raises it (CLOSED), collapse lowers it to its opened offset.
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
    /**
     * Distance in pixels a finger must travel before a move counts as a drag.
     */
    private final int touchSlop;
    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean isSupportExit;
    private boolean allowHorizontalScroll;
    private boolean enable = true;
    private boolean draggable = true;
    /**
     * Set once the sheet takes a drag and cleared on release, on cancel or on a new press. It is
     * read by isScrolling and the methods that alias it.
     */
    private boolean dragging;
    private float lastX;
    private float lastY;
    /**
     * currentStatus changes only when a move ends, while targetStatus is where a running settle is
     * heading, so the two differ during a settle.
     */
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
        // Default opened offset: half the display height above the bottom, so a 2000 px display
        // opens with the content 1000 px down.
        maxOffset = getScreenHeight() / 2;
    }

    void setContentView(ContentRecyclerView contentView) {
        this.contentView = contentView;
    }

    /**
     * Display height in pixels. The OPENED and EXIT offsets count from it, not from this layout's
     * height.
     */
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

    /**
     * Whether the sheet is in the user's hand (as isScrolling): its callers leave its limits alone
     * meanwhile. A settle under way takes new limits, its scroll starting again toward them.
     */
    public boolean isOpen() {
        return isScrolling();
    }

    public boolean isScrolling() {
        return dragging;
    }

    public boolean isAnimating() {
        return isScrolling();
    }

    private int offsetOf(Status status) {
        switch (status) {
            case OPENED:
                // Never above the closed offset. With a 2000 px display and minOffset 200, a
                // maxOffset of 1000 gives 1000, while a maxOffset of 2000 gives 200, the same as
                // closed.
                return Math.max(minOffset, getScreenHeight() - maxOffset);
            case EXIT:
                // Never above the opened offset: with exitOffset 300 on a 2000 px display this is
                // 1700.
                return isSupportExit ? Math.max(offsetOf(Status.OPENED), getScreenHeight() - exitOffset)
                        : offsetOf(Status.OPENED);
            default:
                return minOffset;
        }
    }

    private void scrollToStatus(Status status) {
        targetStatus = status;
        // The target scrollY is the negative offset, so dy is the remaining distance: from offset
        // 200 to offset 1000, dy is -800.
        int dy = -offsetOf(status) - getScrollY();
        // Already in place: the state is recorded and the listener told at once, with no
        // animation.
        if (dy == 0) {
            setStatus(status);
            return;
        }
        // The duration is one millisecond per pixel, capped at 400: the 800 px move above takes
        // 400 ms and a 100 px one takes 100 ms. invalidate starts the computeScroll frames.
        scroller.startScroll(0, getScrollY(), 0, dy, Math.min(Math.abs(dy), 400));
        invalidate();
    }

    private void resetToStatus(Status status) {
        // Stopping the scroller first keeps a running settle from moving the content afterward or
        // recording its own target later.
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
        // Animates to the closed offset, the sheet's highest position.
        scrollToClose();
    }

    public void scrollToClose() {
        scrollToStatus(Status.CLOSED);
    }

    public void scrollToCollapsed() {
        scrollToOpen();
    }

    public void collapse() {
        scrollToOpen();
    }

    public void scrollToExit() {
        scrollToStatus(Status.EXIT);
    }

    public void resetToOpened() {
        resetToStatus(Status.OPENED);
    }

    public void resetToCollapsed() {
        // Goes to the opened offset, as resetToOpened does.
        resetToStatus(Status.OPENED);
    }

    /**
     * Puts the sheet back at its current state's offset, or scrolls it on toward the state it is
     * settling to, after the offsets changed.
     */
    public void refresh() {
        if (!scroller.isFinished()) {
            // Restarting from the current position toward the same target lets a settle follow
            // offsets changed midway.
            scrollToStatus(targetStatus);
            return;
        }
        resetToStatus(currentStatus);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            // postInvalidate asks for the next frame, which calls computeScroll again until the
            // scroller ends.
            postInvalidate();
            // computeScrollOffset still returns true on the frame the scroller finishes, so the
            // target state is recorded exactly once.
            if (scroller.isFinished()) {
                setStatus(targetStatus);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int opened = offsetOf(Status.OPENED);
        // Skipped when the opened and closed offsets coincide, which would divide by zero.
        if (listener != null && opened != minOffset) {
            // With minOffset 200 and an opened offset of 1000, an offset of 600 gives 0.5. Exit
            // positions past the opened offset report 1 after clamping.
            float progress = (float) (-t - minOffset) / (opened - minOffset);
            listener.onSheetSlide(Math.max(0f, Math.min(1f, progress)));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the sheet is disabled or not draggable, every touch goes to the children, and
        // onTouchEvent refuses them too.
        if (!enable || !draggable) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // Down is never intercepted, so children still see every press.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the press, because lastX and lastY are not updated
                // on moves before a drag starts, so the slop is compared with the total travel.
                float dx = ev.getX() - lastX;
                float dy = ev.getY() - lastY;
                // Mostly sideways drags are left to the children when horizontal scrolling is
                // allowed.
                if (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
                if (Math.abs(dy) > touchSlop) {
                    // A closed sheet leaves upward drags to its list, and downward ones while the
                    // list can still scroll up; an opened one leaves downward drags unless it exits.
                    if (currentStatus == Status.CLOSED && (dy < 0
                            || contentView != null && contentView.canScrollVertically(-1))) {
                        return false;
                    }
                    if (currentStatus == Status.OPENED && !isSupportExit && dy > 0) {
                        return false;
                    }
                    // Resetting lastY makes the sheet follow from this point rather than jump by
                    // the slop. Returning true sends the children a cancel and the rest of the
                    // gesture to onTouchEvent. A sheet in EXIT takes drags in both directions.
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
                // Returning true from a press that no child took keeps the gesture coming here.
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The step is measured from the previous event, so the content follows the finger
                // pixel for pixel.
                int dy = (int) (event.getY() - lastY);
                lastY = event.getY();
                // The offset is clamped between minOffset and the exit offset, which equals the
                // opened offset when exit is unsupported. At offset 900 with an opened offset of
                // 1000, a 150 px drag down stops at 1000.
                int top = Math.max(minOffset, Math.min(offsetOf(Status.EXIT), -getScrollY() + dy));
                scrollTo(0, -top);
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int current = -getScrollY();
                int opened = offsetOf(Status.OPENED);
                // Ties go to OPENED. With minOffset 200 and an opened offset of 1000, a release at
                // 550 settles CLOSED and one at 600 settles OPENED.
                Status nearest = Math.abs(current - minOffset) < Math.abs(current - opened)
                        ? Status.CLOSED : Status.OPENED;
                // EXIT is chosen only past the opened offset and nearer to exit. With an exit
                // offset of 1700, a release at 1400 exits and one at 1300 opens.
                if (isSupportExit && current > opened
                        && Math.abs(current - offsetOf(Status.EXIT)) < Math.abs(current - opened)) {
                    nearest = Status.EXIT;
                }
                scrollToStatus(nearest);
                return true;
        }
        // Other actions, such as those of extra pointers, get the FrameLayout default.
        return super.onTouchEvent(event);
    }
}
