// Stand-in for the vendored zxing-lite capture library (not served on Maven Central): only the members this app calls.
// Decodes a barcode from a picture file with ZXing core: decodeQrCode reads QR codes only,
// decodeCode any format ZXing knows, decodeToText tries hardest (also the inverted and the
// globally binarized picture) and gives just the text. Each returns null when nothing is found.
package decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public class QrCodeDecoder {

    public static Result decodeQrCode(String path) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return decode(path, hints, false);
    }

    public static Result decodeCode(String path) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return decode(path, hints, false);
    }

    public static String decodeToText(String path) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        Result result = decode(path, hints, true);
        return result == null ? null : result.getText();
    }

    private static Result decode(String path, Map<DecodeHintType, Object> hints, boolean hard) {
        Bitmap bitmap = load(path);
        if (bitmap == null) return null;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        LuminanceSource source = new RGBLuminanceSource(w, h, pixels);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        LuminanceSource[] sources = hard ? new LuminanceSource[]{source, source.invert()} : new LuminanceSource[]{source};
        for (LuminanceSource s : sources) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(s)));
            } catch (Exception ignored) {
            }
            if (hard) {
                try {
                    return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(s)));
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    /** The picture, scaled down so that its longer side is at most 1024 px. */
    private static Bitmap load(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = Math.max(1, longer / 1024);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
