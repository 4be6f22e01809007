package com.evriro.juzhenmeiti.wxapi;

/**
 * The screen WeChat Pay answers the app through (&lt;package&gt;.wxapi.WXPayEntryActivity): the payment's
 * response goes on the EventBus as WXEntryActivity posts it, where RechargeActivity waits for it.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
