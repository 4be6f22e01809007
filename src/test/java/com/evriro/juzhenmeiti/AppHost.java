/*
 * Drives the app screen by screen instead of testing it. It starts the local server from StandIn
 * and builds the launcher activity the manifest names. Then it keeps building whichever activity
 * the previous screen started. Each screen is printed as an indented tree of its visible views and
 * drawn to a numbered PNG. When both phone and password properties are set, the account is created
 * on the server, and a login screen that starts nothing on its own is replaced by a scripted login
 * through TestSupport.logIn. StandIn.stop resets the server and the app's statics at the end.
 */
package com.evriro.juzhenmeiti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host: starts the backend stand-in on 127.0.0.1, lets Robolectric create MainApplication and launch the
 * manifest's launcher activity, then follows each activity the app starts (ARouter or Intent), printing each
 * screen (class and visible texts) and saving a PNG of it under target/screens/. With -Dphone and -Dpassword, the
 * stand-in holds that account and the login screen is filled in and sent as a user would. Not part of the test set
 * (its name matches no surefire include pattern); run as the README says:
 *   mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false [-Dphone=13800138000 -Dpassword=secret123]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    /**
     * Bounds the walk, so screens that keep starting each other still stop; the system property
     * screens overrides the default of 6.
     */
    static final int MAX_SCREENS = Integer.getInteger("screens", 6);

    @Test
    public void run() throws Exception {
        server.ServerCore server = StandIn.start();
        String phone = System.getProperty("phone"), password = System.getProperty("password");
        // The login branch below checks the same pair, so giving only one of the two properties
        // changes nothing.
        if (phone != null && password != null) server.accounts.createAccount(phone, password);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("=== application " + app.getClass().getName());
        // The walk begins from the package manager's launcher intent; if it is null, the loop
        // never runs.
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 0; n < MAX_SCREENS && next != null; n++) {
            // Robolectric records started activities without launching them, so the class named by
            // the intent's component is loaded and built here.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            Activity activity = controller.get();
            // Waits up to 8 seconds for this screen to start another; a null result ends the walk
            // unless the login branch supplies one.
            next = StandIn.settle(app, 8000);
            System.out.println("=== screen " + cls.getName());
            dump(activity.getWindow().getDecorView(), "  ");
            // Files are numbered from 1 in visit order, so the second screen, if it is
            // MainActivity, becomes 2-MainActivity.png.
            String shot = new File(dir, (n + 1) + "-" + cls.getSimpleName() + ".png").getPath();
            System.out.println("=== screenshot " + shot + ": " + shoot(activity, shot) + " colours");
            // Only a login screen that started nothing within the wait is driven by hand; it is
            // finished first because logIn builds its own LoginActivity.
            if (next == null && phone != null && password != null
                    && activity instanceof com.evriro.juzhenmeiti.ui.account.login.LoginActivity) {
                System.out.println("=== logging in as " + phone);
                activity.finish();
                next = TestSupport.logIn(server, phone, password);
            }
            if (next != null) System.out.println("=== it starts " + next.getComponent().getClassName());
        }
        StandIn.stop();
    }

    /**
     * Each level adds two spaces of indent; a view that is not VISIBLE is skipped together with
     * its whole subtree.
     */
    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // Ids with no resource entry name make the lookup throw, so they are printed in
                // hex instead.
                line.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        // Empty texts are left out, so containers and blank fields show only class and id.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /** Draws the activity's window into a PNG; returns the number of distinct colours. */
    static int shoot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // An unlaid window has zero size, so it is measured and laid out at 480 by 800 before
        // drawing.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        // Counting distinct pixel values is a quick sign that something was drawn: a single-colour
        // screen gives 1.
        return (int) java.util.Arrays.stream(px).distinct().count();
    }
}
