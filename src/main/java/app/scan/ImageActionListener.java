/*
 * Callback for the image action sheet: true means send was chosen, false means save.
 */
package app.scan;

public interface ImageActionListener {
    void onAction(boolean isSend);
}
