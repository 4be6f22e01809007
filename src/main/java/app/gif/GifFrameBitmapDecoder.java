package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Turns a source into a bitmap resource backed by bitmapPool.
 */
public final class GifFrameBitmapDecoder implements cb.f_2<bb.a_2, Bitmap> {

    private final fb.d_2 bitmapPool;

    public GifFrameBitmapDecoder(fb.d_2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public eb.c_2<Bitmap> b(@NonNull bb.a_2 source, int width, int height, @NonNull cb.e_2 options) {
        // The width, height and options are ignored.
        return lb.f_2.c(source.a(), bitmapPool);
    }

    @Override
    public boolean a(@NonNull bb.a_2 source, @NonNull cb.e_2 options) {
        // Every source is accepted.
        return true;
    }
}
