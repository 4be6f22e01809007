/*
 * Shared steps for the home, detail and search tests: logging in, starting from the launcher,
 * opening a feed row, laying out and pulling views, tapping text, finding dialogs and waiting on
 * the main looper. Tests call logIn from setUp, then startFromLauncher, then openFromFeed or
 * tapRow; each start follows the next Intent the previous screen produced. until is the common
 * wait: it keeps running the looper until a condition holds, with failed screen lookups counting
 * as not yet.
 */
package com.evriro.juzhenmeiti.ui.home;

import android.app.Activity;
import android.content.Intent;
import com.evriro.juzhenmeiti.TestSupport;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;

/** Steps the home, detail and search tests share: a logged-in user started from the launcher, waiting. */
public final class HomeSteps {
    /**
     * The same phone and password make the member account and are typed on the login screen.
     */
    public static final String PHONE = "13800138000";
    public static final String PW = "secret123";

    private HomeSteps() {}

    /** A user with a complete profile who has logged in through the real login screen. */
    public static ServerCore.Account logIn(ServerCore server) throws InterruptedException {
        // The member must exist on the server before the login screen submits.
        ServerCore.Account account = TestSupport.member(server, PHONE, PW);
        Intent next = TestSupport.logIn(server, PHONE, PW);
        // A login that lands anywhere but MainActivity fails with the Intent it produced.
        if (!next.getComponent().getClassName().endsWith(".MainActivity")) throw new AssertionError(next.toString());
        return account;
    }

    /** The launcher (SplashActivity) for the logged-in user, followed to the screen it opens: MainActivity. */
    public static Activity startFromLauncher() throws Exception {
        // The package's own launch intent is used so SplashActivity receives what a launcher would
        // send.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        TestSupport.start(com.evriro.juzhenmeiti.ui.splash.SplashActivity.class, launcher);
        Intent next = TestSupport.next(10000);
        // A null from next means the splash started nothing within the wait.
        if (next == null) throw new AssertionError("the start did not go on");
        return start(next);
    }

    /** Starts the activity an intent names. */
    public static Activity start(Intent intent) throws Exception {
        return TestSupport.open(intent);
    }

    /** Taps the feed's item (0 the newest) of the channel shown and opens the detail screen that the tap starts. */
    public static Activity openFromFeed(Activity main, int item, String screen) throws Exception {
        until("feed", () -> HomeFeedTest.shownList(main).getDataList().size() > item);
        androidx.recyclerview.widget.RecyclerView list =
                ((androidx.fragment.app.Fragment) HomeFeedTest.shownFragment(main)).getView().findViewById(com.evriro.juzhenmeiti.R.id.rv_content_list);
        // item + 1 skips the list's header row: item 0 is adapter position 1.
        return tapRow(main, list, item + 1, screen);
    }

    /** Taps the row (adapter position) of a content list and opens the screen it starts. */
    public static Activity tapRow(Activity a, androidx.recyclerview.widget.RecyclerView list, int position, String screen) throws Exception {
        list.scrollToPosition(position);
        // Scrolling only asks for the position; the layout makes the row views.
        layOut(list);
        until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        // The click goes to cl_content_item inside the row, the view that opens the detail.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(com.evriro.juzhenmeiti.R.id.cl_content_item).performClick();
        Intent next = TestSupport.nextScreen(5000);
        if (next == null) throw new AssertionError("nothing opened; toast " + TestSupport.toast());
        // The short class name is cut after its last dot, e.g. ".ui.detail.ContentDetailActivity"
        // becomes "ContentDetailActivity".
        org.junit.Assert.assertEquals(screen, next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return start(next);
    }

    /** Lays a view tree out on a phone-sized screen (the host draws no frames), so that lists make their rows. */
    public static void layOut(android.view.View root) {
        // Both sizes are EXACTLY, so the root takes 1080×1920 whatever its layout params.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Pulls a refresh layout down as a finger does, far enough to refresh, and lets go. */
    public static void pull(android.view.View refresh) {
        layOut(refresh);
        // The finger goes down at y 300 and moves in 20 px steps from 320 to 1300 (50 moves), a
        // 1000 px drag; each event's time equals its y.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 300, 0));
        for (int y = 320; y <= 1300; y += 20) {
            refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, y, android.view.MotionEvent.ACTION_MOVE, 500, y, 0));
        }
        // Lifting ends the gesture, which starts the refresh.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 1400, android.view.MotionEvent.ACTION_UP, 500, 1300, 0));
    }

    /** Taps the shown text (a list row, a dialog button) in a view tree: the text or the nearest view around it that takes taps. */
    public static void clickText(android.view.View root, String text) {
        layOut(root);
        android.view.View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " shown");
        while (!v.hasOnClickListeners() && v.getParent() instanceof android.view.View) v = (android.view.View) v.getParent();
        v.performClick();
    }

    private static android.view.View find(android.view.View v, String text) {
        // Hidden or gone subtrees are skipped; the first match depth-first wins.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The window of the dialog shown last. */
    public static android.view.View lastDialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The showing dialog of that class, or null. */
    public static <T extends android.app.Dialog> T dialog(Class<T> cls) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            // Closed dialogs are still in the shown list, so only one still showing is returned.
            if (cls.isInstance(d) && d.isShowing()) return cls.cast(d);
        }
        return null;
    }

    /** Runs the main looper until cond holds (the answers come back on it). */
    public static void until(String what, BooleanSupplier cond) throws InterruptedException {
        // At most 400 rounds; each advances the looper's clock 50 ms, so delayed posts get up to
        // 20 s of looper time.
        for (int i = 0; i < 400 && !holds(cond); i++) {
            TestSupport.idle(20);
            // the app's animations and delayed posts (refresh layout, countdowns) run on the looper's clock
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // The last check calls cond directly, so a lookup that still throws surfaces its own
        // AssertionError.
        if (!cond.getAsBoolean()) throw new AssertionError(what + " (toast: " + TestSupport.toast() + ")");
    }

    /** cond, where a screen not yet there (an assertion of the lookup) counts as not yet. */
    static boolean holds(BooleanSupplier cond) {
        try {
            return cond.getAsBoolean();
        } catch (AssertionError e) {
            // Only AssertionError counts as not yet; any other exception ends the wait at once.
            return false;
        }
    }
}
