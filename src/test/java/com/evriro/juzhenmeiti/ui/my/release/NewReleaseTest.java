/*
 * Robolectric tests that drive the new-release flow against an in-process test server, which setUp
 * starts fresh for each test and tearDown stops. setUp creates a member, books a recharge of 8000
 * to that member's wallet, logs in and stores the resulting main-screen intent in the static field
 * main, which every helper that opens the publish tab reads. Each test starts NewReleaseActivity
 * from the publish tab and answers its sub-screens by handing result intents back through
 * receiveResult. It then checks what the server recorded in its release map and wallet, or which
 * toast was shown.
 */
package com.evriro.juzhenmeiti.ui.my.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.LoginCache;
import app.dialog.AuthDialog;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.main.MainActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.import_content.ImportContentActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media.WeMediaSelectListActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.sex.SexActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.age.AgeActivity;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;
import com.alibaba.fastjson.JSONObject;
import picker.SinglePickerDialog;
import app.config.DictCache;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.RewardBean;
import com.evriro.juzhenmeiti.ui.my.release.list.MyReleaseActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.ReleaseApi;
import server.ServerCore;
import server.WalletApi;

/** Starting a release from the publish tab: targeting, the draft, the submit checks and the real-name gate. */
@RunWith(RobolectricTestRunner.class)
public class NewReleaseTest {
    /**
     * Created anew in setUp; the tests read its release map, media places and wallets directly
     * instead of going through the app.
     */
    ServerCore server;
    /**
     * Id of the logged-in publisher, used to build its earlier release and to look up its wallet
     * after a paid submit.
     */
    String uid;
    /**
     * Static so that the static helpers and ReleaseTargetingTest can reach it; setUp must assign
     * it before newReleaseFromPublishTab or fromPublishTab is called.
     */
    public static Intent main;

