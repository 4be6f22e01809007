/*
 * Has a single method, so a lambda can serve as the listener.
 */
package app.dialogqueue;

/**
 * Tells DialogManager that a queued dialog has closed.
 */
public interface DismissListener {
    void onDismiss();
}
