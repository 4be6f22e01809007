/*
 * Shared steps for the account form tests, built on TestSupport's looper waits and on the server's
 * record of the captcha and SMS codes it issued. Forms are started with the current captcha
 * already typed in. SMS codes are requested through the form and read back from the server. Dialog
 * buttons are found by their exact text and clicked.
 */
package com.evriro.juzhenmeiti.ui.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.evriro.juzhenmeiti.TestSupport;
import server.ServerCore;

/** Steps the account forms share: waiting for the app's answers, the captcha, the SMS code, dialog buttons. */
final class AccountSteps {
    private AccountSteps() {}

    /** Waits for the toast text, and returns the latest toast. */
    static String toast(String expected) throws InterruptedException {
        // Polls up to 500 rounds; if the text never appears, the latest toast is still returned so
        // the caller's assertion shows what was actually shown.
        for (int i = 0; i < 500 && !expected.equals(TestSupport.toast()); i++) TestSupport.idle(20);
        return TestSupport.toast();
    }

    /** Starts a form that loads an image captcha and types the code the stand-in drew into field. */
    static <T extends Activity> T startWithCaptcha(ServerCore server, Class<T> cls, Intent intent, int field)
            throws InterruptedException {
        // The previous code is noted so the loop below can tell when the new screen's own captcha
        // has been drawn.
        String before = server.accounts.captchaCode(null);
        T a = TestSupport.start(cls, intent);
        // a new code differs from the one before, except by chance (then it is the same text)
        for (int i = 0; i < 100; i++) {
            String code = server.accounts.captchaCode(null);
            if (code != null && !code.equals(before)) break;
            TestSupport.idle(20);
        }
        // Fails with the latest toast if there is still no code at all after the loop.
        TestSupport.until("captcha loaded", () -> server.accounts.captchaCode(null) != null);
        // the answer with the captcha's token reaches the screen a little after the stand-in drew it
        TestSupport.settle();
        TestSupport.type(a, field, server.accounts.captchaCode(null));
        return a;
    }

    /** Asks for the SMS code with the send button and waits until the form holds its token (the countdown runs). */
    static String sendSms(ServerCore server, Activity a, int sendButton, String phone) throws InterruptedException {
        TestSupport.click(a, sendButton);
        TextView send = a.findViewById(sendButton);
        // Both conditions are needed: the server may already hold the code, but the button's
        // changed text shows that the form has handled the answer.
        TestSupport.until("SMS code sent", () -> server.accounts.smsCode(phone) != null && send.getText().toString().contains("重新获取"));
        return server.accounts.smsCode(phone);
    }

    /** Clicks the view showing text in dialog d. */
    static void clickText(Dialog d, String text) {
        View v = find(d.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        v.performClick();
    }

    private static View find(View v, String text) {
        // Matches the whole text exactly; the first match in depth-first order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
