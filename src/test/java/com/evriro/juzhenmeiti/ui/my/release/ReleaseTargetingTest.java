/*
 * Robolectric tests of the targeting sub-screens of a new release: area, media type, direct link
 * and the more-functions screen. setUp logs in a member and writes the login intent to
 * NewReleaseTest.main, because the publish-tab helpers of that class start from it. tapRow binds
 * and clicks a list row through its adapter, without laying out the list. Each test answers a
 * sub-screen through receiveResult, then saves a draft with saveDraft and checks the draft's
 * contract or content JSON on the server.
 */
package com.evriro.juzhenmeiti.ui.my.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.config.ParamsCache;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONAware;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.release.detail.area.AreaFilterActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.import_content.ImportContentActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.DirectLinkActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.DirectLinkNameSelectActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.filter.ReleaseFilterActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.type.ReleaseMediaTypeActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.more.ReleaseMoreFunActivity;
import com.evriro.juzhenmeiti.widget.area_picker.AreaPickerDialog;
import com.evriro.juzhenmeiti.widget.data_picker.ReleaseDatePickerDialog;
import com.evriro.juzhenmeiti.widget.item.CommonItemLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import server.ReleaseApi;
import server.ServerCore;

/** A new release's targeting from the publish tab: area, media type, direct link and more functions. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTargetingTest {
    ServerCore server;
    String uid;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        uid = TestSupport.member(server, "13800138001", "secret123").uid;
        // Must be written to NewReleaseTest's static field, which newReleaseFromPublishTab reads;
        // no wallet booking is made here, as these tests submit nothing.
        NewReleaseTest.main = TestSupport.logIn(server, "13800138001", "secret123");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Taps the view id (0: the whole row) of one row of a list, as its adapter binds it. */
    static void tapRow(RecyclerView list, int position, int id) {
        // A holder is created and bound straight from the adapter at the given position, so the
        // row's listeners exist without the list being measured or laid out.
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is never attached to the list; only the listeners the adapter sets in bind
        // matter for the click.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        (id == 0 ? row.itemView : row.itemView.findViewById(id)).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ReleaseApi.Release saveDraft(ServerCore server, NewReleaseActivity release) throws InterruptedException {
        TestSupport.click(release, R.id.btn_save_draft);
        // Waits for any release with state -1, so an earlier published release already on the
        // server (state 1) is not taken for the draft.
        TestSupport.until("draft saved", () -> server.release.releases.values().stream().anyMatch(r -> r.state == -1));
        return server.release.releases.values().stream().filter(r -> r.state == -1).findFirst().get();
    }

    @Test
    public void anAreaPickedByAdministrativeDivisionTargetsTheRelease() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_user_area);
        Intent toArea = TestSupport.next(2000);
        AreaFilterActivity area = TestSupport.start(AreaFilterActivity.class, toArea);
        TestSupport.click(area, R.id.rb_administrative_division);
        TestSupport.click(area, R.id.rl_administrative_division);
        // The latest dialog is the area picker that the row just opened.
        AreaPickerDialog picker = (AreaPickerDialog) ShadowDialog.getLatestDialog();
        ViewPager pages = picker.findViewById(R.id.view_pager);
        // the bundled regions; each city and area list starts with 全部
        tapRow(page(pages, 0), 1, R.id.tv_select); // 山东省
        tapRow(page(pages, 1), 1, R.id.tv_select); // 济南市
        tapRow(page(pages, 2), 1, R.id.tv_select); // 历下区
        picker.findViewById(R.id.sure).performClick();
        // The three picked names are joined by slashes on the area screen.
        assertEquals("山东省/济南市/历下区", text(area, R.id.tv_administrative_division));
        TestSupport.click(area, R.id.tv_confirm);
        // The confirmed area is handed back to the release screen by hand.
        shadowOf(release).receiveResult(toArea, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        assertEquals("山东省/济南市/历下区", text(release, R.id.tv_user_area));

        ReleaseApi.Release draft = saveDraft(server, release);
        // The saved address is prefixed with 中国, giving 中国/山东省/济南市/历下区.
        assertEquals("中国/山东省/济南市/历下区", draft.contract.getJSONObject("match").getJSONArray("addr").getString(0));
        // the picker's refresh keeps the regions that the stand-in serves for the next day
        assertTrue(((String) ParamsCache.get("province", "")).contains("历下区"));
    }

    @Test
    public void anAdministrativeAreaMustBePickedBeforeItIsConfirmed() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_user_area);
        AreaFilterActivity area = TestSupport.start(AreaFilterActivity.class, TestSupport.next(2000));
        TestSupport.click(area, R.id.rb_administrative_division);
        TestSupport.click(area, R.id.rl_administrative_division);
        AreaPickerDialog picker = (AreaPickerDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker with no province picked shows 请选择省 and leaves the dialog open.
        picker.findViewById(R.id.sure).performClick();
        assertEquals("请选择省", TestSupport.toast());
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.cancel).performClick();
        TestSupport.click(area, R.id.tv_confirm);
        // With the picker cancelled and still no area, the area screen refuses to confirm and
        // stays open.
        assertEquals("请选择行政区域", TestSupport.toast());
        assertTrue(!area.isFinishing());
        // No result was delivered, so the release's area row keeps 不限.
        assertEquals("不限", text(release, R.id.tv_user_area));
    }

    static RecyclerView page(ViewPager pages, int index) {
        // The pager adapter builds the page itself; the cast assumes its adapter returns views,
        // and each page holds one list.
        View page = (View) pages.getAdapter().instantiateItem(pages, index);
        return page.findViewById(R.id.rv_city_data);
    }

    @Test
    public void theMediaTypeRowShowsTheChosenTypesName() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_media_type);
        Intent toType = TestSupport.next(2000);
        ReleaseMediaTypeActivity type = TestSupport.start(ReleaseMediaTypeActivity.class, toType);
        RecyclerView list = type.findViewById(R.id.rv_media_type_list);
        tapRow(list, 0, 0); // 场所
        TestSupport.click(type, R.id.tv_confirm);
        shadowOf(release).receiveResult(toType, Activity.RESULT_OK, shadowOf(type).getResultIntent());
        assertEquals("场所", text(release, R.id.tv_media_type));
        // Row 0, 场所, is saved as place_type 2.
        assertEquals(2, saveDraft(server, release).contract.getIntValue("place_type"));
    }

    @Test
    public void theLastDirectLinkKindChosenIsTheReleases() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_direct_link);
        Intent toLink = TestSupport.next(2000);
        // The controller is kept because the link screen later receives the name screen's reply
        // through newIntent.
        ActivityController<DirectLinkActivity> running = Robolectric.buildActivity(DirectLinkActivity.class, toLink).setup();
        DirectLinkActivity link = running.get();
        TestSupport.idle(300);
        // the kind chosen on the name screen comes back to the link screen that is open (its launch mode)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, TestSupport.launchMode(DirectLinkActivity.class));
        // Two kinds are chosen in turn; only the last one, 进网店, is kept.
        for (int kind : new int[] {0, 1}) { // 电话咨询, then 进网店
            TestSupport.click(link, R.id.ll_direct_link_type);
            DirectLinkNameSelectActivity names = TestSupport.start(DirectLinkNameSelectActivity.class, TestSupport.next(2000));
            tapRow(names.findViewById(R.id.rv_direct_link_name), kind, 0);
            TestSupport.click(names, R.id.rl_confirm);
            Intent back = TestSupport.next(2000);
            // The name screen answers by starting the link screen again, not by returning a
            // result.
            assertEquals(DirectLinkActivity.class.getName(), back.getComponent().getClassName());
            // The reply is delivered to the running link screen as a new intent, and its kind row
            // updates.
            running.newIntent(back);
            assertEquals(kind == 0 ? "电话咨询" : "进网店", ((CommonItemLayout) link.findViewById(R.id.ll_direct_link_type)).getRightContent());
        }
        // the shop's address, the one input of the link style (params jump) that the kind offers, must be filled in
        TestSupport.click(link, R.id.tv_open_direct_link);
        // The first open is refused because the shop address is still empty.
        assertEquals("网店地址必填", TestSupport.toast());
        android.widget.LinearLayout inputs = link.findViewById(R.id.ll_item);
        // The 进网店 kind offers exactly one input.
        assertEquals(1, inputs.getChildCount());
        ((TextView) inputs.getChildAt(0).findViewById(R.id.et_html)).setText("https://shop.example/s/1");
        TestSupport.click(link, R.id.tv_open_direct_link);
        // After the address is filled in, the open succeeds and its result reaches the release
        // screen.
        shadowOf(release).receiveResult(toLink, Activity.RESULT_OK, shadowOf(link).getResultIntent());
        assertEquals("进入网店", text(release, R.id.tv_direct_link_hint));

        JSONObject body = saveDraft(server, release).content.getJSONObject("body");
        // Kind 进网店 is saved as button id "2" and type 2 with the label 进入网店.
        assertEquals("2", body.getString("btn_id"));
        assertEquals(2, body.getIntValue("btn_type"));
        assertEquals("进入网店", body.getString("btn_lable"));
        // extra holds a JSON string, parsed here to read the shop address.
        assertEquals("https://shop.example/s/1", JSON.parseObject(body.getString("extra")).getString("web_url"));
    }

    @Test
    public void moreFunctionsSetTheReleaseTimeTheFilteredReleasesAndTheSponsor() throws Exception {
        // The earlier release r90 gives the filter screen a row to tick.
        NewReleaseTest.earlier(server, uid);
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_more_fun);
        Intent toMore = TestSupport.next(2000);
        ReleaseMoreFunActivity more = TestSupport.start(ReleaseMoreFunActivity.class, toMore);

        TestSupport.click(more, R.id.ll_release_time);
        ReleaseDatePickerDialog dates = (ReleaseDatePickerDialog) ShadowDialog.getLatestDialog();
        // Index 2 of the time types is 一个月.
        tapRow(dates.findViewById(R.id.rv_select_time_type), 2, R.id.tv_release_date_item); // 一个月
        dates.findViewById(R.id.sure).performClick();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar start = Calendar.getInstance();
        String first = day.format(start.getTime());
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        // A month is 30 days including today, so the end day is start plus 29.
        end.add(Calendar.DAY_OF_MONTH, 29);
        // The time row shows the start day and end day in yyyy-MM-dd joined by 至.
        assertEquals(first + "至" + day.format(end.getTime()),
                ((CommonItemLayout) more.findViewById(R.id.ll_release_time)).getRightContent());

        filterOutTheFirstRelease(more);

        TestSupport.click(more, R.id.rb_custom);
        assertEquals(View.VISIBLE, more.findViewById(R.id.rl_input_company).getVisibility());
        ((CommonItemLayout) more.findViewById(R.id.ll_input_company_name)).getRightContentEditText().setText("星河文化传媒有限公司");
        ((CommonItemLayout) more.findViewById(R.id.ll_input_short_name)).getRightContentEditText().setText("星河文化");
        TestSupport.click(more, R.id.tv_confirm);
        shadowOf(release).receiveResult(toMore, Activity.RESULT_OK, shadowOf(more).getResultIntent());

        JSONObject contract = saveDraft(server, release).contract;
        // The start is today's midnight in local time.
        assertEquals(start.getTimeInMillis(), contract.getJSONObject("reward").getLongValue("start_ts"));
        // The end is the last second of the 30th day: its midnight plus 86400000 ms minus 1000 ms.
        assertEquals(end.getTimeInMillis() + 86400000L - 1000, contract.getJSONObject("reward").getLongValue("end_ts"));
        // The ticked release r90 is saved in the match's filter exclude list.
        assertEquals("r90", contract.getJSONObject("match").getJSONObject("filter").getJSONArray("exclude").getString(0));
        JSONObject author = contract.getJSONObject("author");
        // The custom sponsor is saved with person 0 and both names as typed.
        assertEquals(0, author.getIntValue("person"));
        assertEquals("星河文化传媒有限公司", author.getString("full_name"));
        assertEquals("星河文化", author.getString("nick_name"));
    }

    /** 筛选发布: the first earlier release is ticked and the row shows it. */
    private static void filterOutTheFirstRelease(ReleaseMoreFunActivity more) throws Exception {
        TestSupport.click(more, R.id.ll_release_filter);
        Intent toFilter = TestSupport.next(2000);
        ReleaseFilterActivity filter = TestSupport.start(ReleaseFilterActivity.class, toFilter);
        // Settles the filter screen's loading before its first row is bound.
        TestSupport.settle();
        // Row 0 is r90, the only earlier release this user has.
        tapRow(filter.findViewById(R.id.rv_release_filter), 0, R.id.rl_check_item);
        TestSupport.click(filter, R.id.tv_filter_finish);
        shadowOf(more).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        assertEquals("已选1个", ((CommonItemLayout) more.findViewById(R.id.ll_release_filter)).getRightContent());
    }

    @Test
    public void releasesAreFilteredOutOfAnImportedReleaseWhoseMatchHasNoFilter() throws Exception {
        // the server sends the earlier release's match with its filter null
        NewReleaseTest.earlier(server, uid).contract.put("match", (JSONAware) () -> "{\"filter\":null}");
        ImportContentActivity pick = (ImportContentActivity) TestSupport.open(NewReleaseTest.fromPublishTab(-1, R.id.ll_home_import_release));
        NewReleaseTest.pickEarlier(pick);
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, TestSupport.nextScreen(2000));
        // Waits for the imported release to fill the screen before more functions are opened.
        TestSupport.idle(1500);
        TestSupport.click(release, R.id.rl_more_fun);
        Intent toMore = TestSupport.next(2000);
        ReleaseMoreFunActivity more = TestSupport.start(ReleaseMoreFunActivity.class, toMore);
        filterOutTheFirstRelease(more);
        TestSupport.click(more, R.id.tv_confirm);
        shadowOf(release).receiveResult(toMore, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        JSONObject match = saveDraft(server, release).contract.getJSONObject("match");
        // A filter and exclude list are still built for the draft, with r90 in it.
        assertEquals("r90", match.getJSONObject("filter").getJSONArray("exclude").getString(0));
    }

    @Test
    public void theNewUserConditionAndTheRewardWayChosenOnMoreFunctionsAreTheReleases() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, NewReleaseTest.newReleaseFromPublishTab(-1));
        TestSupport.click(release, R.id.rl_more_fun);
        Intent toMore = TestSupport.next(2000);
        ReleaseMoreFunActivity more = TestSupport.start(ReleaseMoreFunActivity.class, toMore);
        CommonItemLayout newUser = more.findViewById(R.id.ll_new_user);
        // The new-user row starts at 不限.
        assertEquals("不限", newUser.getRightContent());
        // the options of the dictionary's nuser: 不限, 仅新用户, 仅老用户
        TestSupport.click(more, R.id.ll_new_user);
        // Item 1 of the dialog is 仅新用户.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("仅新用户", newUser.getRightContent());
        // the reward ways of the dictionary's reward_way: 答题领赏 (1), 阅读领赏 (2)
        RecyclerView ways = more.findViewById(R.id.rv_reward_style);
        // The dictionary offers two reward ways, so the list has two rows.
        assertEquals(2, ways.getAdapter().getItemCount());
        // Row 1 is 阅读领赏, which is saved below as method 2.
        tapRow(ways, 1, R.id.item_layout);
        TestSupport.click(more, R.id.tv_confirm);
        shadowOf(release).receiveResult(toMore, Activity.RESULT_OK, shadowOf(more).getResultIntent());

        JSONObject contract = saveDraft(server, release).contract;
        // nuser is saved as the string "1" for 仅新用户.
        assertEquals("1", contract.getJSONObject("match").getString("nuser"));
        assertEquals(2, contract.getJSONObject("reward").getIntValue("method"));
    }
}
