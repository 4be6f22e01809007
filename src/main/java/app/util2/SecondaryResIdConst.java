/*
 * Holds a second int resource id set in a static initializer.
 */
package app.util2;

public final class SecondaryResIdConst {
    public static final int resId;

    static {
        resId = 2131821613;
    }
}