    @Before
    public void setUp() throws Exception {
        // The server has to be running before accounts are created and wallet items are booked
        // against it.
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // Phone and password here must match the logIn call below, or the login would be for an
        // account that does not exist.
        ServerCore.Account a = TestSupport.member(server, "13800138001", "secret123");
        uid = a.uid;
        // money the user put in earlier (the login caches the balance the publish form compares with)
        server.wallet.book(a.uid, WalletApi.ITEM_RECHARGE, 8000, 0, "R1", "支付宝");
        // The login comes after the booking, so the cached balance is the 8000 booked above; the
        // submit test later expects 3000 of it to be left free.
        main = TestSupport.logIn(server, "13800138001", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Opens the publish tab and taps "new release" (with the cached real-name state, if >= 0); returns the screen the app starts, or null. */
    public static Intent newReleaseFromPublishTab(int adsPermit) throws InterruptedException {
        return fromPublishTab(adsPermit, R.id.ll_home_new_release);
    }

    /** As newReleaseFromPublishTab, tapping another entry of the header (import). */
    static Intent fromPublishTab(int adsPermit, int entry) throws InterruptedException {
        // A fresh MainActivity is started from the stored login intent on each call, so each call
        // begins on the default tab.
        MainActivity tabs = TestSupport.start(MainActivity.class, main);
        TestSupport.click(tabs, R.id.bottom_release);
        // Half a second lets the publish tab load its list before it is laid out.
        TestSupport.idle(500);
        // the tab's header row (new release, import, my releases) is the first row of its list
        View list = tabs.findViewById(R.id.rv_home_release_item);
        // Measuring and laying out the list at a fixed 1080 by 1920 makes the RecyclerView bind
        // its header row, so the entry id clicked below can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        while (TestSupport.next(100) != null) { } // the start's own requests (location permission)
        // A negative adsPermit leaves the cached real-name state as the login stored it; any other
        // value is written before the tap, so the tap's check reads it. For example, 2 makes the
        // tap show the real-name dialog and start no screen.
        if (adsPermit >= 0) LoginCache.put("ads_permit", adsPermit);
        TestSupport.click(tabs, entry);
        // Waits up to 2000 ms for the intent the tap starts; the verification test relies on this
        // being null when no screen opens.
        return TestSupport.next(2000);
    }

    @Test
    public void aReleaseStartedOnThePublishTabIsTargetedAndKeptAsADraft() throws Exception {
        Intent open = newReleaseFromPublishTab(-1);
        assertEquals(NewReleaseActivity.class.getName(), open.getComponent().getClassName());
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, open);

        TestSupport.click(release, R.id.rl_user_sex);
        // The intent is kept because receiveResult needs the request that the release screen
        // started in order to route the answer back.
        Intent toSex = TestSupport.next(2000);
        SexActivity sex = TestSupport.start(SexActivity.class, toSex);
        TestSupport.click(sex, R.id.rb_woman);
        TestSupport.click(sex, R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(sex).getResultCode());
        // The sex screen never returns by itself here, so its result code and intent are delivered
        // to the release screen by hand.
        shadowOf(release).receiveResult(toSex, Activity.RESULT_OK, shadowOf(sex).getResultIntent());
        assertEquals("女", ((TextView) release.findViewById(R.id.tv_user_sex)).getText().toString());

        TestSupport.click(release, R.id.btn_save_draft);
        TestSupport.idle(1500);
        assertEquals("已保存到草稿箱", TestSupport.toast());
        // The server had no releases before this test, so the saved draft is the single entry.
        assertEquals(1, server.release.releases.size());
        ReleaseApi.Release draft = server.release.releases.values().iterator().next();
        // A draft is stored with state -1; a submitted release has state 0, as the submit tests
        // check.
        assertEquals(-1, draft.state);
        // Picking 女 (rb_woman) on the sex screen is stored as gender 0 in the contract's match.
        assertEquals(0, draft.contract.getJSONObject("match").getIntValue("gender"));
    }

    /** Answers the screen a row of the release opens, as that screen would on confirm. */
    public static void answer(NewReleaseActivity release, int row, Intent result) throws InterruptedException {
        // The row's click starts a sub-screen; the intent it started is fetched and answered with
        // RESULT_OK as if that screen had confirmed.
        TestSupport.click(release, row);
        shadowOf(release).receiveResult(TestSupport.next(2000), Activity.RESULT_OK, result);
    }

    public static Intent media(String id) {
        MediaDetailViewData place = new MediaDetailViewData();
        place.set_id(id);
        // A single media place carrying only the given id, sent under place_data the way the media
        // selection screen returns it.
        return new Intent().putParcelableArrayListExtra("place_data", new ArrayList<>(List.of(place)));
    }

    static Intent content(String title) {
        GetReleaseBean.GetReleaseData.ContentBean c = new GetReleaseBean.GetReleaseData.ContentBean();
        c.setTitle(title);
        // The content carries only a title; the submit checks accept it as set content.
        return new Intent().putExtra("contentBean", c);
    }

    public static Intent reward(int count, int amount) {
        RewardBean r = new RewardBean();
        r.setCount(count);
        r.setAmount(amount);
        // Count and amount go into the bean under rewardBean; the submit test books the amount, so
        // reward(10, 5000) books 5000.
        return new Intent().putExtra("rewardBean", r);
    }

    @Test
    public void aReleaseWithTwoMediaContentAndRewardIsSubmittedAndPaidFromTheWallet() throws Exception {
        // A second account owns the media places, apart from the publisher logged in by setUp.
        ServerCore.Account owner = server.accounts.createAccount("13800138009", "secret123");
        // Both places are media type 1 and use the first self-media dictionary item; the test
        // takes their ids to check the submitted contract.
        String placeId = server.media.addPlace(owner.uid, 1, DictCache.getPlaceSelfItems().get(0).getId(), "测试自媒体").getString("_id");
        String secondId = server.media.addPlace(owner.uid, 1, DictCache.getPlaceSelfItems().get(0).getId(), "第二自媒体").getString("_id");
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, newReleaseFromPublishTab(-1));
        // The media type (modelId 1) is chosen first; the selection screen then opened is the
        // self-media list.
        answer(release, R.id.rl_media_type, new Intent().putExtra("modelId", "1"));

        // both media ticked on the selection screen
        TestSupport.click(release, R.id.rl_select_media);
        Intent toMedia = TestSupport.next(2000);
        WeMediaSelectListActivity select = TestSupport.start(WeMediaSelectListActivity.class, toMedia);
        // Waits for the selection screen to load the two places before laying out its list.
        TestSupport.idle(1500);
        RecyclerView list = select.findViewById(R.id.rv_search_media_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.cb_media);
            // Every laid-out row with a checkbox is ticked; rows without cb_media are skipped,
            // which leaves both places selected.
            if (box != null) box.performClick();
        }
        TestSupport.click(select, R.id.tv_confirm);
        shadowOf(release).receiveResult(toMedia, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("已选2个媒体", ((TextView) release.findViewById(R.id.tv_select_media)).getText().toString());
        answer(release, R.id.rl_release_content, content("新品发布"));
        answer(release, R.id.rl_reward_plan, reward(10, 5000));
        // Submit is tapped only after media, content and reward are all set, which gets past every
        // check in the failing-submit test.
        TestSupport.click(release, R.id.btn_submit_release);
        Intent next = TestSupport.nextScreen(3000);
        assertEquals("提交成功", TestSupport.toast());
        assertEquals(MyReleaseActivity.class.getName(), next.getComponent().getClassName());
        // After a submit the list of releases opens with the flag wait.
        assertEquals("wait", next.getStringExtra("flag"));
        ReleaseApi.Release sent = server.release.releases.values().iterator().next();
        assertEquals(0, sent.state);
        // The places are compared as sets, because this test does not rely on the order in which
        // the two were ticked.
        assertEquals(java.util.Set.of(placeId, secondId), new java.util.HashSet<>(sent.contract.getJSONArray("place").toJavaList(String.class)));
        assertEquals(2, sent.contract.getJSONArray("place_desc").size());
        // The reward amount of 5000 is booked on the release, and the wallet's free balance drops
        // from 8000 to 3000.
        assertEquals(5000, sent.booked);
        assertEquals(3000, server.wallet.walletOf(uid).free, 0.001);
    }

