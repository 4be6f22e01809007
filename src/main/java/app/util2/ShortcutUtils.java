/*
 * Adds a home-screen shortcut that opens CaptureActivity, after first checking the launcher's
 * favorites table for a shortcut with the given title. Below Android O it sends the legacy
 * INSTALL_SHORTCUT broadcast; from O on it asks ShortcutManager to pin a shortcut. hasShortcut
 * builds its query URI from getLauncherFavoritesUri, and createDesktopShortcut calls it first to
 * avoid creating a duplicate.
 */
package app.util2;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.ui.scan.CaptureActivity;

/**
 * 根据系统版本添加桌面快捷方式
 */
public class ShortcutUtils {

    /**
     * 图标添加到桌面
     *
     * @param shortcutName 用于判断是否已创建的快捷方式名称
     */
    public static void createDesktopShortcut(Context context, String shortcutName) {
        // shortcutName is used only for this lookup. The shortcut itself gets a fixed label
        // written in the code, so the check can find it only when the caller passes that same
        // label.
        boolean alreadyCreate = hasShortcut(context, shortcutName);
        if (alreadyCreate) {
            ToastUtils.show(context, "桌面快捷方式已创建", Toast.LENGTH_SHORT);
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Legacy path: the launcher receives a broadcast carrying the name, icon and launch
            // intent, with duplicate set to false so launchers that honour it won't add a second
            // copy.
            Intent addShortCutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
            // 是否允许重复创建
            addShortCutIntent.putExtra("duplicate", false);
            // 快捷方式名称
            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "亮媒扫码");
            // 快捷方式图标
            Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(context, R.mipmap.scan_icon);
            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
            // 快捷方式启动页面
            Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);

            shortcutIntent.setClass(context, CaptureActivity.class);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            addShortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            context.sendBroadcast(addShortCutIntent);
        } else {
            // If the service is missing or pinning isn't supported, nothing is created and no
            // message is shown.
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
                Intent shortcutInfoIntent = new Intent(context, CaptureActivity.class);
                shortcutInfoIntent.setAction(Intent.ACTION_VIEW);
                // 8.0及以上使用ShortcutManager
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, "shortcutid")
                        .setIcon(Icon.createWithResource(context, R.mipmap.scan_icon))
                        .setShortLabel("亮媒扫码")
                        .setIntent(shortcutInfoIntent).build();

                Intent shortcutIntent = new Intent(context, CaptureActivity.class);
                // The system fires this IntentSender as its callback after the pin succeeds; here
                // it sends a broadcast with an intent aimed at CaptureActivity and request code 0.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, shortcutIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
                shortcutManager.requestPinShortcut(shortcutInfo, pendingIntent.getIntentSender());
            }
        }
    }

    /**
     * 获取launcher收藏夹的查询地址
     * @return launcher url
     */
    public static String getLauncherFavoritesUri() {
        // The authority is fixed to the launcher3 settings provider. Launchers with another
        // authority return no rows or throw, and hasShortcut then reports false.
        return  "content://" + "com.android.launcher3.settings" + "/favorites?notify=true";

    }

    /**
     * 判断是否已有桌面快捷方式
     */
    public static boolean hasShortcut(Context context, String title) {
        boolean result = false;
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }
        String uriStr = getLauncherFavoritesUri();

        ContentResolver resolver = context.getContentResolver();
        if (!TextUtils.isEmpty(uriStr)) {
            try {
                Uri uri = Uri.parse(uriStr);
                // Rows match only on an exact title equal to the trimmed title. Any exception
                // leaves result false.
                Cursor cursor = resolver.query(uri, new String[]{"title"}, "title=?",
                        new String[]{title.trim()}, null);
                if (cursor != null && cursor.getCount() > 0) {
                    result = true;
                }
                // The cursor is closed only when the query returns normally.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            } catch (java.lang.Exception e) {
            }
        }
        return result;
    }
}
