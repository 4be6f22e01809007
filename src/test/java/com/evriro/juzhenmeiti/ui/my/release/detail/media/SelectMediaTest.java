package com.evriro.juzhenmeiti.ui.my.release.detail.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.config.DictCache;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import com.evriro.juzhenmeiti.ui.my.release.detail.build.NewReleaseActivity;
import com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media.we_media.WeMediaSelectListActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

/** Choosing the target media of a release through the selection screen its media type opens. */
@RunWith(RobolectricTestRunner.class)
public class SelectMediaTest {
    ServerCore server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    @Test
    public void aSelfMediaChosenOnTheSelectionScreenComesBackToTheRelease() throws Exception {
        ServerCore.Account owner = server.accounts.createAccount("13800138002", "secret123");
        server.accounts.createAccount("13800138001", "secret123");
        TestSupport.logIn(server, "13800138001", "secret123");
        server.media.addPlace(owner.uid, 1, DictCache.getPlaceSelfItems().get(0).getId(), "测试自媒体");
        NewReleaseActivity release = TestSupport.start(NewReleaseActivity.class, new Intent());

        TestSupport.click(release, R.id.rl_media_type);
        Intent toType = TestSupport.next(2000);
        shadowOf(release).receiveResult(toType, Activity.RESULT_OK, new Intent().putExtra("modelId", "1"));

        TestSupport.click(release, R.id.rl_select_media);
        Intent toMedia = TestSupport.next(2000);
        assertEquals(WeMediaSelectListActivity.class.getName(), toMedia.getComponent().getClassName());
        WeMediaSelectListActivity select = TestSupport.start(WeMediaSelectListActivity.class, toMedia);
        TestSupport.idle(1500);
        RecyclerView list = select.findViewById(R.id.rv_search_media_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ((CheckBox) list.findViewById(R.id.cb_media)).setChecked(true);
        TestSupport.click(select, R.id.tv_single_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        shadowOf(release).receiveResult(toMedia, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("已选1个媒体", ((TextView) release.findViewById(R.id.tv_select_media)).getText().toString());
    }
}
