package com.evriro.juzhenmeiti.ui.my.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import android.provider.MediaStore;
import org.robolectric.Robolectric;
import android.content.ClipboardManager;
import android.content.Context;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.ServerCore;

/** The poster of my media, from its code screen: drawn by the stand-in, saved to the gallery and shared. */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    ServerCore server;
    /**
     * The logged-in account; its uid owns the place and forms the expected invite code.
     */
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        me = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** The device's picture gallery (MediaStore): keeps what is written to the picture inserted last. */
    public static class Gallery extends ContentProvider {
        /**
         * Every insert returns this one URI, which is the external images URI with "1" appended.
         */
        static final Uri PICTURE = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        /**
         * MIME type of the latest insert; it is null until something is inserted, and `getType`
         * returns it for any URI.
         */
        String type;
        /**
         * Collects every byte written to `PICTURE`; it is never reset, so repeated saves append.
         */
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        @Override public boolean onCreate() {
            // Registering the stream on the shadow resolver makes an output stream opened on
            // `PICTURE` write into `bytes`.
            shadowOf(getContext().getContentResolver()).registerOutputStream(PICTURE, bytes);
            return true;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            type = values.getAsString(MediaStore.Images.Media.MIME_TYPE);
            return PICTURE;
        }
        /**
         * Update reports one row and delete reports none; query returns no cursor.
         */
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 1; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return type; }
    }

    @Test
    public void thePosterOfAMediaIsDrawnSavedAndItsLinkShared() throws Exception {
        String id = server.media.addPlace(me.uid, 1, "B1", "老王说生活").getString("_id");
        Activity code = MyMediaTest.rowAction(MyMediaTest.myMedia(), 0, "媒体码", "QrMediaActivity");
        TestSupport.idle(500);
        // The provider is set up after the code screen opens and before any save, so the save
        // lands in it.
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Activity poster = TestSupport.tap(code, R.id.tv_media_poster, "PosterReleaseActivity");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");

        TestSupport.click(poster, R.id.btn_save_gallery);
        // The test waits for the success toast because saving finishes asynchronously.
        HomeSteps.until("poster saved", () -> "已保存到手机相册".equals(TestSupport.toast()));
        // the gallery holds the poster the stand-in drew, a PNG
        assertEquals("image/png", gallery.type);
        // A PNG file starts with byte 0x89 followed by the ASCII letters "PNG", so bytes 1–3
        // identify the format.
        assertEquals("PNG", new String(gallery.bytes.toByteArray(), 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
        JSONObject saved = null;
        // Keeps the last recorded drawing of kind "genPoster" and checks that it was for this
        // place's id.
        for (JSONObject d : server.myMedia.drawn) if ("genPoster".equals(d.getString("kind"))) saved = d;
        assertEquals(id, saved.getString("id"));

        TestSupport.click(poster, R.id.btn_share);
        HomeSteps.until("share sheet", () -> HomeSteps.dialog(app.dialog.ImageShareDialog.class) != null);
        HomeSteps.clickText(HomeSteps.lastDialog(), "复制链接");
        assertEquals("复制成功", TestSupport.toast());
        ClipboardManager clip = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        String shared = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the media name, a fixed suffix and the genPoster URL with this id.
        // Only its start is checked, so the value after "c=" may be anything.
        assertTrue(shared, shared.startsWith("老王说生活的海报" + server.baseUrl() + "userext/api/v1/user/map/genPoster?id=" + id + "&q=default.png&c="));
    }

    @Test
    public void myInvitePosterIsDrawnWithMyCodeAndSaved() throws Exception {
        // This poster is reached from the launcher through the my tab and the invitation screen,
        // not from a media row.
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_my);
        TestSupport.idle(200);
        Activity invite = TestSupport.tap(main, R.id.rl_personal_friend_invitation, "InvitationActivity");
        Activity posters = TestSupport.tap(invite, R.id.tv_my_poster, "PostersInvitationActivity");
        TestSupport.idle(300);
        // The save button must be visible before the provider is registered and the save is
        // tapped.
        assertEquals(android.view.View.VISIBLE, posters.findViewById(R.id.tv_save_photo).getVisibility());
        Gallery gallery = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");

        TestSupport.click(posters, R.id.tv_save_photo);
        // No toast is awaited here; the test waits until any bytes reach the gallery.
        HomeSteps.until("poster saved", () -> gallery.bytes.size() > 0);
        assertEquals("PNG", new String(gallery.bytes.toByteArray(), 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
        JSONObject saved = null;
        // Keeps the last "genInvite" drawing, whose "c" field is checked against "I" plus the uid.
        for (JSONObject d : server.myMedia.drawn) if ("genInvite".equals(d.getString("kind"))) saved = d;
        // the first poster, drawn with the user's own invite code
        assertEquals("I" + me.uid, saved.getString("c"));
    }
}
