/*
 * Collects the helpers that tests use to drive real screens against the local server. All waiting
 * is built on StandIn's looper slices: until polls a condition, settle waits for the HTTP
 * dispatcher to stay idle, and next takes the next started activity. On top of these, start and
 * open build activities, and type and click act on views. logIn walks the real login form, while
 * returnsTo and wechatAnswers imitate deliveries the system would make. Failures include the
 * latest toast text so a broken step shows what the app reported.
 */
package com.evriro.juzhenmeiti;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.presenter.dict.DictPresenter;
import app.presenter.dict.DictView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the stand-in, the app's own start-up loading, starting a screen, and reading what it shows. */
public final class TestSupport {
    private TestSupport() {}

    /** Loads params and dictionary from the stand-in through the app's DictPresenter, as the start does. */
    public static server.ServerCore startStandIn() throws java.io.IOException {
        // This only starts a fresh server; params and dictionary are loaded separately by
        // loadStartData.
        return StandIn.start();
    }

    public static void stopStandIn() {
        StandIn.stop();
    }

    /** Runs the main looper for millis, then on until the app's requests are answered (see settle). */
    public static void idle(long millis) throws InterruptedException {
        StandIn.idle(millis);
        // After the fixed wait, settle keeps the looper running while any request is still running
        // or queued.
        settle();
    }

    /** An account on the stand-in with a complete profile (gender and birthday set), so login goes on to MainActivity. */
    public static server.ServerCore.Account member(server.ServerCore server, String phone, String password) {
        var account = server.accounts.createAccount(phone, password);
        // Filling both profile fields lets login continue to MainActivity instead of stopping at
        // the age screen.
        account.profile.put("gender", 1);
        account.profile.put("birthday", "1990-01-01");
        return account;
    }

