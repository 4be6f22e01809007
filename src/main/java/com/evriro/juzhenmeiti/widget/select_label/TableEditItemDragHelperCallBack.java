/*
 * ItemTouchHelper callback that allows drags in four directions under grid layout managers and
 * only up and down otherwise, with swipe and long-press drag off. Unlike ItemDragHelperCallBack,
 * onMove accepts every target whatever its view type. Each move is reported to the view holder, if
 * it implements ItemMoveListener, and then to the DragListener with adapter positions. Holders get
 * start and end calls as a drag begins and ends.
 */
package com.evriro.juzhenmeiti.widget.select_label;

import app.recycler.drag.ItemMoveListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import drag.DragListener;

/**
 * item 拖拽
 */
public class TableEditItemDragHelperCallBack extends ItemTouchHelper.Callback {

    /**
     * May be null, in which case moves are accepted but only the holder is told.
     */
    private DragListener listener;

    public TableEditItemDragHelperCallBack(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //设置拖动方向
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // The swipe flags are 0, so no item can be swiped.
            int flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(flags, 0);
        } else {
            int flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            return makeMovementFlags(flags, 0);
        }
    }

    /**
     * Drags must be started explicitly through ItemTouchHelper.startDrag.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        //设置不响应长按拖动
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //设置不响应侧滑
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // There is no view-type check, so any two items can exchange places.
        if (source instanceof ItemMoveListener) {
            ((ItemMoveListener) source).onItemHolderMoving(source.getAdapterPosition(), target.getAdapterPosition());
        }

        if (listener != null) {
            listener.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        // True tells ItemTouchHelper the item has moved, so the listener must update the adapter's
        // data to match.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only non-idle states, which here means dragging, send the start call.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemMoveListener) {
                ((ItemMoveListener) viewHolder).onItemHolderMoveStart();
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Runs after the interaction and its animation finish, ending the holder's moving state.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemMoveListener) {
            ((ItemMoveListener) viewHolder).onItemHolderMoveEnd();
        }
    }
}
