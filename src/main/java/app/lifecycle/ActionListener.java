/*
 * Both optional callbacks default to LifecycleHelper's static methods and pass this along. A
 * change there therefore affects every listener that does not override them.
 */
package app.lifecycle;

/**
 * Callback of a permission request (LocationPermissionHelper, PermissionHelper): onGranted runs
 * once the permissions are granted (and, for location, GPS is on); onDenied when they are denied;
 * onConfirm when the user confirms the GPS-off notice. One abstract method, so callers pass a
 * lambda when they only need onGranted.
 */
public interface ActionListener {

    void onGranted();

    default void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    default void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }
}
