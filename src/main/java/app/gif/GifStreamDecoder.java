/*
 * Decodes a GIF from an InputStream by buffering the whole stream in memory and passing it as a
 * ByteBuffer to the ByteBuffer-based GifDrawable decoder. handles first decides whether this
 * decoder applies. The DISABLE_ANIMATION option turns it off; otherwise the header parsers must
 * identify the stream as GIF.
 */
package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 用于从inputStream解析出GifDrawable
 */
public class GifStreamDecoder implements com.bumptech.glide.load.ResourceDecoder<InputStream, GifDrawable> {
    private final List<ImageHeaderParser> parsers;
    private final com.bumptech.glide.load.ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    private final com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool;

    public GifStreamDecoder(List<ImageHeaderParser> parsers, com.bumptech.glide.load.ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) {
        this.parsers = parsers;
        this.gifDecoder = gifDecoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Copies the stream in chunks of up to 16384 bytes until read returns -1, so a 40000-byte
     * stream needs at least three reads (16384 + 16384 + 7232). Any IOException mid-read discards
     * what was read and returns null.
     */
    private static byte[] readStream(InputStream is) {
        ByteArrayOutputStream output = new ByteArrayOutputStream(16384);

        byte[] buffer = new byte[16384];

        int bytesRead;
        try {
            while (-1 != (bytesRead = is.read(buffer))) {
                output.write(buffer, 0, bytesRead);
            }
            output.flush();
        } catch (IOException e) {
            return null;
        }
        return output.toByteArray();
    }

    @Override
    public com.bumptech.glide.load.engine.Resource<GifDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        byte[] data = readStream(source);
        // A failed read yields null here, which Glide treats as this decoder producing no result.
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return gifDecoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull com.bumptech.glide.load.Options options) throws IOException {
        if (options.get(GifOptions.DISABLE_ANIMATION)) {
            return false;
        }
        ImageHeaderParser.ImageType type = com.bumptech.glide.load.ImageHeaderParserUtils.getType(parsers, source, arrayPool);
        return type == ImageHeaderParser.ImageType.GIF;
    }
}
