package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Wraps a GifDrawable so its size and recycling follow the resource lifecycle.
 */
public class GifDrawableResource extends nb.b_2<GifDrawable> {

    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<GifDrawable> a() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return a.i();
    }

    @Override
    public void initialize() {
        // prepareToDraw lets Android prepare the bitmap ahead of its first draw.
        a.e().prepareToDraw();
    }

    @Override
    public void recycle() {
        // The animation is stopped before a.k() runs.
        a.stop();
        a.k();
    }
}
