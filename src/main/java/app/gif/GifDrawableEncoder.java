/*
 * Writes a GifDrawable to the disk cache as its original encoded bytes. EncodeStrategy.SOURCE
 * tells Glide that source data is stored, and encode copies drawable.getBuffer() into the file. An
 * IOException is swallowed and reported only by returning false.
 */
package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;

public class GifDrawableEncoder implements com.bumptech.glide.load.ResourceEncoder<GifDrawable> {
    @NonNull
    @Override
    public EncodeStrategy getEncodeStrategy(@NonNull com.bumptech.glide.load.Options options) {
        return EncodeStrategy.SOURCE;
    }

    @Override
    public boolean encode(@NonNull com.bumptech.glide.load.engine.Resource<GifDrawable> data, @NonNull File file, @NonNull com.bumptech.glide.load.Options options) {
        GifDrawable drawable = data.get();
        boolean success = false;
        try {
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer(), file);
            success = true;
        } catch (IOException e) {
            // ignore
        }
        return success;
    }
}
