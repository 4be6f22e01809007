package com.evriro.juzhenmeiti.ui.my.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.my.MeTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** My media from the me tab: create and edit a media, its settings, code, notices, reports and agents. */
@RunWith(RobolectricTestRunner.class)
public class MyMediaTest {
    ServerCore server;
    /**
     * The logged-in account; its uid owns the places the tests seed and is the author myPlace
     * matches.
     */
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        // Added before loadStartData so the app receives it; its id 17 is the service type the
        // settings test expects after switching the first service on.
        server.start.dict.put("place_services", JSON.parseArray("[{\"id\":\"17\",\"name\":\"客户登记\",\"flag\":0}]"));
        TestSupport.loadStartData();
        me = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The me tab's "my media" list. */
    static Activity myMedia() throws Exception {
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_my);
        // A short idle so the me tab is shown before its media row is tapped.
        TestSupport.idle(200);
        return TestSupport.tap(main, R.id.rl_personal_media, "MediaListActivity");
    }

    /** Opens the action sheet of the list's row and picks the item, which opens screen. */
    static Activity rowAction(Activity list, int row, String item, String screen) throws Exception {
        RecyclerView rv = list.findViewById(R.id.rv_media_list);
        HomeSteps.until("row " + row, () -> rv.findViewHolderForAdapterPosition(row) != null);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_opera).performClick();
        MeTest.clickDialogText(item);
        // The item must start a screen within 5 s; otherwise the message carries the last toast.
        Intent next = TestSupport.nextScreen(5000);
        assertNotNull("nothing opened; toast " + TestSupport.toast(), next);
        // The class name is cut to its simple name after the last dot before being compared.
        assertEquals(screen, next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return TestSupport.open(next);
    }

    /** Picks the media type on MediaTypeActivity and hands its answer back to the form. */
    @SuppressWarnings("unchecked")
    static void pickType(Activity form, int row) throws Exception {
        Activity types = TestSupport.tap(form, R.id.rl_media_type, "MediaTypeActivity");
        RecyclerView rv = types.findViewById(R.id.rv_media_type);
        // the row as the list binds it (the list is not laid out here)
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // The holder is created and bound at that row directly, so the click runs the same
        // listener a laid-out cell would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        holder.itemView.findViewById(R.id.cl_media_second_type_item).performClick();
        TestSupport.click(types, R.id.tv_media_type_confirm);
        // The type screen's answer is forwarded to the form, since Robolectric does not deliver
        // it.
        shadowOf(form).receiveResult(types.getIntent(), Activity.RESULT_OK, shadowOf(types).getResultIntent());
    }

    /** Taps the row (adapter position) of a list as the list binds it, and opens the screen it starts. */
    @SuppressWarnings("unchecked")
    static Activity tapBoundRow(RecyclerView rv, int position, String screen) throws Exception {
        // Built like pickType's holder, so position counts header rows as the adapter does.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        Intent next = TestSupport.nextScreen(5000);
        assertNotNull("nothing opened; toast " + TestSupport.toast(), next);
        assertEquals(screen, next.getComponent().getShortClassName().replaceFirst(".*\\.", ""));
        return TestSupport.open(next);
    }

    JSONObject myPlace(String name) {
        for (JSONObject p : server.media.places.values()) {
            if (name.equals(p.getString("name")) && me.uid.equals(p.getJSONObject("author").getString("id"))) return p;
        }
        return null;
    }

    @Test
    public void aNewMediaIsCreatedFromTheForm() throws Exception {
        Activity list = myMedia();
        Activity form = TestSupport.tap(list, R.id.rb_create_media, "NewMediaActivity");
        HomeSteps.until("types loaded", () -> form.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);
        // Row 1 is 个人自媒体, and choosing it fills the time limit with 不限.
        pickType(form, 1);
        assertEquals("个人自媒体", MeTest.text(form, R.id.tv_media_type));
        assertEquals("不限", MeTest.text(form, R.id.tv_time_limit));
        TestSupport.type(form, R.id.et_media_name, "老王说生活");
        TestSupport.type(form, R.id.et_media_desc, "每天分享生活");
        TestSupport.click(form, R.id.btn_submit);
        Intent next = TestSupport.nextScreen(5000);
        assertNotNull("not saved: " + TestSupport.toast(), next);
        assertEquals("com.evriro.juzhenmeiti.ui.my.media.list.MediaListActivity", next.getComponent().getClassName());
        JSONObject p = myPlace("老王说生活");
        assertNotNull(p);
        assertEquals("每天分享生活", p.getString("desc"));
        // Prices are kept in thousandths: the stored 200 is 0.2.
        assertEquals("B1", p.getString("gid"));
        assertEquals(200, p.getIntValue("price"));
        // the match's polygon is kept as the object the app reads back, so my media lists it and it can be changed
        assertEquals(JSONObject.class, p.getJSONObject("match").get("polygon").getClass());
        // The list opened after saving offers 媒体变更, which opens the form in change mode with flag
        // "change".
        Activity change = rowAction(TestSupport.open(next), 0, "媒体变更", "NewMediaActivity");
        assertEquals("change", change.getIntent().getStringExtra("flag"));
        HomeSteps.until("the media shown", () -> "每天分享生活".equals(MeTest.text(change, R.id.et_media_desc)));
        TestSupport.type(change, R.id.et_media_desc, "每天分享生活小事");
        TestSupport.click(change, R.id.btn_submit);
        HomeSteps.until("changed", () -> "每天分享生活小事".equals(p.getString("desc")));
    }

    @Test
    public void aMediaAtAPlaceShowsItsPlacePriceAndCreatorOnItsDetail() throws Exception {
        Activity form = TestSupport.tap(myMedia(), R.id.rb_create_media, "NewMediaActivity");
        HomeSteps.until("types loaded", () -> form.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);
        // Row 4 is the type the detail later shows as 餐饮.
        pickType(form, 4);
        // Location permissions are granted so the location row starts the map screen.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        TestSupport.click(form, R.id.rl_media_location);
        // the map is an outside service: it hands back the place picked on it
        Intent toMap = TestSupport.nextScreen(3000);
        // The map's answer carries latitude, longitude, address and name; the detail later shows
        // name and address joined by a comma, and the place keeps the address as addr.
        shadowOf(form).receiveResult(toMap, Activity.RESULT_OK, new Intent().putExtra("latitude", 22.5).putExtra("longitude", 114.0)
                .putExtra("address", "深圳市南山区科技园").putExtra("name", "科技园店"));
        // the type's price row (200 thousandths: 0.2 元/人) set to 0.5, with the agent rewards that price wants
        assertEquals("0.2 元/人", MeTest.text(form, R.id.tv_media_price));
        Activity price = TestSupport.tap(form, R.id.rl_price, "ChangeMediaPriceActivity");
        TestSupport.click(price, R.id.tv_set_price);
        app.dialog.SetMediaPriceDialog dialog = HomeSteps.dialog(app.dialog.SetMediaPriceDialog.class);
        ((android.widget.TextView) dialog.findViewById(R.id.et_input_media_price)).setText("0.5");
        dialog.findViewById(R.id.tv_confirm).performClick();
        setReward(price, R.id.tv_set_agent_put_reward, "0.05");
        setReward(price, R.id.tv_set_agent_read_reward, "0.03");
        TestSupport.click(price, R.id.tv_confirm);
        // The price screen's answer is forwarded to the form.
        shadowOf(form).receiveResult(price.getIntent(), Activity.RESULT_OK, shadowOf(price).getResultIntent());
        TestSupport.type(form, R.id.et_media_name, "老王的门店");
        TestSupport.type(form, R.id.et_media_desc, "每天分享生活");
        TestSupport.click(form, R.id.btn_submit);
        Activity list = TestSupport.open(TestSupport.nextScreen(5000));
        RecyclerView rv = list.findViewById(R.id.rv_media_list);
        HomeSteps.until("listed", () -> rv.findViewHolderForAdapterPosition(0) != null);
        // Tapping the row's item view opens the media's detail.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_media_list_item).performClick();
        Activity detail = TestSupport.open(TestSupport.nextScreen(5000));
        HomeSteps.until("detail", () -> "老王的门店".equals(MeTest.text(detail, R.id.tv_media_name)));
        assertEquals("科技园店,深圳市南山区科技园", MeTest.text(detail, R.id.tv_media_location));
        assertEquals("餐饮", MeTest.text(detail, R.id.tv_media_type));
        assertEquals(me.nickName, MeTest.text(detail, R.id.tv_media_author));
        // The 0.5 set above is shown as 0.5元/人.
        assertEquals("0.5元/人", MeTest.text(detail, R.id.tv_price_limit));
        assertEquals("深圳市南山区科技园", myPlace("老王的门店").getString("addr"));
    }

    @Test
    public void theSettingsChangeTheIntroductionPriceAndServicesAndStopTheMedia() throws Exception {
        JSONObject p = server.media.addPlace(me.uid, 1, "B1", "老王说生活");
        p.put("desc", "旧的简介");
        p.put("price", 200);
        // Reward values seeded in thousandths; this test changes only the price, so these existing
        // values are present when it is saved.
        p.put("ratio_desc", JSON.parseObject("{\"reward\":100,\"commission_agent_put\":100,\"commission_agent_reward\":50}"));
        Activity settings = rowAction(myMedia(), 0, "媒体设置", "MediaSettingActivity");
        // Gives the settings screen time to load the place before its rows are tapped.
        TestSupport.idle(500);

        Activity intro = TestSupport.tap(settings, R.id.rl_media_introduce, "MediaIntroduceActivity");
        assertEquals("旧的简介", MeTest.text(intro, R.id.et_media_input_introduce));
        TestSupport.type(intro, R.id.et_media_input_introduce, "新的简介内容");
        TestSupport.click(intro, R.id.tv_confirm);
        HomeSteps.until("introduction saved", () -> "新的简介内容".equals(p.getString("desc")));
        TestSupport.returnsTo(settings);

        Activity price = TestSupport.tap(settings, R.id.rl_change_media_price, "ChangeMediaPriceActivity");
        TestSupport.click(price, R.id.tv_set_price);
        app.dialog.SetMediaPriceDialog dialog = HomeSteps.dialog(app.dialog.SetMediaPriceDialog.class);
        ((android.widget.TextView) dialog.findViewById(R.id.et_input_media_price)).setText("0.5");
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestSupport.click(price, R.id.tv_confirm);
        // 0.5 is saved as 500 thousandths.
        HomeSteps.until("price saved", () -> p.getIntValue("price") == 500);
        TestSupport.returnsTo(settings);
        // the open settings reloaded their media: the price screen opens again with its id and the saved price
        TestSupport.click(settings, R.id.rl_change_media_price);
        Intent again = TestSupport.nextScreen(5000);
        // The second price screen gets the place id as mediaId and the saved price as 0.5.
        assertEquals(p.getString("_id"), again.getStringExtra("mediaId"));
        assertEquals(0.5, again.getDoubleExtra("mediaPrice", 0), 0.0001);

        Activity services = TestSupport.tap(settings, R.id.rl_media_service_setting, "MediaServiceActivity");
        android.view.ViewGroup items = services.findViewById(R.id.ll_service_item);
        // The first service item comes from the dictionary added in setUp.
        items.getChildAt(0).performClick();
        Activity service = HomeSteps.start(TestSupport.nextScreen(5000));
        ((com.evriro.juzhenmeiti.widget.item.CommonItemLayout) service.findViewById(R.id.ll_switch)).getRightContentSwitchView().performClick();
        TestSupport.click(service, R.id.tv_confirm);
        HomeSteps.until("service opened", () -> p.getJSONArray("services").size() == 1);
        assertEquals(17, p.getJSONArray("services").getJSONObject(0).getIntValue("type"));
        TestSupport.returnsTo(services);
        // Back on the services list, the first item must read 已开启.
        assertEquals("已开启", ((com.evriro.juzhenmeiti.widget.item.CommonItemLayout) items.getChildAt(0)).getRightContent());

        TestSupport.click(settings, R.id.tv_stop_media);
        MeTest.clickDialogText("确定");
        // After 确定, the place's state must be 2 and the settings screen finishing.
        HomeSteps.until("media stopped", () -> p.getIntValue("state") == 2 && settings.isFinishing());
    }

    @Test
    public void aHigherPriceIsSavedWithHigherAgentRewards() throws Exception {
        // A place with price 200 and no ratio seeded.
        JSONObject p = server.media.addPlace(me.uid, 1, "B1", "老王说生活");
        p.put("price", 200);
        Activity list = myMedia();
        Activity settings = rowAction(list, 0, "媒体设置", "MediaSettingActivity");
        TestSupport.idle(500);
        Activity price = TestSupport.tap(settings, R.id.rl_change_media_price, "ChangeMediaPriceActivity");
        TestSupport.click(price, R.id.tv_set_price);
        app.dialog.SetMediaPriceDialog dialog = HomeSteps.dialog(app.dialog.SetMediaPriceDialog.class);
        ((android.widget.TextView) dialog.findViewById(R.id.et_input_media_price)).setText("1");
        dialog.findViewById(R.id.tv_confirm).performClick();
        TestSupport.click(price, R.id.tv_confirm);
        // At price 1 the missing rewards are refused with this toast, and nothing is saved.
        assertEquals("设置代理投放赏金不低于0.1", TestSupport.toast());
        // the agents' rewards of the old price are too low for the new one: each is set higher
        setReward(price, R.id.tv_set_agent_put_reward, "0.15");
        setReward(price, R.id.tv_set_agent_read_reward, "0.08");
        TestSupport.click(price, R.id.tv_confirm);
        // 1 is saved as 1000 thousandths.
        HomeSteps.until("price saved", () -> p.getIntValue("price") == 1000);
        // Rewards are stored as strings in thousandths under ratio: 0.15 becomes "150" and 0.08
        // becomes "80".
        assertEquals("150", p.getJSONObject("ratio").getString("commission_agent_put"));
        assertEquals("80", p.getJSONObject("ratio").getString("commission_agent_reward"));
        TestSupport.returnsTo(settings);
        // the media's detail shows the saved agent reward
        Activity detail = TestSupport.tap(list, R.id.rl_media_list_item, "MediaDetailActivity");
        HomeSteps.until("the saved reward shown", () -> "0.15 元".equals(MeTest.text(detail, R.id.tv_agent_release_reward)));
    }

    /** Taps the 设置 words of a reward on the price screen and enters the amount in the dialog they open. */
    static void setReward(Activity price, int id, String amount) throws Exception {
        // Precondition: the reward's 设置 view is shown before it is tapped.
        assertEquals(View.VISIBLE, price.findViewById(id).getVisibility());
        TestSupport.click(price, id);
        app.dialog.SetRewardDialog dialog = HomeSteps.dialog(app.dialog.SetRewardDialog.class);
        ((android.widget.TextView) dialog.findViewById(R.id.et_input_read_reward)).setText(amount);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Waits until the dialog is dismissed, so the next step acts on the price screen.
        HomeSteps.until("the dialog closed", () -> !dialog.isShowing());
    }

    @Test
    public void theAgentsOfAMediaAreListedWithWhatTheyBroughtAndOneIsStopped() throws Exception {
        String place = server.media.addPlace(me.uid, 1, "B1", "老王说生活").getString("_id");
        // 小李 is added before 小张; only 小李 gets events.
        JSONObject li = server.myMedia.addAgent(place, "20001", "小李");
        server.myMedia.addAgent(place, "20002", "小张");
        long now = System.currentTimeMillis();
        server.myMedia.agentEvent(li.getString("_id"), "user", now);
        server.myMedia.agentEvent(li.getString("_id"), "put", now);
        // 40L keeps the product a long: 40 × 24 × 3600 × 1000 = 3,456,000,000 ms, past int's
        // 2,147,483,647; so 小李 has one user event now, one 40 days back, and one put.
        server.myMedia.agentEvent(li.getString("_id"), "user", now - 40L * 24 * 3600 * 1000);
        Activity agents = rowAction(myMedia(), 0, "代理管理", "AgentManagerActivity");
        RecyclerView rv = agents.findViewById(R.id.rv_agent_list);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Waits until both agents are in the adapter's data.
        HomeSteps.until("agents listed", () -> adapter.getData().size() == 2);
        // the newest first, below the search header
        Activity detail = tapBoundRow(rv, adapter.getHeaderLayoutCount() + 1, "AgentDetailActivity");
        // 小李 was added first, so with the newest first it is data index 1, after 小张.
        assertEquals("小李", MeTest.text(detail, R.id.tv_agent_name));
        // the counts and the follower total come with two answers
        HomeSteps.until("statistics", () -> "1 条".equals(MeTest.text(detail, R.id.tv_adv_num))
                && !MeTest.text(detail, R.id.tv_agent_follow).isEmpty());
        // Only the recent user event counts as added (1 人), while the follower total counts both
        // (2 人).
        assertEquals("1 人", MeTest.text(detail, R.id.tv_follow_add_num));
        assertEquals("2 人", MeTest.text(detail, R.id.tv_agent_follow));
        TestSupport.click(detail, R.id.tv_stop_agent);
        MeTest.clickDialogText("确定");
        // Stopping sets 10 in the extra of 小李's record.
        HomeSteps.until("agent stopped", () -> li.getJSONObject("extra").getIntValue("state") == 10);
        // the open list marks the detail's row stopped
        TestSupport.returnsTo(agents);
        // Data index 1 is 小李's row, changed in the adapter that was already open.
        assertEquals(Integer.valueOf(10), ((com.evriro.juzhenmeiti.network.bean.AgentManagerData) adapter.getData().get(1)).getExtra().getState());
        // and shows its stopped mark beside the row's arrow, not under it
        View row = rv.findViewHolderForAdapterPosition(adapter.getHeaderLayoutCount() + 1).itemView;
        View stop = row.findViewById(R.id.iv_agent_stop);
        // The stop mark is shown, and its right edge does not pass the arrow's left edge.
        assertEquals(true, stop.isShown() && stop.getRight() <= row.findViewById(R.id.iv_arrow).getLeft());
    }

    @Test
    public void theFormRefusesAMissingTypeAShortNameAndAShortIntroduction() throws Exception {
        Activity form = TestSupport.tap(myMedia(), R.id.rb_create_media, "NewMediaActivity");
        HomeSteps.until("types loaded", () -> form.findViewById(R.id.sv_content).getVisibility() == View.VISIBLE);
        TestSupport.click(form, R.id.btn_submit);
        // A submit with no type chosen is refused first.
        assertEquals("请选择媒体类别", TestSupport.toast());
        pickType(form, 1);
        TestSupport.type(form, R.id.et_media_name, "王");
        TestSupport.type(form, R.id.et_media_desc, "每天分享生活");
        TestSupport.click(form, R.id.btn_submit);
        // A one-character name is refused with this toast.
        assertEquals("名称不能小于2字", TestSupport.toast());
        TestSupport.type(form, R.id.et_media_name, "老王说生活");
        TestSupport.type(form, R.id.et_media_desc, "生");
        TestSupport.click(form, R.id.btn_submit);
        // A one-character introduction is refused next.
        assertEquals("简介至少2个字", TestSupport.toast());
        TestSupport.idle(300);
        // After the refusals, no place with that name exists for the uid.
        assertEquals(null, myPlace("老王说生活"));
    }

    @Test
    public void aRejectedMediaIsEditedAndSavedAgain() throws Exception {
        JSONObject p = server.media.addPlace(me.uid, 1, "B1", "老王说生活");
        p.put("desc", "旧的简介");
        p.put("state", 4);
        // The place is seeded with state 4 and a match holding only time_tp, and then opened with
        // 编辑.
        p.put("match", JSON.parseObject("{\"time_tp\":0}"));
        Activity form = rowAction(myMedia(), 0, "编辑", "NewMediaActivity");
        HomeSteps.until("detail loaded", () -> "旧的简介".equals(MeTest.text(form, R.id.et_media_desc)));
        assertEquals("老王说生活", MeTest.text(form, R.id.et_media_name));
        assertEquals("个人自媒体", MeTest.text(form, R.id.tv_media_type));
        TestSupport.type(form, R.id.et_media_desc, "新的简介内容");
        TestSupport.click(form, R.id.btn_submit);
        HomeSteps.until("saved", () -> "新的简介内容".equals(p.getString("desc")));
        // Only the introduction changes; the name stays as it was.
        assertEquals("老王说生活", p.getString("name"));
    }

    @Test
    public void theMediaCodeGivesItsLink() throws Exception {
        String id = server.media.addPlace(me.uid, 1, "B1", "老王说生活").getString("_id");
        Activity code = rowAction(myMedia(), 0, "媒体码", "QrMediaActivity");
        assertEquals("老王说生活", MeTest.text(code, R.id.tv_media_name));
        TestSupport.click(code, R.id.tv_copy_link);
        HomeSteps.until("link", () -> HomeSteps.dialog(app.dialog.CopyLinkDialog.class) != null);
        android.widget.TextView link = HomeSteps.dialog(app.dialog.CopyLinkDialog.class).findViewById(R.id.tv_link);
        assertEquals(id, server.media.qrCodes.get(link.getText().toString()));
    }

    @Test
    public void theReportsOfAMediaWithCustomerRegistrationOpenTheWebReportAndTheRegisterTable() throws Exception {
        JSONObject p = server.media.addPlace(me.uid, 1, "B1", "老王说生活");
        // A type-17 service whose app_schema points at a table is added to the place.
        p.getJSONArray("services").add(JSON.parseObject(
                "{\"_id\":\"s1\",\"type\":17,\"params\":{\"app_schema\":\"app://table?id=t1&self=1\"}}"));
        Activity reports = rowAction(myMedia(), 0, "媒体报告", "MediaReportActivity");
        TestSupport.click(reports, R.id.ll_media_report);
        Intent web = TestSupport.nextScreen(5000);
        assertNotNull(web);
        assertEquals(server.baseUrl() + "adsmng/api/v1/mng/place/rp/" + p.getString("_id"), web.getStringExtra("web_url"));
        TestSupport.tap(reports, R.id.ll_custom_register_report, "CustomRegisterReportActivity");
    }

    @Test
    public void theNoticesOfAMediaAreListedAndOneIsDeleted() throws Exception {
        String id = server.media.addPlace(me.uid, 1, "B1", "老王说生活").getString("_id");
        java.util.List<JSONObject> notices = new java.util.ArrayList<>();
        for (String title : new String[] {"周末活动", "开业通知"}) {
            // An ordered JSONObject keeps its keys in insertion order; the ids become n0 and n1
            // because each is read from the size before the add.
            JSONObject n = new JSONObject(true);
            n.put("_id", "n" + notices.size());
            n.put("pid", id);
            n.put("title", title);
            n.put("state", 0);
            n.put("timestamp", System.currentTimeMillis());
            notices.add(n);
        }
        server.media.notices.put(id, java.util.Collections.synchronizedList(notices));
        Activity list = rowAction(myMedia(), 0, "动态管理", "MediaNotifyListActivity");
        RecyclerView rv = list.findViewById(R.id.rv_media_notify_list);
        HomeSteps.until("notices listed", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // The first row is created and bound by hand to read its title and reach its action
        // button.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertEquals("周末活动", ((android.widget.TextView) holder.itemView.findViewById(R.id.tv_release_notify_title)).getText().toString());
        holder.itemView.findViewById(R.id.iv_opera).performClick();
        // The row's action button, then 删除, then 确定 in the confirm dialog.
        MeTest.clickDialogText("删除");
        MeTest.clickDialogText("确定");
        HomeSteps.until("notice deleted", () -> notices.size() == 1);
        assertEquals("开业通知", notices.get(0).getString("title"));
        HomeSteps.until("list reloaded", () -> rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anEmptyIntroductionIsNotSavedAndTheScreenSaysWhatToEnter() throws Exception {
        JSONObject p = server.media.addPlace(me.uid, 1, "B1", "老王说生活");
        p.put("desc", "旧的简介");
        Activity settings = rowAction(myMedia(), 0, "媒体设置", "MediaSettingActivity");
        TestSupport.idle(500);
        Activity intro = TestSupport.tap(settings, R.id.rl_media_introduce, "MediaIntroduceActivity");
        // An empty introduction is refused with this toast, and the stored desc stays unchanged.
        TestSupport.type(intro, R.id.et_media_input_introduce, "");
        TestSupport.click(intro, R.id.tv_confirm);
        assertEquals("请输入媒体简介", TestSupport.toast());
        TestSupport.idle(300);
        assertEquals("旧的简介", p.getString("desc"));
    }

    @Test
    public void infoManagementListsTheContentsReleasedIntoTheMedia() throws Exception {
        String id = server.media.addPlace(me.uid, 1, "B1", "老王说生活").getString("_id");
        // Two start-data contents, c7 and c5, are marked as released into the new place.
        server.home.contents.get("c7").places.add(id);
        server.home.contents.get("c5").places.add(id);
        Activity adv = rowAction(myMedia(), 0, "资讯管理", "MediaAdvViewActivity");
        RecyclerView rv = adv.findViewById(R.id.rv_media_adv_list);
        HomeSteps.until("contents", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (com.evriro.juzhenmeiti.network.bean.HomeClassContentData d
                : ((com.evriro.juzhenmeiti.ui.home.content.HomeContentAdapter) rv.getAdapter()).getDataList()) {
            titles.add(d.getContent().getTitle());
        }
        // newest first, and only those released into it
        assertEquals(java.util.Arrays.asList("资讯5", "资讯7"), titles);
        assertEquals(View.GONE, adv.findViewById(R.id.ll_no_message).getVisibility());
    }

    @Test
    public void openingTheCodeOfAMediaDrawsItsMiniProgramCard() throws Exception {
        JSONObject p = server.media.addPlace(me.uid, 1, "B1", "老王说生活");
        // a media whose code is still to be opened
        p.put("state", 9);
        Activity open = rowAction(myMedia(), 0, "媒体码开通", "OpenMediaActivity");
        android.widget.TextView confirm = open.findViewById(R.id.tv_confirm);
        // Confirm can be tapped only when it is enabled and its text reads 立即开通, after the
        // countdown ends.
        HomeSteps.until("countdown over", () -> confirm.isEnabled() && "立即开通".contentEquals(confirm.getText()));
        TestSupport.click(open, R.id.tv_confirm);
        HomeSteps.until("card drawn", () -> server.myMedia.drawn.stream().anyMatch(d -> "genMpPoster".equals(d.getString("kind"))));
        JSONObject card = server.myMedia.drawn.stream().filter(d -> "genMpPoster".equals(d.getString("kind"))).findFirst().get();
        assertEquals(p.getString("_id"), card.getString("id"));
        // The card's c field is "I" followed by the uid.
        assertEquals("I" + me.uid, card.getString("c"));
    }
}
