package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用于给bitmap provider的GifDecoder提供obtain以及release功能
 */
public final class GifBitmapProvider implements bb.a_2.a_3 {

    /**
     * Bitmaps always come from and go back to this pool; only arrays have a fallback.
     */
    private final fb.d_2 bitmapPool;
    @Nullable
    private final fb.b_2 arrayPool;

    public GifBitmapProvider(fb.d_2 bitmapPool, @Nullable fb.b_2 arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @NonNull
    @Override
    public Bitmap a(int width, int height, @NonNull Bitmap.Config config) {
        return bitmapPool.e(width, height, config);
    }

    @NonNull
    @Override
    public byte[] e(int size) {
        // Without arrayPool, arrays are allocated fresh at exactly the requested size.
        if (arrayPool == null) {
            return new byte[size];
        }
        return arrayPool.d(size, byte[].class);
    }

    @NonNull
    @Override
    public int[] b(int size) {
        if (arrayPool == null) {
            return new int[size];
        }
        return arrayPool.d(size, int[].class);
    }

    @Override
    public void c(@NonNull Bitmap bitmap) {
        bitmapPool.c(bitmap);
    }

    @Override
    public void d(@NonNull byte[] bytes) {
        // Without arrayPool, a released array is simply dropped and left to the garbage collector.
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }

    @Override
    public void f(@NonNull int[] bytes) {
        if (arrayPool == null) {
            return;
        }
        arrayPool.put(bytes);
    }
}
