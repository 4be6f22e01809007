package com.evriro.juzhenmeiti.ui.home;

import android.app.Activity;
import android.content.Intent;
import com.evriro.juzhenmeiti.TestSupport;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;

/** Steps the home, detail and search tests share: a logged-in user started from the launcher, waiting. */
public final class HomeSteps {
    public static final String PHONE = "13800138000";
    public static final String PW = "secret123";

    private HomeSteps() {}

    /** A user with a complete profile who has logged in through the real login screen. */
    public static ServerCore.Account logIn(ServerCore server) throws InterruptedException {
        ServerCore.Account account = server.accounts.createAccount(PHONE, PW);
        account.profile.put("gender", 1);
        account.profile.put("birthday", "1990-01-01");
        Intent next = TestSupport.logIn(server, PHONE, PW);
        if (!next.getComponent().getClassName().endsWith(".MainActivity")) throw new AssertionError(next.toString());
        return account;
    }

    /** The launcher (SplashActivity) for the logged-in user, followed to the screen it opens: MainActivity. */
    public static Activity startFromLauncher() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        TestSupport.start(com.evriro.juzhenmeiti.ui.splash.SplashActivity.class, launcher);
        Intent next = TestSupport.next(10000);
        if (next == null) throw new AssertionError("the start did not go on");
        return start(next);
    }

    /** Starts the activity an intent names. */
    public static Activity start(Intent intent) throws Exception {
        return TestSupport.open(intent);
    }

    /** The showing dialog of that class, or null. */
    public static <T extends android.app.Dialog> T dialog(Class<T> cls) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && d.isShowing()) return cls.cast(d);
        }
        return null;
    }

    /** Runs the main looper until cond holds (the answers come back on it). */
    public static void until(String what, BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 400 && !cond.getAsBoolean(); i++) {
            TestSupport.idle(20);
            // the app's animations and delayed posts (refresh layout, countdowns) run on the looper's clock
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        if (!cond.getAsBoolean()) throw new AssertionError(what + " (toast: " + TestSupport.toast() + ")");
    }
}
