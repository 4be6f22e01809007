/*
 * Runs the media-selection screen that a new release opens for each media type. The type reaches
 * NewReleaseActivity as a modelId result, then 选择媒体 opens the screen for that type: "1" opens
 * WeMediaSelectListActivity, "4" CommercialMediaActivity, and "2" SelectLocationMediaActivity, or
 * its TianDi form when the map switch is type 4. openSelection sets the shared fields release and
 * toMedia, and backToRelease reads them, so the two must be called in that order within one test.
 * Lists get an explicit measure and layout before rows are looked up. The static helpers draw
 * windows to PNG files, send real touches and check what shows, for the venue test that runs in
 * native graphics mode.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.DictCache;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.evriro.juzhenmeiti.ui.my.media.detail.MediaDetailActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.SearchMediaContentAdapter;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.TianDiMapSearchPositionActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.commercial_media.CommercialMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.location.SelectLocationMediaActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.location.TianDiMapSelectLocationMediaActivity;
import com.evriro.juzhenmeiti.widget.WrapAdapter;
import com.evriro.juzhenmeiti.widget.bottom_sheet.ScrollLayout;
import com.evriro.juzhenmeiti.utils.jsbridge.LMBridge;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media.WeMediaSelectListActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.ServerCore;

/** Choosing the target media of a release through the selection screen its media type opens. */
@RunWith(RobolectricTestRunner.class)
public class SelectMediaTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server with start data loaded; nobody is logged in until a test
        // calls ownerAndMember.
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /**
     * Null until openSelection runs; backToRelease needs both fields to answer the same release
     * screen and intent.
     */
    NewReleaseActivity release;
    Intent toMedia;

    /** A media owner, and a member who is logged in. */
    ServerCore.Account ownerAndMember() throws Exception {
        // The owner is created but not logged in; the logged-in member is the one who picks that
        // owner's media.
        ServerCore.Account owner = server.accounts.createAccount("13800138002", "secret123");
        server.accounts.createAccount("13800138001", "secret123");
        TestSupport.logIn(server, "13800138001", "secret123");
        return owner;
    }

    /** From a new release of the media type modelId, the selection screen that its 选择媒体 opens, its list loaded. */
    <T extends Activity> T openSelection(String modelId, Class<T> screen) throws Exception {
        release = TestSupport.start(NewReleaseActivity.class, new Intent());
        TestSupport.click(release, R.id.rl_media_type);
        // The type screen is not opened; its result is faked with the modelId, which decides which
        // selection screen opens next.
        shadowOf(release).receiveResult(TestSupport.next(2000), Activity.RESULT_OK, new Intent().putExtra("modelId", modelId));
        TestSupport.click(release, R.id.rl_select_media);
        // The intent is kept so that backToRelease can answer this very request.
        toMedia = TestSupport.next(2000);
        assertEquals(screen.getName(), toMedia.getComponent().getClassName());
        T select = TestSupport.start(screen, toMedia);
        // Gives the selection screen time to load its list from the server.
        TestSupport.idle(1500);
        return select;
    }

    /** The selection handed back to the release, which shows how many media it holds. */
    void backToRelease(Activity select, String shown) {
        // The screen's own result intent is passed on; for one ticked media the release must show
        // "已选1个媒体".
        shadowOf(release).receiveResult(toMedia, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(shown, ((TextView) release.findViewById(R.id.tv_select_media)).getText().toString());
    }

    @Test
    public void aSelfMediaChosenOnTheSelectionScreenComesBackToTheRelease() throws Exception {
        ServerCore.Account owner = ownerAndMember();
        // Type 1 places are the ones listed after modelId "1" is chosen.
        server.media.addPlace(owner.uid, 1, DictCache.getPlaceSelfItems().get(0).getId(), "测试自媒体");
        WeMediaSelectListActivity select = openSelection("1", WeMediaSelectListActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_search_media_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((CheckBox) list.findViewById(R.id.cb_media)).setChecked(true);
        TestSupport.click(select, R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        backToRelease(select, "已选1个媒体");
    }

    @Test
    public void theChosenSelfMediaDialogShowsEachRowBesideItsPictureAndDeletesOne() throws Exception {
        ServerCore.Account owner = ownerAndMember();
        server.media.addPlace(owner.uid, 1, DictCache.getPlaceSelfItems().get(0).getId(), "测试自媒体");
        server.media.addPlace(owner.uid, 1, DictCache.getPlaceSelfItems().get(0).getId(), "第二自媒体");
        WeMediaSelectListActivity select = openSelection("1", WeMediaSelectListActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_search_media_list);
        HomeSteps.layOut(list);
        // Ticks every row that has a checkbox; children without one are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View box = list.getChildAt(i).findViewById(R.id.cb_media);
            if (box != null) box.performClick();
        }

        TestSupport.click(select, R.id.rl_view_select_media);
        View dialog = HomeSteps.lastDialog();
        HomeSteps.layOut(dialog);
        View row = ((RecyclerView) dialog.findViewById(R.id.rv_select_media_list)).getChildAt(0);
        View picture = row.findViewById(R.id.iv_media_img), name = row.findViewById(R.id.tv_media_name), delete = row.findViewById(R.id.iv_media_delete);
        // name and price beside the picture, the delete button with its word at the row's end, all on one row
        assertTrue(name.getLeft() >= picture.getRight() && delete.getLeft() >= name.getRight() && delete.getTop() < picture.getBottom());
        assertEquals("删除", ((TextView) row.findViewById(R.id.iv_media_delete_word)).getText().toString());
        // The name of the first dialog row is kept, so the list can be checked after that media is
        // deleted.
        String dropped = ((TextView) name).getText().toString();
        delete.performClick();
        // Two media were ticked and one is deleted, so the dialog's count drops to 1.
        assertEquals("已选1个媒体", ((TextView) dialog.findViewById(R.id.tv_select_media)).getText().toString());
        // the list shows the media dropped in the dialog unticked
        HomeSteps.layOut(list);
        // Starts at child 1, where the media rows begin, as firstRow in the venue test also
        // assumes.
        for (int i = 1; i < list.getChildCount(); i++) {
            View media = list.getChildAt(i);
            boolean ticked = ((CheckBox) media.findViewById(R.id.cb_media)).isChecked();
            // Every row except the deleted one must stay ticked: if 测试自媒体 was dropped, only 第二自媒体
            // is still checked.
            assertEquals(!dropped.equals(((TextView) media.findViewById(R.id.tv_media_name)).getText().toString()), ticked);
        }
        // Confirming from the dialog returns the remaining selection, so the release shows one
        // media.
        dialog.findViewById(R.id.tv_confirm).performClick();
        backToRelease(select, "已选1个媒体");
    }

    @Test
    public void twoAssociationsTickedOnTheirSelectionScreenComeBackToTheRelease() throws Exception {
        ServerCore.Account owner = ownerAndMember();
        // Both associations get the same district, so the selection screen lists them together.
        server.media.addPlace(owner.uid, 4, "D01", "山东同乡会").put("district", "中国/山东省/济南市");
        server.media.addPlace(owner.uid, 4, "D01", "济南商会").put("district", "中国/山东省/济南市");
        CommercialMediaActivity select = openSelection("4", CommercialMediaActivity.class);
        RecyclerView list = select.findViewById(R.id.rv_search_media_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The selection bar is hidden while nothing is ticked.
        assertEquals(View.GONE, select.findViewById(R.id.cv_select_media).getVisibility());
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.cb_media);
            if (box != null) box.performClick();
        }
        // Two ticks give the count "已选2个媒体", and the bar becomes visible.
        assertEquals("已选2个媒体", ((TextView) select.findViewById(R.id.tv_select_media)).getText().toString());
        assertEquals(View.VISIBLE, select.findViewById(R.id.cv_select_media).getVisibility());
        TestSupport.click(select, R.id.tv_confirm);
        backToRelease(select, "已选2个媒体");
    }

    @Test
    public void aVenueFoundAroundAPlaceSearchedOnTheTianDiMapComesBackToTheRelease() throws Exception {
        // The switch is set before the start data is loaded again, so the selection screen opens
        // in its TianDi form.
        server.start.switches.put("map", com.alibaba.fastjson.JSON.parseObject("{\"type\":4}"));
        ServerCore.Account owner = ownerAndMember();
        TestSupport.loadStartData();
        // a venue of the city beside the place searched for ([lng, lat])
        server.media.addPlace(owner.uid, 2, "G1", "测试会场").fluentPut("district", "中国/山东省/济南市/历下区")
                .put("position", com.alibaba.fastjson.JSONArray.parseArray("[117.0,36.65]"));
        // the device located a moment ago: the screen takes that fix
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ParamsCache.put("cache_location_time", System.currentTimeMillis());
        // With modelId "2" and the switch at type 4, 选择媒体 must open
        // TianDiMapSelectLocationMediaActivity.
        TianDiMapSelectLocationMediaActivity select = openSelection("2", TianDiMapSelectLocationMediaActivity.class);

        // on the map, a place searched for: the map page (the outside web map) answers the search through the app's JS bridge
        TestSupport.click(select, R.id.iv_map);
        // Tapping the search field opens TianDiMapSearchPositionActivity instead of taking typing
        // in place.
        TestSupport.click(select, R.id.et_search_content);
        Intent toSearch = TestSupport.next(2000);
        TianDiMapSearchPositionActivity search = TestSupport.start(TianDiMapSearchPositionActivity.class, toSearch);
        TestSupport.type(search, R.id.et_search_content, "体育馆");
        ((TextView) search.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The bridge belongs to the selection screen's WebView, not to the search screen. The
        // answer to the search typed on the search screen arrives through the selection screen's
        // map page.
        LMBridge page = (LMBridge) shadowOf((WebView) select.findViewById(R.id.web_map)).getJavascriptInterface("LMJSBridge");
        page.postMessage("searchData", "{\"result_type\":1,\"data\":[{\"name\":\"体育馆\",\"address\":\"济南市历下区\","
                + "\"lat\":36.65,\"lng\":117.0,\"bound\":\"\"}]}", "");
        TestSupport.idle(300);
        View found = search.findViewById(R.id.rv_address_info);
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1080, 1920);
        // Tapping the first result gives the search screen its result, carrying the found point's
        // coordinates.
        found.findViewById(R.id.item_layout).performClick();
        assertEquals(36.65, shadowOf(search).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        // The chosen point goes to the selection screen; the second of idling lets it load the
        // venues around that point.
        shadowOf(select).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        TestSupport.idle(1000);
        // the sheet holding the venue found moves by a drag (the locked sheet is the one without venues)
        assertTrue(((ScrollLayout) select.findViewById(R.id.scroll_layout)).isDraggable());
        RecyclerView list = select.findViewById(R.id.rv_search_media_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((CheckBox) list.findViewById(R.id.cb_media)).setChecked(true);
        // Confirm with the ticked venue must set RESULT_OK, as the assertion checks before the
        // count is read.
        TestSupport.click(select, R.id.tv_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        backToRelease(select, "已选1个媒体");
    }

    /** The names the venue list holds. */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the names from the adapter's data, not from the views, so rows that were never
        // laid out count too. The WrapAdapter cast is unchecked.
        for (MediaDetailViewData media : ((WrapAdapter<SearchMediaContentAdapter>) list.getAdapter()).getAdapter().getData()) {
            names.add(media.getName());
        }
        return names;
    }

    /** Draws a window into target/screens/name.png, once its moves have had their time (the host draws no frames). */
    static void shoot(View window, String name) throws Exception {
        // The window must already be laid out: createBitmap refuses a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Two rounds of 500 ms idling and drawing, so animations started by the first draw have
        // moved on. The file holds the second frame.
        for (int frame = 0; frame < 2; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            window.draw(new Canvas(bitmap));
        }
        // The folder is made relative to the working directory; mkdirs does nothing if it already
        // exists.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps a view as a finger does: at its centre, through its window, where a view drawn over it takes the touch. */
    static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100,200) sized 60×40 is touched at
        // (130,220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        // The events go to the root view, so whichever view lies topmost at that point takes them.
        // DOWN at 0 ms and UP at 50 ms make a short tap.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper so that click handlers posted by the touch have run before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view's top edge, and all of it when whole, shows in its window. */
    static boolean shows(View v, boolean whole) {
        Rect r = new Rect();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // getGlobalVisibleRect is false when no part shows. The top must equal the view's own top,
        // so it is not clipped, and with whole the visible height must be its full height.
        return v.getGlobalVisibleRect(r) && r.top == at[1] && (!whole || r.height() == v.getHeight());
    }

    /**
     * Native graphics mode makes the drawing in shoot produce real pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theVenueScreenListsTheCitysVenuesInItsWindowAndTheMapThoseNearItsCentre() throws Exception {
        ServerCore.Account owner = ownerAndMember();
        // Two Jinan venues with positions, one in Qingdao, and one in Jinan whose position is an
        // empty array.
        String[][] venues = {{"泉城会场", "中国/山东省/济南市/历下区", "[117.0,36.65]"}, {"城西会场", "中国/山东省/济南市/槐荫区", "[116.9,36.65]"},
                {"岛城会场", "中国/山东省/青岛市/市南区", "[120.38,36.07]"}, {"无址会场", "中国/山东省/济南市/历城区", "[]"}};
        for (String[] v : venues) {
            server.media.addPlace(owner.uid, 2, "G1", v[0]).fluentPut("district", v[1]).put("position", com.alibaba.fastjson.JSONArray.parseArray(v[2]));
        }
        // the device located a moment ago beside 泉城会场
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ParamsCache.put("cache_location_time", System.currentTimeMillis());
        // The cached fix at 36.651, 117.001 lies about 0.1 km from 泉城会场.
        ParamsCache.put("lat", "36.651");
        ParamsCache.put("lon", "117.001");
        SelectLocationMediaActivity select = openSelection("2", SelectLocationMediaActivity.class);
        shoot(select.getWindow().getDecorView(), "venue-open");

        // the city's venues, newest first; its first row and 确定 in the window
        RecyclerView list = select.findViewById(R.id.rv_search_media_list);
        // Venues are added in array order and listed newest first. 岛城会场 is left out as another
        // city, while 无址会场 stays despite having no position.
        assertEquals(Arrays.asList("无址会场", "城西会场", "泉城会场"), names(list));
        // The first media row is child 1.
        View firstRow = list.getChildAt(1);
        assertTrue(shows(firstRow, false) && shows(select.findViewById(R.id.tv_confirm), true));

        // on the map: only the venue within 2 km of its centre, the one with no place on the map left out
        TestSupport.click(select, R.id.iv_map);
        TestSupport.idle(1000);
        shoot(select.getWindow().getDecorView(), "venue-map");
        assertEquals(View.GONE, select.findViewById(R.id.tv_map_no_data).getVisibility());
        // Around the centre, 泉城会场 is about 0.1 km away. 城西会场 is 0.1° of longitude west, about 8.9
        // km at latitude 36.65, and 无址会场 has no point, so only one venue remains.
        assertEquals(Arrays.asList("泉城会场"), names(list));
        // 展开, on the sheet's top edge, takes a finger's tap and opens the sheet: 确定 all in view
        touch(select.findViewById(R.id.iv_down));
        // The snapshot is taken after the sheet opens, so the idling in shoot lets the sheet's
        // motion finish before 确定 is checked.
        shoot(select.getWindow().getDecorView(), "venue-map-open");
        assertTrue(shows(select.findViewById(R.id.tv_confirm), true));
        // the 地图/列表 switch stays in view: back to the list and on to the map again
        for (int i = 0; i < 2; i++) {
            // Checked before each of the two taps: after list view and back to the map, the switch
            // must still be fully on screen.
            assertTrue(shows(select.findViewById(R.id.iv_map), true));
            TestSupport.click(select, R.id.iv_map);
            TestSupport.idle(1000);
        }
        // Returning to the map reapplies the 2 km filter, so the list again holds only 泉城会场.
        assertEquals(Arrays.asList("泉城会场"), names(list));

        // the chosen venue reads in the 已选 dialog, whose rows are as wide as its window
        ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_media)).setChecked(true);
        // Opens the 已选 dialog for the venue ticked above.
        TestSupport.click(select, R.id.rl_view_select_media);
        TestSupport.idle(300);
        View dialog = HomeSteps.lastDialog();
        shoot(dialog, "venue-selected");
        View row = ((RecyclerView) dialog.findViewById(R.id.rv_select_media_list)).getChildAt(0);
        // The dialog must span the full width of the screen's window.
        assertEquals(select.getWindow().getDecorView().getWidth(), dialog.getWidth());
        View name = row.findViewById(R.id.tv_media_name);
        assertEquals("泉城会场", ((TextView) name).getText().toString());
        // A nonzero width and its position between the picture and the delete button show that the
        // name has room on the row.
        assertTrue(name.getWidth() > 0 && name.getLeft() >= row.findViewById(R.id.iv_media_img).getRight()
                && name.getRight() <= row.findViewById(R.id.iv_media_delete).getLeft());
        dialog.findViewById(R.id.tv_confirm).performClick();
        backToRelease(select, "已选1个媒体");
    }

    @Test
    public void aMediaIsChosenOnItsDetailPage() throws Exception {
        ServerCore.Account owner = ownerAndMember();
        String id = server.media.addPlace(owner.uid, 2, DictCache.getPlaceSelfItems().get(0).getId(), "会场").getString("_id");
        // as a selection list opens a row's details
        MediaDetailActivity detail = TestSupport.start(MediaDetailActivity.class, new Intent()
                .putExtra("flag", "select").putExtra("position", 3).putExtra("mediaId", id));
        TestSupport.idle(1500);
        // Opened with flag "select", the page must show the select button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_select_media).getVisibility());
        TestSupport.click(detail, R.id.btn_select_media);
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(id, shadowOf(detail).getResultIntent().getStringExtra("mediaId"));
        // The default -1 would show that the position extra was missing.
        assertEquals(3, shadowOf(detail).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void aRowReusedForAMediaWithAnAddressShowsTheAddress() {
        MediaDetailViewData noAddress = new MediaDetailViewData();
        MediaDetailViewData withAddress = new MediaDetailViewData();
        withAddress.setAddr("济南市历下区");
        SelectMediaAdapter adapter = new SelectMediaAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(noAddress, withAddress), "locationMedia");
        // One view holder is created and bound twice, as a RecyclerView reuses a row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        // After the first bind for a media without an address, rebinding for one with an address
        // must make the address view visible again.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_media_address).getVisibility());
    }
}
