/*
 * Clears and measures the app's cache directories. clearExternalCache and clearInternalCache pass
 * each directory to clearDirectory, which deletes the directory's contents through the recursive
 * deleteFile but keeps the directory itself. For sizing, getTotalSize adds up the children of
 * every given directory, recursing into subfolders with getDirSize, and getFormattedCacheSize
 * turns that byte total into a unit string with formatSize. Exceptions during deletion or sizing
 * are caught and dropped, so a failure partway leaves files in place or yields a partial byte
 * count.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

/**
 * android缓存工具类
 */
public class CacheUtils {
    /**
     * 清空外部存储缓存目录
     */
    public static void clearExternalCache(Context context) {
        // External directories are touched only while external storage reports MEDIA_MOUNTED; in
        // any other state the call does nothing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //android缓存目录
            clearDirectory(context.getExternalCacheDir());

            // Passing null selects the root of the app's external files directory, so everything
            // under it is removed as well, not only cached data.
            clearDirectory(context.getExternalFilesDir(null));
        }
    }

    /**
     * 清空内部存储缓存目录
     */
    public static void clearInternalCache(Context context) {
        clearDirectory(context.getCacheDir());
    }

    /**
     * 清除目录
     */
    private static void clearDirectory(File directory) {
        if (directory != null && directory.exists()) {
            //获取目录下面的文件
            File[] files = directory.listFiles();
            for (File file : files) {
                // Children are deleted with delSelf true, but the directory handed in is never
                // removed itself.
                deleteFile(file.getAbsolutePath(), true);
            }
        }
    }

    /**
     * 删除路径下 文件夹或者子文件夹
     */
    public static void deleteFile(String path, boolean delSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File f = new File(path);

            // Depth-first: a folder's children go first, so the folder is already empty when the
            // delete below runs.
            if (f.isDirectory()) {
                File[] files = f.listFiles();
                for (int i = 0; i < files.length; i++) {
                    File childFile = files[i];
                    deleteFile(childFile.getAbsolutePath(), true);
                }
            }

            // A directory is removed only once it has no entries left, so if any child failed to
            // delete, the folder stays. With delSelf false the contents go but the path itself is
            // kept. The boolean result of delete is ignored.
            if (delSelf && (!f.isDirectory() || f.listFiles().length == 0)) {
                f.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获得缓存大小
     */
    public static String getFormattedCacheSize(List<File> paths) {
        // The byte count is widened to double so that formatSize can divide it into fractional
        // units.
        double totalSize = getTotalSize(paths);//byte
        return formatSize(totalSize);
    }


    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long大小 byte
     */
    public static long getDirSize(File file) {

        long size = 0;

        try {
            // Only the listed children are summed; nothing is added for the folder entry itself.
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    size = size + getDirSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
        }

        return size;//byte
    }

    /**
     * 返回目录大小 byte
     */
    public static long getTotalSize(List<File> paths) {
        long size = 0;

        try {
            for (int i = 0; i < paths.size(); i++) {
                // Each path is listed as a directory. The first exception ends the whole loop, and
                // the bytes summed up to that point are returned.
                File[] fileList = paths.get(i).listFiles();
                for (int j = 0; j < fileList.length; j++) {
                    // 如果下面还有文件
                    if (fileList[j].isDirectory()) {
                        size = size + getDirSize(fileList[j]);
                    } else {
                        size = size + fileList[j].length();
                    }
                }
            }

        } catch (Exception e) {
        }

        return size;
    }

    /**
     * 格式化文件大小
     *
     * @param d size byte
     * @return KB,MB,GB
     */
    public static String formatSize(double d) {
        String size = "";

        // Zero is caught before the unit checks and is reported as "0.0MB", the result of
        // concatenating a double with the unit text.
        if (d == 0) {
            return d + "MB";
        }

        // Each step divides by 1024 and stops at the first unit whose next step would fall below
        // 1. Example: 1536 bytes gives 1.5 KB and 0.0015 MB, so the result is "1.50KB"; 5242880
        // bytes reaches 5120 KB and then 5.0 MB, giving "5.00MB".
        double kiloByte = d / 1024;
        if (kiloByte < 1) {
            // Under 1024 bytes the raw double is printed without rounding, so 512 gives
            // "512.0Byte".
            size = d + "Byte";
            return size;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes HALF_UP round the decimal digits as printed, not
            // the binary value.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            size = result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
            return size;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            size = result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
            return size;
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            size = result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
            return size;
        }
        // Anything of 1024 GB or more is reported in TB with two decimals.
        BigDecimal result4 = new BigDecimal(teraBytes);
        size = result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
        return size;
    }
}
