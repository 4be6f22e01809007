/*
 * Wraps a GifDrawable as a Glide resource. Size is the drawable's own byte count, initialize
 * prepares the first frame bitmap for drawing ahead of display, and recycle halts playback before
 * releasing the drawable.
 */
package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends com.bumptech.glide.load.resource.drawable.DrawableResource<GifDrawable> {

    public GifDrawableResource(GifDrawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // The animation is stopped before drawable.recycle() runs.
        drawable.stop();
        drawable.recycle();
    }
}
