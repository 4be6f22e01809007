/*
 * A Glide Transformation that changes nothing: transform returns the given resource and adds
 * nothing to the disk cache key.
 */
package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements Transformation<T> {

    private static final Transformation<?> EMPTY_INSTANCE = new UnitTransformation<>();

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> getInstance() {
        // One shared instance serves every T, because it holds no state and transform returns its
        // input as is.
        return (UnitTransformation<T>) EMPTY_INSTANCE;
    }

    private UnitTransformation() {
    }

    @NonNull
    @Override
    public Resource<T> transform(
            @NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }
}
