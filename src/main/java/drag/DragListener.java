/*
 * Decouples the reorder gesture from the list adapter and screen that own the data.
 */
package drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder hooks between an adapter, its ItemTouchHelper callback and the screen: the
 * adapter asks to start dragging a holder, the callback reports each move.
 */
public interface DragListener {
    void startDrag(RecyclerView.ViewHolder holder);

    /**
     * Positions are adapter positions before and after one step of the drag.
     */
    void onItemMoved(int fromPosition, int toPosition);
}
