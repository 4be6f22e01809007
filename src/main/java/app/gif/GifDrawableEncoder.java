package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;

/**
 * Writes a GifDrawable to a file and reports whether the write succeeded.
 */
public class GifDrawableEncoder implements cb.g_2<GifDrawable> {
    @NonNull
    @Override
    public EncodeStrategy a(@NonNull cb.e_2 options) {
        // SOURCE tells Glide to store the original data rather than the transformed output.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean b(@NonNull eb.c_2<GifDrawable> data, @NonNull File file, @NonNull cb.e_2 options) {
        GifDrawable drawable = data.get();
        boolean success = false;
        // An IOException is reported as false instead of being thrown.
        try {
            yb.a_2.e(drawable.c(), file);
            success = true;
        } catch (IOException e) {
            // ignore
        }
        return success;
    }
}