    /** Runs the main looper until cond holds (the answers come back on it). */
    public static void until(String what, java.util.function.BooleanSupplier cond) throws InterruptedException {
        // Runs at most 500 slices of about 20 ms plus sleeps; the condition is checked once more
        // after the loop, so a success on the last slice still passes.
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) StandIn.idle(20);
        if (!cond.getAsBoolean()) throw new AssertionError(what + " (toast: " + toast() + ")");
    }

    /** Runs the main looper until the app has no request in flight and has handled the answers. */
    public static void settle() throws InterruptedException {
        // Only the app's own OkHttp client is watched, so requests sent through any other client
        // are not waited for.
        okhttp3.Dispatcher calls = app.network.HttpManager.getInstance().getOkHttpClient().dispatcher();
        for (int quiet = 0, i = 0; quiet < 3 && i < 500; i++) {
            StandIn.idle(20);
            // quiet counts consecutive idle slices and drops to 0 on any active call, so three
            // idle slices in a row end the wait. Otherwise the loop stops after 500 slices without
            // failing.
            quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    public static void loadStartData() throws InterruptedException {
        // done[0] means the load ended either way and done[1] means it succeeded; the array lets
        // the anonymous callback write both.
        boolean[] done = new boolean[2];
        DictPresenter presenter = new DictPresenter(RuntimeEnvironment.getApplication(), new DictView() {
            @Override public void onLoadFailed() { done[0] = true; }
            @Override public void onAllDataLoaded() { done[0] = done[1] = true; }
            @Override public void dismissLoading() {}
            @Override public void showToast(String message) {}
        });
        presenter.loadData();
        // A failure ends the wait early through done[0], and the check below then fails because
        // done[1] stays false.
        for (int i = 0; i < 400 && !done[0]; i++) StandIn.idle(20);
        if (!done[1]) throw new AssertionError("params and dictionary did not load");
    }

    /**
     * Logs in through the real LoginActivity (phone, password, the captcha the stand-in drew) as a user whose
     * account the stand-in holds; returns the screen the app opens next (SetAgeActivity or MainActivity).
     */
    public static Intent logIn(server.ServerCore server, String phone, String password) throws InterruptedException {
        // With the agreement already stored as accepted, the form is used without the first-run
        // agreement dialog covering it.
        app.config.ParamsCache.put("isAgree", true);
        com.evriro.juzhenmeiti.ui.account.login.LoginActivity login =
                start(com.evriro.juzhenmeiti.ui.account.login.LoginActivity.class, new Intent());
        // the image and its token reach the screen in one answer: wait for the image
        android.widget.ImageView codeImage = login.findViewById(com.evriro.juzhenmeiti.R.id.iv_code_img);
        // Waits up to 200 rounds for the server to draw a code and for the image to reach the
        // screen; each idle also settles, so a round may take longer than 20 ms.
        for (int i = 0; i < 200 && (server.accounts.captchaCode(null) == null || codeImage.getDrawable() == null); i++) idle(20);
        type(login, com.evriro.juzhenmeiti.R.id.et_login_phone, phone);
        type(login, com.evriro.juzhenmeiti.R.id.et_login_password, password);
        type(login, com.evriro.juzhenmeiti.R.id.et_login_verify_code, server.accounts.captchaCode(null));
        ((android.widget.CheckBox) login.findViewById(com.evriro.juzhenmeiti.R.id.cb_agree)).setChecked(true);
        click(login, com.evriro.juzhenmeiti.R.id.tv_login);
        // Allows 20 seconds for the login requests and for the following screen to start.
        Intent next = next(20000);
        if (next == null) throw new AssertionError("login did not go on: " + toast());
        return next;
    }

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs create, start, resume and makes the window visible, so views can be found and
        // clicked straight away.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity an intent names. */
    public static Activity open(Intent intent) throws Exception {
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The next screen of the app that opens, passing over the system's permission requests (MainActivity asks for location). */
    public static Intent nextScreen(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        do {
            // Each wait gets only what remains of the overall time, but at least 1 ms, so skipping
            // intents without a component, such as permission requests, never extends the total.
            next = next(Math.max(1, end - System.currentTimeMillis()));
        } while (next != null && next.getComponent() == null);
        return next;
    }

    /** Taps a view and opens the screen the app starts from it. */
    public static Activity tap(Activity a, int id, String screen) throws Exception {
        click(a, id);
        Intent next = nextScreen(5000);
        org.junit.Assert.assertNotNull("nothing opened; toast " + toast(), next);
        // Only the simple class name is compared; the regex drops everything up to the last dot,
        // so .ui.main.MainActivity becomes MainActivity.
        org.junit.Assert.assertEquals(screen, next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return open(next);
    }

    /** The launch mode the manifest gives a screen (Robolectric applies none). */
    public static int launchMode(Class<? extends Activity> cls) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getActivityInfo(new android.content.ComponentName(app, cls), 0).launchMode;
    }

    /**
     * A screen goes back to the open one by its route: the start names the open screen, which the manifest makes
     * single in its task, so the system hands it to that copy (its onNewIntent), as this does. Returns the start.
     */
    public static Intent returnsTo(Activity open) throws Exception {
        Intent back = nextScreen(5000);
        org.junit.Assert.assertNotNull("nothing started; toast " + toast(), back);
        org.junit.Assert.assertEquals(open.getClass().getName(), back.getComponent().getClassName());
        // Checking the manifest's single-task mode makes the onNewIntent delivery below match what
        // the system would do for this screen.
        org.junit.Assert.assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, launchMode(open.getClass()));
        // A copy of the intent is delivered, keeping the returned intent apart from the one the
        // screen receives.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(open, new Intent(back));
        settle();
        return back;
    }

    public static Intent next(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        return StandIn.settle(app, millis);
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing id makes findViewById return null, so this throws instead of clicking nothing.
        v.performClick();
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // Returns null when no toast has been shown since Robolectric last reset its state.
        return t == null ? null : t.toString();
    }

    /**
     * WeChat (an outside app) answers: the intent it sends to the app's screen (WXEntryActivity, or
     * WXPayEntryActivity for a payment), with the response and its checksum, started as the system starts it.
     */
    public static void wechatAnswers(com.tencent.mm.opensdk.modelbase.BaseResp resp, String screen) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.os.Bundle reply = new android.os.Bundle();
        // The response writes its own fields into the bundle, so the reply carries them in the
        // same form the SDK reads back.
        resp.toBundle(reply);
        reply.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + screen;
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        args.bundle = reply;
        args.launchMode = 0;
        // send starts the target class from the application, so it appears below as the next
        // started activity.
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, args);
        Intent answer = nextScreen(2000);
        org.junit.Assert.assertEquals(args.targetClassName, answer.getComponent().getClassName());
        // The entry screen has to handle the reply and finish at once; the test fails if it stays
        // open.
        org.junit.Assert.assertTrue(open(answer).isFinishing());
    }
}
