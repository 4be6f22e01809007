/*
 * Groups static file helpers for an Android app: copying and deleting files, removing an earlier
 * downloaded apk, reading assets, compressing a picture into app storage, writing bytes, saving a
 * bitmap for sharing and turning content URIs into paths. compressImage reads and deletes its
 * source, hands the bytes to ImageCompressor and saves the result through writeBytes.
 * saveShareBitmap writes a fixed PNG and, when the API level and the share client allow, returns a
 * FileProvider content URI from getShareUri instead of the path. Most methods catch IO errors,
 * printing or discarding them, and return an empty or partial result rather than throwing.
 */
package app.util2;

import com.evriro.juzhenmeiti.utils.ScreenUtils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.evriro.juzhenmeiti.application.AppGlobals;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class FileUtils {

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isWeChatApiSupported(Context context) {
        // Reads the supported API level from the shared AppGlobals.wxApi object and compares it
        // with a fixed threshold.
        return AppGlobals.wxApi.getWXAppSupportAPI() >= 654314752;
    }


    /**
     * 将文件复制到新文件，并删除原文件
     */
    public static void copyFile(File oldFile, File newFile) {
        // Copies in 1 KB chunks, then deletes the source, so this behaves as a move. On an
        // exception the stack trace is printed and the source is kept, because deletion is the
        // last step.
        try {
            FileInputStream fis = new FileInputStream(oldFile);
            FileOutputStream fos = new FileOutputStream(newFile.toString());
            byte[] byteData = new byte[1024];
            int byteCount;
            while (-1 != (byteCount = fis.read(byteData))) {
                fos.write(byteData, 0, byteCount);
            }

            // 关闭流
            fis.close();
            fos.flush();
            fos.close();
          deleteFile(oldFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除上一个新版本的新安装包
     */
    public static void deleteOldApk(Context context) {
        try {
            // Looks first for liangmei plus the current version name plus .apk in the download
            // folder of the external cache, and only if that is absent for plain liangmei.apk;
            // e.g. version 2.1.0 tries liangmei2.1.0.apk. getExternalCacheDir can return null when
            // external storage is unavailable, and the resulting exception is swallowed.
            File download = new File(context.getExternalCacheDir().toString() + "/download");
            if (download.exists()) {
                File oldFile = new File(download, "liangmei" + ScreenUtils.getVersionName(context) + ".apk");
                if (oldFile.exists()) {
                    oldFile.delete();
                } else {
//                    删除 liangmei.apk
                    oldFile = new File(download, "liangmei" + ".apk");
                    if (oldFile.exists()) {
                        oldFile.delete();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static boolean deleteFile(String path) {
        // Returns true only when the path is non-empty, the file exists and delete succeeds; a
        // directory is deleted only if it is empty.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * Whether the file lies in the app's own cache (internal or external), where the local
     * compressed copies are written; the user's own files are elsewhere.
     */
    public static boolean isAppCacheFile(Context context, File file) {
        // The trailing separator stops a sibling folder such as cache2 from matching the cache
        // prefix, and a null external cache is simply skipped.
        String path = file.getAbsolutePath();
        File ext = context.getExternalCacheDir();
        return path.startsWith(context.getCacheDir().getAbsolutePath() + File.separator)
                || (ext != null && path.startsWith(ext.getAbsolutePath() + File.separator));
    }

    /**
     * 删除一组文件或文件夹
     */
    public static void deleteFiles(List<String> pathList) {
        // Paths that do not exist are skipped and delete results are ignored, so non-empty folders
        // stay in place.
        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    /**
     * 压缩图片
     *
     * @param path 原始图片文件，读取后删除
     */
    public static File compressImage(Context context, File path, Integer maxWidth) {
//        读取文件
        byte[] inputBytes = null;
        // Reads the whole file with one available() and read() call, then deletes the original. If
        // reading fails the error is printed and inputBytes may still be null when it reaches the
        // compressor.
        try {
            InputStream is = new FileInputStream(path);
            inputBytes = new byte[is.available()];
            is.read(inputBytes);
            is.close();

            // 删除原始文件
            deleteFile(path.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
//          图片压缩
        byte[] data = ImageCompressor.INSTANCE.compress(context, inputBytes, maxWidth);
        // The output is built by appending the current milliseconds and .jpeg directly to the
        // IMG_CMP path under the app's external Pictures directory, giving
        // Pictures/IMG_CMP<millis>.jpeg.
        String outputPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
//        将图片保存到本地
        String directoryPath = outputPath + File.separator + "IMG_CMP";
        String fileName = directoryPath + System.currentTimeMillis() + ".jpeg";

        // writeBytes returns the File even when data is null or writing fails, so the returned
        // path may not exist.
        return writeBytes(fileName, data);
    }


    /**
     * 读取assets下的文件
     */
    public static String readAsset(Context context, String path) {
        // Each line is appended with a trailing newline, so line endings become \n. A missing
        // asset or a read error yields whatever was read before it, often an empty string.
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager manager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    manager.open(path)));
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line + "\n");
            }
            bf.close();
        } catch (IOException e) {
        }
        return builder.toString();
    }


    /**
     * 获取文件大小
     */
    public static long fileSize(File file) {

        long size = 0;
        try {
            if (file.exists()) {
                FileInputStream fis = null;
                fis = new FileInputStream(file);
                // Size comes from available(); any error yields 0.
                size = fis.available();
                fis.close();
            }
        } catch (Exception e) {
        }
        return size;
    }

    public static String getShareUri(Context context, File file) {
        // Builds a content URI through this app's FileProvider authority and grants read
        // permission on it to one fixed package so that app can open the file. A null or missing
        // file gives an empty string.
        if (null != file && file.exists()) {
            Uri contentUri = FileProvider.getUriForFile(context, "com.evriro.juzhenmeiti.file.provider", file);
            context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return contentUri.toString();
        }
        return "";
    }

    /**
     * 保存分享的图片
     */
    public static String saveShareBitmap(Context context, Bitmap bitmap, boolean isPic) {
        // Always writes to the same shareData/picture_share.png in the app's external files
        // directory, so each call overwrites the previous share image.
        String shareImgPath = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "shareData/picture_share.png";
        try {
            File imgFile = new File(shareImgPath);
            if (!imgFile.exists()) {
                // mkdir creates only the last folder level, which is enough here because
                // getExternalFilesDir creates the base directory.
                File parentFile = imgFile.getParentFile();
                parentFile.mkdir();
                try {
                    imgFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            FileOutputStream outStream = new FileOutputStream(imgFile);
            BufferedOutputStream bos = new BufferedOutputStream(outStream);
            // PNG is lossless, so the encoder ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            // Only a picture share on Android 7.0 or later with a new enough share client gets a
            // content URI; otherwise the plain file path is returned, and an IOException yields an
            // empty string.
            if (isPic && isWeChatApiSupported(context) && isNougatOrLater()) {
                return getShareUri(context, new File(shareImgPath));
            }
            return shareImgPath;

        } catch (IOException e) {
        }
        return "";
    }


    /**
     * 将字节写入文件
     */
    public static File writeBytes(String fileName, byte[] data) {
        File file = new File(fileName);
        // A null data array returns the File without creating anything on disk.
        if (data == null) {
            return file;
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bos.write(data);
            bos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when write or flush fails.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 处理返回的文件路径，content:// 形式的地址转换为文件路径
     */
    public static String resolveContentPath(Context cxt, String filePath) {
//        异常判断
        if(TextUtils.isEmpty(filePath)){
            return "";
        }
        if (filePath.contains("content://")) {
            Uri uri = Uri.parse(filePath);
            filePath = CommonUtils.getFilePathFromUri(cxt, uri);
        }
        return filePath;
    }
}
