package com.evriro.juzhenmeiti.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.util2.ClickUtil;
import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.network.bean.FollowMediaBean;
import com.evriro.juzhenmeiti.network.bean.HomeMediaBean;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import com.google.gson.JsonSyntaxException;
import dialog2.ConfirmDialog2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shared rules the jobs rest on: JSON replies, dp/px sizes, the confirm dialog's buttons, dates, the double-tap guard. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    // the app starts with each test: its start-up requests go to the stand-in, not to the production address
    @org.junit.Before
    public void setUp() throws Exception {
        com.evriro.juzhenmeiti.TestSupport.startStandIn();
    }

    @org.junit.After
    public void tearDown() {
        com.evriro.juzhenmeiti.TestSupport.stopStandIn();
    }

    @Test
    public void jsonRepliesParseIntoTheBeansTheScreensRead() {
        // a follow reply: the code, the message and the data block the page decides by
        FollowMediaBean follow = JsonUtils.fromJson("{\"errcode\":2,\"errmsg\":\"已关注\",\"data\":{\"remind\":1,\"_id\":\"f1\"}}", FollowMediaBean.class);
        assertEquals(2, follow.getErrcode());
        assertEquals("已关注", follow.getErrmsg());
        assertEquals(1, follow.getData().getRemind());
        // the followed list: numbers the server sends where the beans keep text (type "0" opens the official page), paging fields
        HomeMediaBean list = JsonUtils.fromJson("{\"errcode\":0,\"data\":[{\"_id\":\"f1\",\"top\":1,\"order\":\"5\","
                + "\"place\":{\"_id\":\"p1\",\"type\":0,\"name\":\"平台公告\",\"pn\":{\"top\":1,\"flag\":-1}}}],"
                + "\"next_id\":\"f1\",\"has_more\":true}", HomeMediaBean.class);
        assertEquals("0", list.getData().get(0).getPlace().getType());
        assertEquals(-1, list.getData().get(0).getPlace().getPn().getFlag());
        assertEquals(1, list.getData().get(0).getTop());
        assertEquals("f1", list.getNext_id());
        assertTrue(list.isHas_more());
        // a dictionary list, as DictCache reads it
        List<DictItemData> covers = JsonUtils.parseList("[{\"id\":\"1\",\"name\":\"蓝天\",\"value\":\"cover/1.png\"}]", DictItemData.class);
        assertEquals("cover/1.png", covers.get(0).getValue());
        // The JSON has no select field, so the bean keeps its default false.
        assertFalse(covers.get(0).isSelect());
        // no reply gives null (the presenters' "no code" path); a broken one throws (their "数据异常" path)
        assertNull(JsonUtils.fromJson(null, FollowMediaBean.class));
        assertNull(JsonUtils.fromJson("", FollowMediaBean.class));
        assertThrows(JsonSyntaxException.class, () -> JsonUtils.fromJson("{\"errcode\":", FollowMediaBean.class));
        // A round trip from Map to JSON text and back must return the same value for the key.
        assertEquals("v", JsonUtils.toMap(JsonUtils.toJson(java.util.Map.of("k", "v"))).get("k"));
    }

    @Test
    public void theDeviceParamsAppendToAListRequestAsQueryParameters() {
        // the media page's content list appends them right after its own last parameter
        android.net.Uri url = android.net.Uri.parse("http://host/api/v1/ads?gid=3&qr=p1" + app.util2.AppConfig.getInstance().getPhoneInfo());
        assertEquals("p1", url.getQueryParameter("qr"));
        assertEquals("android", url.getQueryParameter("os"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    public void sizesConvertAtTheScreensDensity() {
        Context c = RuntimeEnvironment.getApplication();
        // hdpi: 1.5 px a dp, rounded to the nearest pixel; a 1dp header never collapses to 0
        assertEquals(2, DensityUtils.dp2px(c, 1));
        assertEquals(75, DensityUtils.dpToPx(c, 50));
        assertEquals(0, DensityUtils.dp2px(c, 0));
        assertEquals(21, DensityUtils.sp2px(c, 14));
        assertEquals(14, DensityUtils.px2sp(c, 21));
        assertEquals(540, ScreenUtils.getScreenWidth(c));
        assertEquals(960, ScreenUtils.getScreenHeight(c));
    }

    /** The view under root showing text. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static android.app.Dialog shown() {
        // This is the most recently shown dialog, so each lookup must follow the show() of the
        // dialog under test.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void theConfirmDialogRunsTheActionOfTheTappedButton() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();
        // two buttons: the left one cancels, the right one confirms; the dialog stays open unless an action closes it
        ConfirmDialog2 two = new ConfirmDialog2(a).setContent("取消关注？").setButtonCount(2).setButtonTexts("仍然关注", "不再关注");
        two.show();
        // The listeners are set after show() and still take effect, so the buttons read them at
        // click time.
        two.setOnButtonClickListeners(() -> ran.add("cancel"), () -> ran.add("confirm"));
        View root = shown().getWindow().getDecorView();
        // The middle button exists but is not VISIBLE, so find skips it and returns null.
        assertNull("two buttons hide the middle one", find(root, "确定"));
        find(root, "仍然关注").performClick();
        find(root, "不再关注").performClick();
        assertEquals(List.of("cancel", "confirm"), ran);
        // Neither action closes the dialog, so it stays open until autoDismiss is set.
        assertTrue(two.isShowing());
        // with autoDismiss the dialog closes after the action
        two.setAutoDismiss(true);
        find(root, "不再关注").performClick();
        assertFalse(two.isShowing());

        // one button: the middle one, which runs the single action
        ran.clear();
        ConfirmDialog2 one = new ConfirmDialog2(a).setContent("已保存").setButtonCount(1).setButtonTexts("知道了");
        one.setActions(() -> ran.add("ok"));
        one.show();
        root = shown().getWindow().getDecorView();
        find(root, "知道了").performClick();
        assertEquals(List.of("ok"), ran);

        // a button without an action just closes the dialog
        ConfirmDialog2 plain = new ConfirmDialog2(a).setContent("提示").setButtonCount(2);
        plain.show();
        find(shown().getWindow().getDecorView(), "取消").performClick();
        assertFalse(plain.isShowing());
    }

    @Test
    public void datesShowAndPickAsTheListsAndPickersExpect() {
        Calendar now = Calendar.getInstance();
        Date today = CommonUtils.normalizeDate(now.getTimeInMillis());
        assertEquals(new SimpleDateFormat("HH:mm").format(today), CommonUtils.formatSmartDate(today));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // On January 1st yesterday lies in the previous year, so the pattern switches to the full
        // date and the test holds on that day too.
        String pattern = yesterday.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MM月dd日" : "yyyy-MM-dd";
        assertEquals(new SimpleDateFormat(pattern).format(yesterday.getTime()), CommonUtils.formatSmartDate(yesterday.getTime()));
        Calendar before = Calendar.getInstance();
        before.add(Calendar.YEAR, -2);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(before.getTime()), CommonUtils.formatSmartDate(before.getTime()));
        // the date pickers' fields: months 1 to 12, the week from 0 (Sunday)
        Date leap = com.evriro.juzhenmeiti.utils.DateUtils.buildDate(2024, 2, 29);
        assertEquals("2024-02-29 00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(leap));
        assertEquals(2, com.evriro.juzhenmeiti.utils.DateUtils.getMonth(leap));
        assertEquals(29, com.evriro.juzhenmeiti.utils.DateUtils.getDay(leap));
        assertEquals(4, com.evriro.juzhenmeiti.utils.DateUtils.getWeek(leap));
        // normalizing keeps the instant, to the second
        assertEquals(now.getTimeInMillis() / 1000, CommonUtils.normalizeDate(now.getTimeInMillis()).getTime() / 1000);
    }

    @Test
    public void aRepeatedTapWithinASecondIsDropped() throws InterruptedException {
        // The guard's last-tap time is held by the static ClickUtil, so waiting a second first
        // keeps a tap from an earlier test from blocking this one. true means the tap goes
        // through.
        Thread.sleep(1000);
        assertTrue(ClickUtil.isFastClick());
        assertFalse(ClickUtil.isFastClick());
        Thread.sleep(1000);
        assertTrue(ClickUtil.isFastClick());
    }
}
