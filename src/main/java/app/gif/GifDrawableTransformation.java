package app.gif;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to a GIF by transforming its first frame and handing the
 * transformation to the drawable.
 */
public class GifDrawableTransformation implements cb.h_2<GifDrawable> {

    private final cb.h_2<Bitmap> transformation;

    public GifDrawableTransformation(cb.h_2<Bitmap> frameTransformation) {
        transformation = yb.i_2.d(frameTransformation);
    }

    @Override
    public void a(@NonNull MessageDigest messageDigest) {
        // Only the inner transformation feeds the digest, so the key matches that of the bitmap
        // transformation itself.
        transformation.a(messageDigest);
    }

    @NonNull
    @Override
    public eb.c_2<GifDrawable> b(@NonNull Context context, @NonNull eb.c_2<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable drawable = resource.get();
        fb.d_2 bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Bitmap first = drawable.e();
        eb.c_2<Bitmap> firstResource = new lb.f_2(first, bitmapPool);
        eb.c_2<Bitmap> transformed = transformation.b(context, firstResource, outWidth, outHeight);
        // The transformation may return the same resource it was given; recycling that one would
        // free the bitmap used below.
        if (!firstResource.equals(transformed)) {
            firstResource.recycle();
        }
        Bitmap transformedBitmap = transformed.get();
        drawable.setFrameTransformation(transformation, transformedBitmap);
        // The drawable is changed in place, so the incoming resource is returned as is.
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash follow the inner transformation, matching the digest.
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
