/*
 * Implements a wheel picker that is drawn rather than laid out. onDraw rebuilds a private
 * LinearLayout of seven rows around currentItem and translates the canvas so the current row sits
 * in the middle, shifted by scrollingOffset. Touches go to WheelScroller, which calls onScroll
 * with pixel deltas. doScroll adds each delta to scrollingOffset and, once the nearest row
 * changes, makes that row current through setCurrentItem, which notifies the changing listeners.
 * When the scroller finishes, the offset is cleared and the scroll listeners hear the end. Until
 * an adapter with items is set, every selection is ignored.
 */
package com.evriro.juzhenmeiti.widget.data_picker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriro.juzhenmeiti.widget.data_picker.genview.WheelGeneralAdapter;

import java.util.ArrayList;
import java.util.List;

import app.widget.wheel.OnWheelChangedListener;
import app.widget.wheel.OnWheelItemListener;
import app.widget.wheel.OnWheelScrollListener;
import app.widget.wheel.WheelRecycler;

/**
 * Vertical wheel that shows five items of its adapter with the current one in the middle. Dragging
 * or flinging moves the items (WheelScroller) and then snaps to the nearest one; tapping an item
 * above or below the middle reports it to the item listeners. The middle item is drawn in the
 * selected colour, the others in the normal one.
 */
public class WheelView extends View {
    /**
     * Rows visible at once. onMeasure makes the default height five row heights, and buildItems
     * lays out two more rows for the moving edges.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelGeneralAdapter viewAdapter;
    private int currentItem;
    private boolean isCyclic;
    /**
     * Pixel height of one row, measured once from the adapter's first item and then cached. It
     * stays 0 until an adapter with items exists, and setViewAdapter leaves it unchanged.
     */
    private int itemHeight;
    // Pixels the items are moved from their rest position, kept within one item height.
    private int scrollingOffset;
    /**
     * True between the scroller's start and finish callbacks. While it is set, lifting the finger
     * counts as the end of a drag rather than a tap.
     */
    private boolean isScrollingPerformed;
    private int normalTextColor = 0xff717171;
    private int selectedTextColor = 0xff151518;