    @Test
    public void aReleasePickedOnTheImportScreenIsCopiedIntoANewReleaseAndSubmitted() throws Exception {
        ServerCore.Account owner = server.accounts.createAccount("13800138009", "secret123");
        String placeId = server.media.addPlace(owner.uid, 1, DictCache.getPlaceSelfItems().get(0).getId(), "测试自媒体").getString("_id");
        // r90 is put straight into the server's map as an earlier, published release of the
        // logged-in user.
        ReleaseApi.Release earlier = earlier(server, uid);
        earlier.contract.put("place", List.of(placeId));
        earlier.contract.put("reward", JSONObject.parseObject("{\"count\":10,\"amount\":3000}"));
        // The title is set on the earlier release so the copies can be checked for it after
        // submit.
        earlier.content.put("title", "上月的内容");
        // from the publish tab's 导入内容 a new release opens with the pick; from a new release's 导入内容 it comes back
        ImportContentActivity pick = (ImportContentActivity) TestSupport.open(fromPublishTab(-1, R.id.ll_home_import_release));
        pickEarlier(pick);
        Intent open = TestSupport.nextScreen(2000);
        // The release opened from the import carries the picked release's id, r90.
        assertEquals("r90", open.getStringExtra("releaseId"));
        // Two releases are expected at this point: the earlier one and its first copy.
        submitsTheCopy(TestSupport.start(NewReleaseActivity.class, open), earlier, 2);

        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, newReleaseFromPublishTab(-1));
        // Second path: the import started from an already open new release returns the pick as a
        // result instead of opening a new screen.
        TestSupport.click(release, R.id.tv_import_content);
        Intent toImport = TestSupport.next(2000);
        pick = TestSupport.start(ImportContentActivity.class, toImport);
        pickEarlier(pick);
        shadowOf(release).receiveResult(toImport, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        // A third release is expected: the earlier one plus two copies.
        submitsTheCopy(release, earlier, 3);
    }

