/*
 * Callbacks for dragging an item holder: start, each move between positions, and end.
 */
package app.recycler.drag;

public interface ItemMoveListener {
    void onItemHolderMoveStart();

    void onItemHolderMoving(int fromPos, int toPos);

    void onItemHolderMoveEnd();
}
