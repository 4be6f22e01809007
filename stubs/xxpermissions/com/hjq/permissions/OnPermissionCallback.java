// Stand-in for XXPermissions (com.github.getActivity, not served on Maven Central): the result callback
// the app implements.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** granted: the permissions granted; all: whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** denied: the permissions refused; never: whether the user chose not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
