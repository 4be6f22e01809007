/*
 * Turns a GifDecoder into a Bitmap resource by advancing it one frame with getNextFrame and
 * wrapping that bitmap with the pool. Requested width, height and options are ignored, and handles
 * accepts every decoder. BitmapResource.obtain yields null when the frame is null.
 */
package app.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public final class GifFrameBitmapDecoder implements com.bumptech.glide.load.ResourceDecoder<com.bumptech.glide.gifdecoder.GifDecoder, Bitmap> {

    private final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<Bitmap> decode(@NonNull com.bumptech.glide.gifdecoder.GifDecoder source, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
        return com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public boolean handles(@NonNull com.bumptech.glide.gifdecoder.GifDecoder source, @NonNull com.bumptech.glide.load.Options options) {
        return true;
    }
}
