/*
 * getCacheDir gives the base folder, getFileByPath and prepareFile turn a path into a file that
 * exists and can be written, and closeQuietly closes streams and discards any IOException.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * The app's cache directory and small file helpers.
 */
public class CacheDirUtils {

    /**
     * Path of the external cache directory, or of the internal one when there is no external
     * storage.
     */
    public static String getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, hence the fallback
        // to internal storage.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    public static File getFileByPath(String filePath) {
        // A null or empty path gives null, which prepareFile then rejects.
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }

    /**
     * Makes sure the file exists (creating its parent directories): true when it exists as a
     * file afterwards.
     */
    public static boolean prepareFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at the path counts as failure; an existing file counts as
            // success and is left untouched.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // A parent directory that cannot be created fails before any attempt to create the file.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
