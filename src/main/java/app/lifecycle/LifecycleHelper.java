/*
 * Holds only static members; the private constructor prevents anyone from creating an instance.
 */
package app.lifecycle;

/**
 * The default bodies of ActionListener's optional callbacks, which implementers that override
 * them may still call: both do nothing.
 */
public final class LifecycleHelper {

    private LifecycleHelper() {
    }

    public static void onDenied(ActionListener listener) {
    }

    public static void onConfirm(ActionListener listener) {
    }
}
