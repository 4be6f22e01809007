/*
 * Has no UI of its own. Whether it is started fresh (onCreate) or reused (onNewIntent), it passes
 * the incoming intent to AppGlobals.wxApi.handleIntent with itself as the handler, then finishes
 * at once. Requests coming from WeChat (onReq) are ignored. Every response, of any type, goes to
 * the default EventBus, and the subscribers tell the types apart.
 */
package com.evriro.juzhenmeiti.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evriro.juzhenmeiti.application.AppGlobals;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat answers the app through (&lt;package&gt;.wxapi.WXEntryActivity): its reply to a login or an
 * account binding is handed to the IWXAPI that the asking screen registered, and the response is posted on the
 * EventBus, where that screen's updateData(BaseResp) waits for it.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent for anything that reads it later.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // When no wxApi is registered the intent is dropped, but finish() below still runs, so the
        // activity does not stay open.
        if (AppGlobals.wxApi != null) {
            AppGlobals.wxApi.handleIntent(intent, this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
    }
}
