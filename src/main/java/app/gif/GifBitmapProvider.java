/*
 * Supplies and takes back the bitmaps and arrays a GifDecoder needs while decoding frames, backed
 * by Glide's pools. Bitmaps always come from BitmapPool.getDirty, so their pixels may hold old
 * data and must be fully overwritten by the decoder. When no ArrayPool is given, byte and int
 * arrays are freshly allocated on each request, and releasing them simply returns and leaves them
 * to the garbage collector.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用于给bitmap provider的GifDecoder提供obtain以及release功能
 */
public final class GifBitmapProvider implements com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider {

    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;
    @Nullable
    private final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;

    public GifBitmapProvider(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool, @Nullable com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    @Override
    public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
        return bitmapPool.getDirty(width, height, config);
    }

    @NonNull
    @Override
    public byte[] obtainByteArray(int size) {
        if (arrayPool == null) {
            return new byte[size];
        }
        return arrayPool.get(size, byte[].class);
    }

    @NonNull
    @Override
    public int[] obtainIntArray(int size) {
        if (arrayPool == null) {
            return new int[size];
        }
        return arrayPool.get(size, int[].class);
    }

    @Override
    public void release(@NonNull Bitmap bitmap) {
        bitmapPool.put(bitmap);
    }

    @Override
    public void release(@NonNull byte[] bytes) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }

    @Override
    public void release(@NonNull int[] array) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(array);
    }
}