    /** The user's release 上月的发布 (r90), published earlier. */
    static ReleaseApi.Release earlier(ServerCore server, String uid) {
        ReleaseApi.Release earlier = new ReleaseApi.Release();
        earlier.id = "r90";
        earlier.uid = uid;
        earlier.state = 1;
        // Creation time is now, so submitsTheCopy can tell copies apart from each other by their
        // later created times.
        earlier.created = System.currentTimeMillis();
        earlier.contract.put("name", "上月的发布");
        // Stored under its id so that the import and filter screens list it for this user; the
        // caller can still change its contract and content through the returned object.
        server.release.releases.put(earlier.id, earlier);
        return earlier;
    }

    /** 确定 waits until a release is picked, by the check area of its row; then it is tapped. */
    static void pickEarlier(ImportContentActivity pick) throws Exception {
        // Waits for the import list to load before the confirm button and the rows are checked.
        TestSupport.idle(1500);
        View confirm = pick.findViewById(R.id.tv_confirm);
        assertFalse(confirm.isEnabled());
        // The row is searched in every fragment that has a view; get throws if no list holds the
        // row named 上月的发布.
        View row = pick.getSupportFragmentManager().getFragments().stream().filter(f -> f.getView() != null)
                .map(f -> MyReleaseTest.row(f.getView().findViewById(R.id.rv_release_list), "上月的发布"))
                .filter(r -> r != null).findFirst().get();
        View check = row.findViewById(R.id.rl_check_item);
        // The check area must have been laid out with a height, so the click below lands on a
        // visible row.
        assertTrue(check.getHeight() > 0);
        check.performClick();
        // Ticking the row is what enables 确定; before that it was disabled.
        assertTrue(confirm.isEnabled());
        TestSupport.click(pick, R.id.tv_confirm);
    }

    private void submitsTheCopy(NewReleaseActivity release, ReleaseApi.Release earlier, int count) throws Exception {
        // Gives the release screen time to load the imported release before submit is tapped.
        TestSupport.idle(1500);
        TestSupport.click(release, R.id.btn_submit_release);
        // Waits until the server holds count releases, since the submit is answered
        // asynchronously.
        TestSupport.until("submitted", () -> server.release.releases.size() == count);
        // The newest release other than the earlier one is the copy just submitted; the earlier
        // one is excluded by identity, not by id.
        ReleaseApi.Release sent = server.release.releases.values().stream().filter(r -> r != earlier)
                .max(java.util.Comparator.comparingLong(r -> r.created)).get();
        assertEquals(0, sent.state);
        assertEquals("上月的内容", sent.content.getString("title"));
        // The copy's places equal the list put on the earlier release.
        assertEquals(earlier.contract.get("place"), sent.contract.getJSONArray("place").toJavaList(String.class));
    }

