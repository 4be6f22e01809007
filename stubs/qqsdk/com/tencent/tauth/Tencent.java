// Stand-in for the Tencent QQ Open SDK (not served on Maven Central): only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * QQ share and mini-program entry. The QQ protocol itself is not available, so a request is answered
 * through the listener: an error when the QQ client is not installed, otherwise the content is handed
 * to the QQ client with a plain share intent and the request counts as complete.
 */
public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    public static final int REQUEST_QZONE_SHARE = 10104;
    public static final int REQUEST_API = 10100;
    public static final int REQUEST_OLD_SHARE = 11103;
    public static final int ERROR_NOT_INSTALLED = -6;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private final Context context;
    private final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.authorities = authorities;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId, context, authorities);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, params, listener);
    }

    /** Returns 0 when QQ was asked to open the mini program, ERROR_NOT_INSTALLED otherwise. */
    public int startMiniApp(Activity activity, String miniAppId, String miniAppPath, String miniAppType) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (launch == null) {
            return ERROR_NOT_INSTALLED;
        }
        activity.startActivity(launch);
        return 0;
    }

    private void share(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            if (listener != null) {
                listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed", null));
            }
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE).setType("text/plain");
        // Only one string reaches QQ here: targetUrl, else title, else empty. The real SDK hands
        // QQ the whole share (title, summary, image and link) as one card.
        String text = params.getString("targetUrl", params.getString("title", ""));
        send.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(send);
        if (listener != null) {
            listener.onComplete(params);
        }
    }

    private static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Routes a QQ request's activity result to the listener; false if the request was not QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_API && requestCode != REQUEST_QQ_SHARE && requestCode != REQUEST_QZONE_SHARE
                && requestCode != REQUEST_OLD_SHARE) {
            return false;
        }
        return handleResultData(resultCode == Activity.RESULT_CANCELED ? null : data, listener);
    }

    /** A result without data is a cancel; with data, the request completed with its extras. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (data == null) {
            listener.onCancel();
        } else {
            listener.onComplete(data.getExtras());
        }
        return true;
    }
}
