/*
 * Sends image requests through Glide, first turning server-relative paths into full URLs with
 * resolveImageUrl. load and loadImage bind to an ImageView, with one placeholder for both loading
 * and error. loadResource sets a loop count on animated drawables as they arrive. loadBitmap hands
 * the decoded bitmap to an ImageLoadCallback instead of a view. saveImage downloads on a worker
 * thread and passes the cached file to MediaSaver.
 */
package com.evriro.juzhenmeiti.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;

import java.io.File;

import app.util2.MediaSaver;

/**
 * Glide wrapper. Image paths from the server are relative to a resource base URL, which is put in
 * front of them; full URLs and local files are loaded as they are. Also loads bitmaps for callers
 * that draw them, and saves an image to the gallery.
 */
public class ImageLoader {

    /**
     * base + path for a relative path; an empty path stays empty.
     */
    public static String resolveImageUrl(String path, String base) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Anything starting with http (https too), a slash, content: or file: is already absolute.
        // "img/a.png" with base "B/" gives "B/img/a.png", and a null base leaves the bare path.
        if (path.startsWith("http") || path.startsWith("/") || path.startsWith("content:") || path.startsWith("file:")) {
            return path;
        }
        return (base == null ? "" : base) + path;
    }

    /**
     * Loads path (a relative path, URL, local path or File) into the view, showing placeholder
     * (0 for none) while loading and when the load fails.
     */
    public static void load(Context context, Object path, String base, int placeholder, ImageView imageView) {
        // Only Strings and null go through resolveImageUrl; a File, Uri or resource id reaches
        // Glide unchanged. A null path becomes an empty string, which Glide cannot load, so the
        // placeholder stays.
        Object model = path instanceof String || path == null ? resolveImageUrl((String) path, base) : path;
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImage(Context context, Object path, String base, int placeholder, ImageView imageView) {
        load(context, path, base, placeholder, imageView);
    }

    /**
     * Loads a drawable resource; an animated one plays loopCount times.
     */
    public static void loadResource(Context context, int resId, ImageView imageView, final int loopCount) {
        Glide.with(context).load(resId).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves Glide's usual handling in place, so the view still gets
                // its error handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Only GIFs can loop; any other drawable passes through untouched. Returning false
                // then lets Glide set the drawable on the view.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(loopCount);
                }
                return false;
            }
        }).into(imageView);
    }

    public static void loadBitmap(Context context, String url, final ImageLoadCallback callback) {
        // Runs on the caller's thread before the request is queued, so a spinner can show before
        // any result arrives.
        callback.onLoadStart();
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onBitmapLoaded(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onLoadFailed();
            }

            // The bitmap is only handed to the callback, so clearing the target needs no work
            // here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Downloads the image off the main thread and saves it to the gallery through MediaSaver, which
     * closes the loading dialog and tells the user (a toast when isMainThread, else a dialog).
     */
    public static void saveImage(final BaseCommonActivity activity, final String url, final boolean isMainThread) {
        activity.showLoading();
        new Thread(() -> {
            try {
                // submit().get() blocks until the download ends, which is why this runs on its own
                // thread. It throws on a failed download or an interruption.
                File file = Glide.with(activity).downloadOnly().load(url).submit().get();
                String lower = url.toLowerCase();
                // The type is guessed from the URL text: ".gif" anywhere wins over ".png", and
                // everything else is saved as jpg.
                String type = lower.contains(".gif") ? "gif" : lower.contains(".png") ? "png" : "jpg";
                MediaSaver.saveImage(activity, type, file, isMainThread);
            } catch (Exception e) {
                // On failure only the loading dialog is closed, on the UI thread; no message is
                // shown.
                activity.runOnUiThread(activity::dismissLoading);
            }
        }).start();
    }
}
