// Stand-in for the vendored zxing-lite capture library (not served on Maven Central): only the members this app calls.
// Runs a scan screen: shows the camera preview in the SurfaceView while resumed, decodes preview
// frames with ZXing core (the set formats; all when none are set), beeps when playBeep is on and
// hands the text to the OnScanResultCallback; scanning goes on when the callback returns false.
// The torch view toggles the camera's flash light; zoomIn() steps the camera zoom up.
// Without a camera (or its permission) the screen stays open and nothing is decoded.
package capture;

import android.app.Activity;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.evriro.juzhenmeiti.widget.zxing.ViewfinderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;

public class CaptureManager implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final View torchView;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Collection<BarcodeFormat> decodeFormats;
    private OnScanResultCallback callback;
    private boolean playBeep;
    private Camera camera;
    private boolean surfaceReady;
    private boolean resumed;
    private boolean torchOn;

    public CaptureManager(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View torchView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
        this.torchView = torchView;
    }

    public void setDecodeFormats(Collection<BarcodeFormat> decodeFormats) {
        this.decodeFormats = decodeFormats;
    }

    public void setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void onCreate() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (decodeFormats != null && !decodeFormats.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        surfaceView.getHolder().addCallback(this);
        if (torchView != null) {
            torchView.setOnClickListener(v -> setTorch(!torchOn));
        }
    }

    public void onResume() {
        resumed = true;
        if (viewfinderView != null) viewfinderView.setScanning(true);
        if (surfaceReady) openCamera();
    }

    public void onPause() {
        resumed = false;
        if (viewfinderView != null) viewfinderView.setScanning(false);
        closeCamera();
    }

    public void onDestroy() {
        closeCamera();
        surfaceView.getHolder().removeCallback(this);
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (camera != null && event.getAction() == MotionEvent.ACTION_UP) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException ignored) {
            }
        }
        return false;
    }

    public void zoomIn() {
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters.isZoomSupported() && parameters.getZoom() < parameters.getMaxZoom()) {
                parameters.setZoom(Math.min(parameters.getMaxZoom(), parameters.getZoom() + Math.max(1, parameters.getMaxZoom() / 5)));
                camera.setParameters(parameters);
            }
        } catch (RuntimeException ignored) {
        }
    }

    private void setTorch(boolean on) {
        torchOn = on;
        if (torchView != null) torchView.setSelected(on);
        if (camera == null) return;
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
        } catch (RuntimeException ignored) {
        }
    }

    private void openCamera() {
        if (camera != null || !resumed) return;
        try {
            camera = Camera.open();
            if (camera == null) return;
            // The preview is always turned by 90 degrees, whatever the camera's mounting angle or
            // the display rotation. ZXing's scanner code, which zxing-lite builds on, works the
            // angle out from Camera.CameraInfo and the display rotation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera == null) return;
        try {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (camera == null || data == null) return;
        Result result = null;
        try {
            Camera.Size size = cam.getParameters().getPreviewSize();
            // The whole unrotated preview frame is decoded, not just the area under
            // ViewfinderView's frame, which ZXing's scanner code crops to by default.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (Exception ignored) {
        } finally {
            reader.reset();
        }
        if (result != null) {
            if (playBeep) new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            if (callback != null && callback.onScanResult(result.getText())) return;
        }
        if (camera != null) camera.setOneShotPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }
}
