/*
 * Holds Glide cache settings shared by the image loading code.
 */
package imageoptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide disk cache choices used when loading freshly cropped images.
 */
public final class SplashImageOptions {
    /** Keeps nothing on disk, so a file rewritten under the same name is read again. */
    public static final DiskCacheStrategy NONE = DiskCacheStrategy.NONE;

    /**
     * Only the constants are used, so the class cannot be instantiated.
     */
    private SplashImageOptions() {
    }
}
