/*
 * Runs the map screens under Robolectric against a local server that each test starts with fresh
 * data. One check is that a media's stored position reaches MapViewActivity as latitude and
 * longitude extras. The other is that a release's area filter opens MapActivity, or
 * TianDiMapActivity once the start data's "map" switch has type 4. Robolectric does not run the
 * activity stack, so each test starts the next screen from the intent the previous one fired and
 * hands results back with receiveResult. Search answers from the web map are fed in through the
 * LMJSBridge object the page would call.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import app.config.DictCache;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.my.media.detail.MediaDetailActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.area.AreaFilterActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.map.view.MapViewActivity;
import com.evriro.juzhenmeiti.utils.jsbridge.LMBridge;
import com.evriro.juzhenmeiti.widget.data_picker.view.WheelView;
import org.junit.After;
import picker.SinglePickerDialog;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;

/** The map screens: a media's place shown on the map (as a media's public page opens its details), and the map a release's area opens (the map is an outside service; its stand-in finds nothing). */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        // Order matters: the server must be up before loadStartData reads from it, and the account
        // must exist before logIn. Location permissions are granted up front so the map screens
        // find access already allowed.
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        server.accounts.createAccount("13800138001", "secret123");
        TestSupport.logIn(server, "13800138001", "secret123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Stopping the server here lets the next test's setUp start a new one with its own data.
        TestSupport.stopStandIn();
    }

    @Test
    public void aMediaPlaceIsShownOnTheMap() throws Exception {
        // A second account owns the place, so the logged-in user views someone else's media.
        ServerCore.Account owner = server.accounts.createAccount("13800138002", "secret123");
        com.alibaba.fastjson.JSONObject place = server.media.addPlace(owner.uid, 2, DictCache.getPlaceSelfItems().get(0).getId(), "会场");
        // Positions are stored as [longitude, latitude], so [116.4,39.9] must come out below as
        // latitude 39.9 and longitude 116.4. The put edits the place object that addPlace
        // returned.
        place.put("position", JSONArray.parseArray("[116.4,39.9]"));
        MediaDetailActivity detail = TestSupport.start(MediaDetailActivity.class, new Intent()
                .putExtra("flag", "view").putExtra("type", "2").putExtra("mediaId", place.getString("_id")));
        // Gives the detail page time to load the place from the server before its location row is
        // tapped.
        TestSupport.idle(1500);
        // The name given to tap is the screen expected to open from the location row.
        MapViewActivity map = (MapViewActivity) TestSupport.tap(detail, R.id.rl_media_location, "MapViewActivity");
        // A missing extra would give the default 0 and fail; the 1e-9 delta only absorbs
        // floating-point error.
        assertEquals(39.9, map.getIntent().getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(116.4, map.getIntent().getDoubleExtra("longitude", 0), 1e-9);
        TestSupport.click(map, R.id.iv_media_range_back);
        assertTrue(map.isFinishing());
    }

    @Test
    public void theAreaMapSearchesAndThePointChosenIsShownOnTheAreaFilter() throws Exception {
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, new Intent());
        TestSupport.click(release, R.id.rl_user_area);
        Intent toArea = TestSupport.next(2000);
        AreaFilterActivity area = TestSupport.start(AreaFilterActivity.class, toArea);
        TestSupport.click(area, R.id.rb_use_location);
        TestSupport.click(area, R.id.rl_use_location);
        Intent toMap = TestSupport.nextScreen(3000);
        // With the default map type the location row opens MapActivity; the TianDi tests below
        // change that by setting the switch to type 4.
        assertEquals(MapActivity.class.getName(), toMap.getComponent().getClassName());
        MapActivity map = TestSupport.start(MapActivity.class, toMap);
        ((EditText) map.findViewById(R.id.et_search_content)).setText("体育馆");
        ((EditText) map.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search finds nothing here, so after half a second the no-result view must be
        // visible.
        TestSupport.idle(500);
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_no_message).getVisibility());

        // the point the map service would return: the area shows it, and still wants a range
        shadowOf(area).receiveResult(toMap, Activity.RESULT_OK, new Intent()
                .putExtra("latitude", 39.9).putExtra("longitude", 116.4).putExtra("address", "北京").putExtra("name", "体育馆"));
        // The location field shows the place's name, not its address.
        assertEquals("体育馆", ((TextView) area.findViewById(R.id.tv_select_location)).getText().toString());
        TestSupport.click(area, R.id.tv_confirm);
        // Without a range, confirm only shows this toast and keeps the screen open.
        assertEquals("请选择覆盖范围", TestSupport.toast());
        assertFalse(area.isFinishing());

        // with a range the point reaches the release the user saves
        TestSupport.click(area, R.id.rl_location_range);
        SinglePickerDialog ranges = HomeSteps.dialog(SinglePickerDialog.class);
        ((WheelView) ranges.findViewById(R.id.wv_option)).setCurrentItem(2); // 周围4公里
        // Confirms wheel index 2, the range the saved position must end with.
        ranges.findViewById(R.id.sure).performClick();
        TestSupport.click(area, R.id.tv_confirm);
        // The area screen's own result intent goes to the release, as if AreaFilterActivity had
        // returned.
        shadowOf(release).receiveResult(toArea, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        TestSupport.click(release, R.id.btn_save_draft);
        // Saving reaches the server asynchronously, so the test polls until the draft is stored.
        TestSupport.until("draft saved", () -> !server.release.releases.isEmpty());
        // The match position is [lng, lat, range]: 116.4 and 39.9 from the chosen point, plus 4
        // from the range picked at index 2.
        assertEquals("[116.4,39.9,4]", server.release.releases.values().iterator().next()
                .contract.getJSONObject("match").getJSONArray("position").toJSONString());
    }

    @Test
    public void withTheTianDiMapInTheParamsThePlaceIsPickedOnItsPageAndShownOnIt() throws Exception {
        // Start data is reloaded after the switch is set, so the app reads type 4; without the
        // reload the default map would open.
        server.start.switches.put("map", JSON.parseObject("{\"type\":4}"));
        TestSupport.loadStartData();
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, new Intent());
        TestSupport.click(release, R.id.rl_user_area);
        Intent toArea = TestSupport.next(2000);
        AreaFilterActivity area = TestSupport.start(AreaFilterActivity.class, toArea);
        TestSupport.click(area, R.id.rb_use_location);
        TestSupport.click(area, R.id.rl_use_location);
        Intent toMap = TestSupport.nextScreen(3000);
        assertEquals(TianDiMapActivity.class.getName(), toMap.getComponent().getClassName());
        TianDiMapActivity map = TestSupport.start(TianDiMapActivity.class, toMap);

        // the map page (the outside web map) answers a search through the app's JS bridge
        LMBridge page = (LMBridge) shadowOf((WebView) map.findViewById(R.id.web_map)).getJavascriptInterface("LMJSBridge");
        // Sends what the page posts for a search: a "searchData" message whose data array holds
        // one place with lat 39.9 and lng 116.4.
        page.postMessage("searchData", "{\"result_type\":1,\"data\":[{\"name\":\"体育馆\",\"address\":\"北京市朝阳区\","
                + "\"lat\":39.9,\"lng\":116.4,\"bound\":\"\"}]}", "");
        TestSupport.idle(300);
        View list = map.findViewById(R.id.rv_area_item);
        // RecyclerView creates no rows until it is measured and laid out, so the address lookup
        // below would find nothing without this pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("北京市朝阳区", ((TextView) list.findViewById(R.id.tv_detail_address)).getText().toString());
        // Tapping a result sets the map's result and finishes the map screen.
        list.findViewById(R.id.item_layout).performClick();
        assertTrue(map.isFinishing());
        shadowOf(area).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("体育馆", ((TextView) area.findViewById(R.id.tv_select_location)).getText().toString());

        // a media's place opens on the TianDi map too
        ServerCore.Account owner = server.accounts.createAccount("13800138002", "secret123");
        com.alibaba.fastjson.JSONObject place = server.media.addPlace(owner.uid, 2, DictCache.getPlaceSelfItems().get(0).getId(), "会场");
        place.put("position", JSONArray.parseArray("[116.4,39.9]"));
        MediaDetailActivity detail = TestSupport.start(MediaDetailActivity.class, new Intent()
                .putExtra("flag", "view").putExtra("type", "2").putExtra("mediaId", place.getString("_id")));
        TestSupport.idle(1500);
        // With type 4, a media's location row opens TianDiMapViewActivity instead of
        // MapViewActivity.
        TestSupport.tap(detail, R.id.rl_media_location, "TianDiMapViewActivity");
    }

    @Test
    public void aKeywordSearchOnTheTianDiMapMovesTheMapToTheFirstPlaceFound() throws Exception {
        server.start.switches.put("map", JSON.parseObject("{\"type\":4}"));
        TestSupport.loadStartData();
        // Started directly with an empty intent, with no area screen in front of it.
        TianDiMapActivity map = TestSupport.start(TianDiMapActivity.class, new Intent());
        ((EditText) map.findViewById(R.id.et_search_content)).setText("体育馆");
        ((EditText) map.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        WebView web = map.findViewById(R.id.web_map);
        ((LMBridge) shadowOf(web).getJavascriptInterface("LMJSBridge")).postMessage("searchData", "{\"result_type\":1,\"data\":[{\"name\":\"体育馆\","
                + "\"address\":\"北京市朝阳区\",\"lat\":39.9,\"lng\":116.4,\"bound\":\"\"}]}", "");
        TestSupport.idle(300);
        // The last script sent to the WebView must call panTo with the first result's latitude,
        // 39.9.
        String sent = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(sent, sent.contains("panTo") && sent.contains("39.9"));
    }
}