    @Test
    public void aReleaseLackingMediaContentRewardOrMoneyIsNotSubmitted() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.btn_submit_release);
        // With nothing set, the first check to fail is the media.
        assertEquals("请选择媒体", TestSupport.toast());

        answer(release, R.id.rl_media_type, new Intent().putExtra("modelId", "1"));
        answer(release, R.id.rl_select_media, media("p1"));
        TestSupport.click(release, R.id.btn_submit_release);
        // The checks run in order: media, then content, then reward, then the balance, so each
        // step here clears one check and shows the next.
        assertEquals("请设置发布内容", TestSupport.toast());

        answer(release, R.id.rl_release_content, content("新品发布"));
        TestSupport.click(release, R.id.btn_submit_release);
        assertEquals("请设置奖赏计划", TestSupport.toast());

        // A reward of 9000 is more than the 8000 in the wallet, so the lack-of-money notice shows
        // as soon as the reward is set.
        answer(release, R.id.rl_reward_plan, reward(10, 9000));
        assertEquals(View.VISIBLE, release.findViewById(R.id.tv_lack_money).getVisibility());
        TestSupport.click(release, R.id.btn_submit_release);
        TestSupport.idle(300);
        assertEquals("账户余额不足", TestSupport.toast());
        // No release reaches the server on any of the four failed submits.
        assertTrue(server.release.releases.isEmpty());
    }

    @Test
    public void anUnverifiedPublisherIsSentToRealNameVerification() throws Exception {
        // Real-name state 2 makes the tap start no screen and show the real-name dialog instead.
        assertNull(newReleaseFromPublishTab(2));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuthDialog);
    }

    @Test
    public void aSpecificAgeIsPickedWithinTheAgeRuleAndKeptWithTheDraft() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_user_age);
        Intent toAge = TestSupport.next(2000);
        AgeActivity age = TestSupport.start(AgeActivity.class, toAge);
        // Choosing a specific age fills both ends with the rule's range.
        TestSupport.click(age, R.id.rb_age);
        // a specific age starts with the range of the dictionary's age rule (18 to 60), and its pickers offer that range
        assertEquals("18岁", ((TextView) age.findViewById(R.id.tv_min_age)).getText().toString());
        assertEquals("60岁", ((TextView) age.findViewById(R.id.tv_max_age)).getText().toString());
        TestSupport.click(age, R.id.ll_min_age);
        SinglePickerDialog picker = HomeSteps.dialog(SinglePickerDialog.class);
        ((WheelView) picker.findViewById(R.id.wv_option)).setCurrentItem(3); // 不限, 18岁, 19岁, 20岁
        picker.findViewById(R.id.sure).performClick();
        // Index 3 on the wheel is 20岁, so the minimum moves from 18 to 20 while the maximum stays
        // 60.
        assertEquals("20岁", ((TextView) age.findViewById(R.id.tv_min_age)).getText().toString());
        TestSupport.click(age, R.id.tv_confirm);
        // The age screen's result is delivered by hand, as with the other sub-screens.
        shadowOf(release).receiveResult(toAge, Activity.RESULT_OK, shadowOf(age).getResultIntent());

        TestSupport.click(release, R.id.btn_save_draft);
        TestSupport.until("draft saved", () -> !server.release.releases.isEmpty());
        ReleaseApi.Release draft = server.release.releases.values().iterator().next();
        JSONObject range = draft.contract.getJSONObject("match").getJSONObject("age");
        assertEquals("20", range.getString("min"));
        // The age range is stored in the contract's match as strings, min 20 and max 60.
        assertEquals("60", range.getString("max"));
    }

    @Test
    public void aRewardPlanOpenedWithoutASavedOneReturnsTheEnteredPlan() throws Exception {
        // The reward plan screen is opened by its route with no saved plan passed in.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/RewardPlanActivity")
                .navigation(org.robolectric.RuntimeEnvironment.getApplication());
        Activity plan = TestSupport.open(TestSupport.nextScreen(2000));
        TestSupport.type(plan, R.id.et_person, "10");
        TestSupport.click(plan, R.id.rb_custom_price);
        TestSupport.type(plan, R.id.et_money, "0.5");
        TestSupport.click(plan, R.id.tv_reward_plan_finish);
        // The toast text is put in the failure message, so a rejected form shows its reason.
        assertEquals("toast " + TestSupport.toast(), Activity.RESULT_OK, shadowOf(plan).getResultCode());
        RewardBean sent = (RewardBean) shadowOf(plan).getResultIntent().getSerializableExtra("rewardBean");
        assertEquals(10, sent.getCount());
        // A price of 0.5 typed as a custom price comes back as quant 500.
        assertEquals(500, sent.getQuant());
    }
}
