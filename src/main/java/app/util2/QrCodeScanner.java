/*
 * Each scan starts its own thread for the decoder and hands the outcome back through a handler
 * bound to the main looper, so it may be called from any thread.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import decode.QrCodeDecoder;

/**
 * Looks for a QR code in an image file off the main thread; the callback runs on the main thread with the code's
 * text, or onCancel when the picture holds none.
 */
public class QrCodeScanner {

    public interface QrCodeCallback {
        void onResult(String result);

        void onCancel();
    }

    public static void scan(Context context, String path, QrCodeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String text = QrCodeDecoder.decodeToText(path);
            main.post(() -> {
                // A null result and an empty result both count as no code.
                if (TextUtils.isEmpty(text)) {
                    callback.onCancel();
                } else {
                    callback.onResult(text);
                }
            });
        }).start();
    }
}
