/*
 * A single shared instance decodes the bytes fully in memory, scales only when maxWidth is set and
 * exceeded, and always re-encodes whatever it decoded.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Scales image bytes down to at most maxWidth pixels wide (keeping the aspect ratio; narrower
 * images keep their size) and re-encodes them as JPEG.
 */
public class ImageCompressor {

    public static final ImageCompressor INSTANCE = new ImageCompressor();

    private static final int JPEG_QUALITY = 80;

    public byte[] compress(Context context, byte[] data, Integer maxWidth) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            // Bytes that cannot be decoded come back unchanged rather than as JPEG.
            return data;
        }
        if (maxWidth != null && bitmap.getWidth() > maxWidth) {
            // 2000×1500 with maxWidth 1000 scales by 0.5 to 1000×750.
            int height = Math.round(bitmap.getHeight() * (maxWidth / (float) bitmap.getWidth()));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        // The encoded bitmap is recycled as well; an original that was replaced was already
        // recycled at the scaling step.
        bitmap.recycle();
        return out.toByteArray();
    }
}
