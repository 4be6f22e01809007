/*
 * Listener for a bitmap load. onLoadStart has an empty default, so implementers need only the
 * success and failure methods.
 */
package com.evriro.juzhenmeiti.utils;

import android.graphics.Bitmap;

/**
 * Result of ImageLoader.loadBitmap: start, the loaded bitmap, or failure.
 */
public interface ImageLoadCallback {

    default void onLoadStart() {
    }

    void onBitmapLoaded(Bitmap bitmap);

    void onLoadFailed();
}
