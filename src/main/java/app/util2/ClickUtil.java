/*
 * One static timestamp is shared by every caller, so an accepted tap on one button also blocks
 * taps on other buttons for the next second.
 */
package app.util2;

/**
 * Double-click guard: isFastClick is true when at least MIN_INTERVAL ms have passed since the last
 * accepted click (and then counts this one as the last), false for a repeated tap within that time.
 */
public class ClickUtil {

    private static final long MIN_INTERVAL = 1000;
    /**
     * Starts at 0, so the first call is always accepted.
     */
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
