/*
 * Copies a media file into the shared gallery under a PosterGallery folder. saveImage picks a
 * MediaStore insert on API 30 and above, or a direct file copy plus a media-scan broadcast below
 * that. After a successful save, both paths post feedback to the UI thread. isMainThread chooses
 * between a short toast and a one-button dialog.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import app.config.DictCache;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import dialog2.ConfirmDialog2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaSaver {

    /**
     * Posting to the UI thread lets the save methods run on a worker thread.
     */
    private static void notifySaveResult(BaseCommonActivity activity, boolean isMainThread) {
        activity.runOnUiThread(() -> showSavedMessage(activity, isMainThread));
    }

    private static void showSavedMessage(BaseCommonActivity activity, boolean isMainThread) {
        // The loading indicator is dismissed before either message is shown.
        activity.dismissLoading();
        if (isMainThread) {
            ToastUtils.show(activity, "已保存到手机相册", Toast.LENGTH_SHORT);
        } else {
            final ConfirmDialog2 dialog = new ConfirmDialog2(activity);
            dialog.setTitle("海报已保存到系统相册")
                    .setContent(DictCache.getTip("save_poster"))
                    .setContentGravity(Gravity.CENTER_VERTICAL)
                    .setStyle(1)
                    .setContentGravity(Gravity.START)
                    .setButtonCount(1)
                    .setButtonTexts("我知道了")
                    .setTitleShown(true)
                    .show();
            // The listener is set after show, and its only action closes the dialog.
            dialog.setOnButtonClickListeners(dialog::dismiss);
        }
    }

    // 兼容android api 29
    public static String saveImage(BaseCommonActivity activity, String newFileName, File file, boolean isMainThread) {
        // VERSION_CODES.R is API 30, so API 29 devices take the legacy path.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            return saveToMediaStore(activity, file.getAbsolutePath(), newFileName,isMainThread);
        } else {
            return saveToLegacyStorage(activity, newFileName, file, isMainThread);
        }
    }

    // android 10 版本以下
    public static String saveToLegacyStorage(BaseCommonActivity activity, String newFileName, File file, boolean isMainThread) {
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator + "PosterGallery" + File.separator;
        File productionPictureFlies = new File(path);
        if (!productionPictureFlies.exists()) {
            productionPictureFlies.mkdirs();
        }
        // newFileName acts as the extension: "png" gives a name of the form <current millis>.png.
        File f = new File(productionPictureFlies, System.currentTimeMillis() + "." + newFileName);
        FileUtils.copyFile(file, f);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(f);
        intent.setData(uri);
        activity.sendBroadcast(intent);
        notifySaveResult(activity, isMainThread);
        // The return value is the source file's path, not the copy's.
        return file.getAbsolutePath();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static String saveToMediaStore(BaseCommonActivity activity, String imagePath, String newFileName, boolean isMainThread) {
        long currentTime = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.RELATIVE_PATH, ("mp4".equals(newFileName) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES) + File.separator + "PosterGallery");
        // The display name is the current millisecond count with no extension.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "mp4".equals(newFileName) ? "video/mp4" : ("gif".equals(newFileName) ? "image/gif" : "image/jpeg"));
        if ("png".equals(newFileName)) {
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        }
        // Dates are in seconds. The pending row hides the item from other apps, and the one-day
        // expiry lets the system drop it if it is never published.
        values.put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, currentTime / 1000);
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (currentTime + DateUtils.DAY_IN_MILLIS) / 1000);
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = resolver.insert("mp4".equals(newFileName) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            // Write the file data
            FileInputStream in = new FileInputStream(imagePath);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // Copies in 1024-byte chunks until read returns -1.
                byte[] buf = new byte[1024];
                int len;
                while (-1 != (len = in.read(buf))) {
                    out.write(buf, 0, len);
                }
            }
            in.close();
            // Everything went well above, publish it!
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
        } catch (IOException e) {
            // On a write failure the half-written row is removed and the source file is kept.
            resolver.delete(uri, null);
            // A failed save shows no message; it only closes the loading indicator and returns
            // null.
            activity.runOnUiThread(activity::dismissLoading);
            return null;
        }
        // Feedback is shown and the source file is deleted once the copy succeeded.
        notifySaveResult(activity, isMainThread);
        FileUtils.deleteFile(imagePath);
        // On success the return value is the path resolved from the new content URI.
        return FileUtils.resolveContentPath(activity, uri.toString());
    }

}