    private final LinearLayout itemsLayout;
    /**
     * Adapter position of the first row in itemsLayout, which may be negative. onDraw uses it to
     * find where the current row lies in the layout.
     */
    private int firstItem;
    private final WheelRecycler recycler = new WheelRecycler(this);
    private final WheelScroller scroller;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelItemListener> itemListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new WheelScroller(context, new WheelScroller.ScrollListener() {
            @Override
            public void onJustifyFinished() {
                // After the snap, a leftover offset of more than one pixel starts another scroll
                // over that distance. An offset of 0 or ±1 px is left for onScrollFinished to
                // clear.
                if (Math.abs(scrollingOffset) > 1) {
                    scroller.startScroll(scrollingOffset, 0);
                }
            }

            @Override
            public void onScroll(int delta) {
                doScroll(delta);
                // As an outer bound, the offset is clamped to one view height either way and the
                // scroller is stopped, so a fast fling cannot shift the content farther than the
                // view is tall.
                int height = getHeight();
                if (scrollingOffset > height) {
                    scrollingOffset = height;
                    scroller.stopScroll();
                } else if (scrollingOffset < -height) {
                    scrollingOffset = -height;
                    scroller.stopScroll();
                }
            }

            @Override
            public void onScrollFinished() {
                if (isScrollingPerformed) {
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(WheelView.this);
                    }
                    isScrollingPerformed = false;
                }
                // Any remainder is dropped so that the current row is drawn exactly centred.
                scrollingOffset = 0;
                invalidate();
            }

            @Override
            public void onScrollStarted() {
                isScrollingPerformed = true;
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingStarted(WheelView.this);
                }
            }
        });
    }

    public WheelGeneralAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Drops the views built for the old adapter. The cached itemHeight and currentItem are kept.
     */
    public void setViewAdapter(WheelGeneralAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        recycler.clear();
        itemsLayout.removeAllViews();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to the item at index; with animated the items scroll there (the shorter way round on
     * a cyclic wheel), else the change is reported at once. An index outside the items wraps on a
     * cyclic wheel and is ignored otherwise.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: with 12 items on a cyclic wheel, -1 becomes 11 and 13 becomes 1. On a
        // non-cyclic wheel both are ignored.
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            while (index < 0) {
                index += count;
            }
            index %= count;
        }
        if (index == currentItem) {
            return;
        }
        if (animated) {
            // With 12 items, moving from 1 to 11 is +10 rows the direct way, while the other way
            // is 10 - 12 = -2, so the wheel scrolls back 2 rows.
            int itemsToScroll = index - currentItem;
            if (isCyclic) {
                int other = itemsToScroll > 0 ? itemsToScroll - count : itemsToScroll + count;
                if (Math.abs(other) < Math.abs(itemsToScroll)) {
                    itemsToScroll = other;
                }
            }
            // The distance is given in pixels, minus the offset already scrolled. currentItem
            // itself changes later, through doScroll, as the scroller moves.
            scroller.startScroll(itemsToScroll * getItemHeight() - scrollingOffset, 0);
        } else {
            // For an immediate change, the offset is cleared and the listeners receive the old and
            // new index. doScroll depends on this step and restores its own offset afterwards.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void selectItem(int index, boolean animated) {
        setCurrentItem(index, animated);
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void setItemTextColors(int normalColor, int selectedColor) {
        normalTextColor = normalColor;
        selectedTextColor = selectedColor;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addItemListener(OnWheelItemListener listener) {
        itemListeners.add(listener);
    }

    /**
     * Measures the adapter's item 0 only once. A positive height in its layout params takes
     * precedence over the measured height, and 0 is returned while there is no adapter or no
     * items.
     */
    public int getItemHeight() {
        if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            View item = viewAdapter.getItem(0, null, itemsLayout);
            item.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            ViewGroup.LayoutParams params = item.getLayoutParams();
            itemHeight = params != null && params.height > 0 ? params.height : item.getMeasuredHeight();
        }
        return itemHeight;
    }

    private boolean isValidItemIndex(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // On a cyclic wheel any index is valid while there are items, because callers wrap it into
        // range.
        return count > 0 && (isCyclic || (index >= 0 && index < count));
    }

    /**
     * Moves the items by delta pixels; every whole item passed makes the next one current.
     */
    private void doScroll(int delta) {
        int height = getItemHeight();
        if (height == 0) {
            return;
        }
        scrollingOffset += delta;
        // Counts the whole rows passed. A positive offset, with the content moved down, brings
        // earlier items to the middle, so pos goes down.
        int count = scrollingOffset / height;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        // The remainder beyond whole rows rounds to the nearest row once it exceeds half a row.
        // Example: with 120 px rows at item 5, an offset of 190 gives count 1 and remainder 70, so
        // item 3 becomes current and the offset is left at 190 - 240 = -50.
        int fixPos = scrollingOffset % height;
        if (Math.abs(fixPos) <= height / 2) {
            fixPos = 0;
        }
        if (isCyclic && itemCount > 0) {
            if (fixPos > 0) {
                pos--;
                count++;
            } else if (fixPos < 0) {
                pos++;
                count--;
            }
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        // setCurrentItem(pos, false) zeroes scrollingOffset, so the offset is saved first and the
        // remainder is restored afterwards.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * height;
    }

    /**
     * Fills the items layout with the views of the visible positions (one more on each side for
     * the moving edge), reusing the views it held before.
     */
    private void buildItems() {
        // Starts three rows above the current item, two visible rows plus one extra, for seven
        // rows in all. For example, current item 5 gives rows 2 to 8.
        int first = currentItem - VISIBLE_ITEMS / 2 - 1;
        int count = VISIBLE_ITEMS + 2;
        if (itemsLayout.getChildCount() > 0) {
            // The current children go to the recycler first, so the adapter can reuse them through
            // getCachedView and getEmptyView below.
            firstItem = recycler.recycleItems(itemsLayout, firstItem, index -> false);
        }
        for (int i = first; i < first + count; i++) {
            View view;
            if (isValidItemIndex(i)) {
                int itemCount = viewAdapter.getItemsCount();
                // Wraps negative positions on a cyclic wheel, so with 12 items -2 becomes 10. The
                // % operator handles positions past the end, so 13 becomes 1.
                int index = i;
                while (index < 0) {
                    index += itemCount;
                }
                view = viewAdapter.getItem(index % itemCount, recycler.getCachedView(), itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(recycler.getEmptyView(), itemsLayout);
            }
            // The colour is set on every rebuild because reused views keep the colour of their
            // previous row.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(i == currentItem ? selectedTextColor : normalTextColor);
            }
            itemsLayout.addView(view);
        }
        firstItem = first;
        // Measured and laid out by hand at the wheel's width, because itemsLayout is never added
        // to a parent. It is only drawn onto this view's canvas.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height defaults to five rows. An exact spec replaces it, and an at-most spec caps
        // it.
        int height = getItemHeight() * VISIBLE_ITEMS;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        buildItems();
        int height = getItemHeight();
        // Aligns the middle of the current row with the middle of the view. Example: with 120 px
        // rows, current 5, firstItem 2 and a 600 px view, top = 360 + (120 - 600) / 2 = 120, so
        // that row is drawn at 240 to 360.
        int top = (currentItem - firstItem) * height + (height - getHeight()) / 2;
        canvas.save();
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Stops a scrolling parent from taking over the gesture once the finger moves.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP && !isScrollingPerformed) {
            int height = getItemHeight();
            // Rounds the tap's distance from the centre to whole rows. With 120 px rows, a tap 150
            // px below the centre gives (150 + 60) / 120 = 1, one row down. A tap within half a
            // row of the centre gives 0 and reports nothing.
            int distance = (int) event.getY() - getHeight() / 2;
            int items = height == 0 ? 0 : (distance + (distance > 0 ? height / 2 : -height / 2)) / height;
            if (items != 0 && isValidItemIndex(currentItem + items)) {
                for (OnWheelItemListener listener : itemListeners) {
                    listener.onItemSelected(this, currentItem + items);
                }
            }
        }
        // Every event, taps included, still goes to the scroller, whose result is returned.
        return scroller.onTouchEvent(event);
    }
}
