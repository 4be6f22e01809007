/*
 * Adapts a Bitmap transformation to animated GIFs by applying it once to the first frame and
 * handing it, with the transformed first frame, to the GifDrawable through setFrameTransformation.
 * The same resource object is returned, not a new one. Disk cache keys, equals and hashCode all
 * delegate to the wrapped transformation, so two wrappers around equal frame transformations share
 * cache entries.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public class GifDrawableTransformation implements com.bumptech.glide.load.Transformation<GifDrawable> {

    private final com.bumptech.glide.load.Transformation<Bitmap> transformation;

    public GifDrawableTransformation(com.bumptech.glide.load.Transformation<Bitmap> frameTransformation) {
        transformation = com.bumptech.glide.util.Preconditions.checkNotNull(frameTransformation);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        transformation.updateDiskCacheKey(messageDigest);
    }

    @NonNull
    @Override
    public com.bumptech.glide.load.engine.Resource<GifDrawable> transform(@NonNull Context context, @NonNull com.bumptech.glide.load.engine.Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap first = drawable.getFirstFrame();
        com.bumptech.glide.load.engine.Resource<Bitmap> firstResource = new com.bumptech.glide.load.resource.bitmap.BitmapResource(first, bitmapPool);
        com.bumptech.glide.load.engine.Resource<Bitmap> transformed = transformation.transform(context, firstResource, outWidth, outHeight);
        // If the frame transformation returned a new resource, the untransformed first-frame
        // wrapper is recycled into the bitmap pool. If it returned the same resource, recycling it
        // would free the bitmap still in use.
        if (!firstResource.equals(transformed)) {
            firstResource.recycle();
        }
        Bitmap transformedBitmap = transformed.get();
        drawable.setFrameTransformation(transformation, transformedBitmap);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            GifDrawableTransformation other = (GifDrawableTransformation) o;
            return transformation.equals(other.transformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformation.hashCode();
    }
}
