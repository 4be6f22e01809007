/*
 * Holds the single local server that the tests and the host share, in the static server field,
 * along with the resets that must follow it. start replaces any running server and publishes its
 * params URL through a system property. stop shuts the server down and clears the statics kept by
 * the router, the caches, the event bus, the dialog manager, the click guards and the file
 * provider. settle and idle advance the main looper in real-time slices of 20 ms, because answers
 * arrive on other threads and are posted back to it.
 */
package com.evriro.juzhenmeiti;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.IOException;
import org.robolectric.shadows.ShadowLooper;
import server.ServerCore;

/** Runs the backend stand-in on 127.0.0.1 for the host and the tests, and waits for the app's answers. */
final class StandIn {
    /**
     * It is null between stop and the next start, and start stops any leftover server, so only one
     * runs at a time.
     */
    static ServerCore server;

    private StandIn() {}

    /** Starts a fresh stand-in on a free port and points the app's params setting at it. */
    static ServerCore start() throws IOException {
        if (server != null) server.stop();
        // Port 0 lets the system choose a free port; the chosen port differs between starts, which
        // is why the property below is set each time.
        server = ServerCore.create(0).start();
        System.setProperty("app.params.url", server.paramsUrl());
        return server;
    }

    /**
     * Stops the stand-in. ARouter and the app's caches keep their state in statics that outlive Robolectric's
     * application of one test: they are reset here, so that the next test starts as a fresh install.
     */
    static void stop() {
        if (server != null) server.stop();
        server = null;
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        app.config.LoginCache.clearAll();
        app.config.ParamsCache.clearAll();
        app.config.DictCache.clearDict();
        app.config.AppUrls.clear();
        // the event bus and the dialog queue outlive the test's screens too
        try {
            // Clearing EventBus's defaultInstance makes the next getDefault create a new bus, so
            // subscribers from finished screens are no longer called.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field showing = manager.DialogManager.class.getDeclaredField("showing");
            showing.setAccessible(true);
            // The current dialog and the waiting queue are emptied so that a dialog from the last
            // test cannot hold back or show up in the next.
            showing.set(manager.DialogManager.instance, null);
            java.lang.reflect.Field queue = manager.DialogManager.class.getDeclaredField("queue");
            queue.setAccessible(true);
            ((java.util.List<?>) queue.get(manager.DialogManager.instance)).clear();
            // each test's clock starts anew, so a click time of the last test would read as a double tap
            java.lang.reflect.Field lastClick = app.util2.ClickUtil.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
            java.lang.reflect.Field galleryClick = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            galleryClick.setAccessible(true);
            galleryClick.setLong(null, 0);
            // the file provider keeps the roots (this test's directories) of its authority in a static cache
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.config.AppState.getInstance().firstLaunch = false;
    }

    /**
     * Lets the main looper run the app's callbacks (OkHttp answers on its own threads and posts them back) until
     * the app starts another activity or the time is up; returns that activity's intent, or null.
     */
    static Intent settle(Application app, long millis) throws InterruptedException {
        // The limit is wall-clock time, because the replies come from real sockets and threads,
        // not from the looper.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the main looper's clock goes on with the wait, so that the app's delayed posts (the warm start's pause) run
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Started activities queue in the shadow application; the first one found ends the
            // wait, and any later ones stay for the next call.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            // The sleep gives network threads time to post their answers before the next slice.
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper for a while, for answers that start no activity. */
    static void idle(long millis) throws InterruptedException {
        // Unlike settle, this always runs for the whole time and ignores started activities, which
        // stay queued for a later next call.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
