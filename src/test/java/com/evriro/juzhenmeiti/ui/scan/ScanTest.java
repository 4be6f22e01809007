/*
 * Checks that a QR code read from a gallery picture on CaptureActivity leads to that media's page.
 * The test reaches the scan screen from the launcher's media tab. It fakes the gallery's pick with
 * a PNG it draws itself and hands each screen's result to the screen that opened it. The server's
 * qrText gives the code text for a media id, and that same text must come back in the addr extra.
 */
package com.evriro.juzhenmeiti.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.business.media.MediaBusinessActivity;
import com.evriro.juzhenmeiti.ui.home.HomeSteps;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import server.ServerCore;

/** The scan screen reads a QR code from a picture the user picks in the gallery (相册). */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    ServerCore server;
    ServerCore.Account me;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        // Unlike the other tests, HomeSteps both creates and logs in the account, and keeps it as
        // me.
        me = HomeSteps.logIn(server);
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** A picture of the QR code of text, as a phone's screenshot of it: a PNG file. */
    static File qrPicture(Activity a, String text) throws Exception {
        // Encodes the text into a 300×300 matrix, in which a set bit is a dark module.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            // Row-major order: on a 300-wide matrix, module (2,1) fills pixels[302].
            for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        Bitmap b = Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        // Written under the app's external files directory, so the scan screen can read the picked
        // path.
        File f = new File(a.getExternalFilesDir("gallery"), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void aMediaCodeInAPickedPictureOpensItsPage() throws Exception {
        // The place belongs to the uid "other", not the logged-in account.
        String id = server.media.addPlace("other", 2, "21", "城南会展中心").getString("_id");
        // Camera, location and every storage permission are granted so that neither the scan
        // screen nor the gallery waits on a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = HomeSteps.startFromLauncher();
        TestSupport.click(main, R.id.bottom_media);
        TestSupport.click(main, R.id.iv_media_scan);
        Intent toCapture = TestSupport.nextScreen(5000);
        // Opens the screen from the intent that the scan icon fired, which must be
        // CaptureActivity.
        Activity capture = TestSupport.open(toCapture);
        assertEquals(CaptureActivity.class, capture.getClass());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // the gallery ignores a tap within 600 ms of the device's start
        TestSupport.click(capture, R.id.iv_select_photo);
        Intent gallery = TestSupport.nextScreen(2000);
        assertNotNull("no gallery opened", gallery);
        // The picture encodes the same text that the media tab is later given in addr.
        File picture = qrPicture(capture, server.media.qrText(id));
        LocalMedia picked = new LocalMedia();
        // Both the path and the real path point at the drawn file.
        picked.setPath(picture.getAbsolutePath());
        picked.setRealPath(picture.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked);
        // PictureSelector.putIntentResult wraps the list the way the gallery returns a pick.
        shadowOf(capture).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(list));

        // the code's text goes back to the media tab, which opens the media's page
        assertTrue("not read: " + TestSupport.toast(), capture.isFinishing());
        Intent read = shadowOf(capture).getResultIntent();
        assertEquals(server.media.qrText(id), read.getStringExtra("addr"));
        // The media tab receives the scan result as the answer to the intent that opened capture.
        shadowOf(main).receiveResult(toCapture, Activity.RESULT_OK, read);
        // Up to ten seconds to look up the media and open its page, which must be
        // MediaBusinessActivity.
        Activity page = HomeSteps.start(TestSupport.nextScreen(10000));
        assertEquals(MediaBusinessActivity.class, page.getClass());
    }
}
