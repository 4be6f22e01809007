/*
 * Lets the channel editor react to a finished reorder step.
 */
package listener;

/**
 * Told when a channel moved from one position to another in the channel editor.
 */
public interface ItemMoveListener {
    void onItemMoved(int fromPosition, int toPosition);
}
