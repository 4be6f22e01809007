/*
 * Only builds the path string. The file itself is neither created nor checked, so the caller
 * writes it. The folder is the app's own external files area.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.camera.util;

import android.content.Context;

import java.io.File;

/**
 * Paths of files the app writes in its own external files directory.
 */
public class FilePathHelper {

    /**
     * The path of a file named fileName in the app's external files folder dirName (made if
     * missing).
     */
    public static String getFilePath(Context context, String dirName, String fileName) {
        // The app can write this per-app folder without a storage permission.
        File dir = context.getExternalFilesDir(dirName);
        return dir.getAbsolutePath() + File.separator + fileName;
    }
}
