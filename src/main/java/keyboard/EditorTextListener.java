/*
 * Callback interface for editor insertions, failure tips and selection state changes.
 */
package keyboard;

public interface EditorTextListener {

    void onInserted(String contentId, String action);

    void onFailed(String tips);

    void onStateChanged(int selectionCount, int selectionStart, String hasText);

}
