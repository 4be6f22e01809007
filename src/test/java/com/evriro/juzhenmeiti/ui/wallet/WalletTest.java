package com.evriro.juzhenmeiti.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.TestSupport;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ServerCore;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    static final String PHONE = "13800138000";
    static final String PW = "secret123";
    ServerCore server;
    ServerCore.Account account;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStandIn();
        TestSupport.loadStartData();
        account = server.accounts.createAccount(PHONE, PW);
        account.profile.put("gender", 1);
        account.profile.put("birthday", "1990-01-01");
    }

    @After
    public void tearDown() {
        TestSupport.stopStandIn();
    }

    /** Logs in and opens MainActivity's wallet tab; returns MainActivity. */
    Activity walletTab() throws Exception {
        Intent main = TestSupport.logIn(server, PHONE, PW);
        assertEquals("com.evriro.juzhenmeiti.ui.main.MainActivity", main.getComponent().getClassName());
        Activity a = TestSupport.start(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main);
        TestSupport.click(a, R.id.bottom_wallet);
        TestSupport.idle(1500);
        return a;
    }

    @Test
    public void theWalletTabShowsTheBalance() throws Exception {
        server.wallet.book(account.uid, 8, 12345, 0, "R1", "支付宝");
        Activity main = walletTab();
        org.robolectric.shadows.ShadowLog.stream = System.out;
        dump(main.getWindow().getDecorView(), "");
        assertEquals("12345.00", ((TextView) main.findViewById(R.id.tv_wallet_total_count)).getText().toString());
    }

    static void dump(android.view.View v, String ind) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        String id = "";
        try { if (v.getId() != -1) id = v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException e) {}
        System.out.println(ind + v.getClass().getSimpleName() + " #" + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
}
