package app.gif;

import com.bumptech.glide.load.DecodeFormat;

/**
 * 用于decode gif的属性
 */
public final class GifOptions {

    /**
     * Decode format for gif frames, {@link DecodeFormat#DEFAULT} unless set.
     */
    public static final com.bumptech.glide.load.Option<DecodeFormat> DECODE_FORMAT =
            com.bumptech.glide.load.Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);
    /**
     * 设置为true时，GifStreamDecoder不再处理GIF数据
     */
    public static final com.bumptech.glide.load.Option<Boolean> DISABLE_ANIMATION =
            com.bumptech.glide.load.Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
