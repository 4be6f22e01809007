/*
 * Shows the live camera preview on a SurfaceView and owns the camera object behind it. The camera
 * is opened through RemoteUrlConfig.openCamera() when the surface is created. It is then set to
 * the screen orientation and to the supported preview size nearest the screen, previewed and
 * focused, and it is released when the surface is destroyed. Outside that window camera is null,
 * and each public camera call checks for that. The shared MotionDetector calls triggerAutoFocus
 * whenever the device settles.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evriro.juzhenmeiti.utils.ScreenUtils;

import device.RemoteUrlConfig;

import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private SurfaceHolder holder;
    private MotionDetector motionDetector;
    private Context context;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        holder = getHolder();
        holder.addCallback(this);
        holder.setKeepScreenOn(true);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // getInstance returns the one shared detector; only the first call's context is used, and
        // only to reach the sensor service.
        motionDetector = MotionDetector.getInstance(context.getApplicationContext());
    }

    /**
     * Ratios are always taken as long side over short side, so portrait and landscape sizes
     * compare alike. Among sizes within 0.1 of the target, the height nearest maxHeight wins. For
     * example, with 1920 and 1080 the target is 1.78, so 640x480 (1.33) is skipped and 1920x1080
     * beats 1280x720 by a difference of 0. If no size fits the ratio, the nearest height is taken
     * regardless of shape, and null input gives null.
     */
    private Camera.Size chooseBestPreviewSize(List<Camera.Size> sizes, int maxWidth, int maxHeight) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = maxHeight > maxWidth ? (double) maxHeight / maxWidth : (double) maxWidth / maxHeight;

        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Camera.Size size : sizes) {
            double ratio = size.width > size.height ? (double) size.width / size.height : (double) size.height / size.width;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;

            if (Math.abs(size.height - maxHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - maxHeight);
            }
        }

        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - maxHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - maxHeight);
                }
            }
        }

        return optimalSize;
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void registerHolderCallback() {
        // surfaceDestroyed removes this callback, so it has to be added back before a new surface
        // can reopen the camera.
        if (holder != null) holder.addCallback(this);
    }

    public void triggerAutoFocus() {
        if (camera != null) {
            try {
                // A null callback starts focusing without any completion report, and any exception
                // thrown by the request is ignored.
                camera.autoFocus(null);
            } catch (Exception ignored) {
            }
        }
    }

    public void startAutoFocusOnStill() {
        registerHolderCallback();
        if (motionDetector != null) {
            motionDetector.start();
            // stop() clears the listener, so it is set again after every start.
            motionDetector.setListener(new MotionDetector.OnStillListener() {
                @Override
                public void onStill() {
                    triggerAutoFocus();
                }
            });
        }
    }

    public void stopMotionDetection() {
        if (motionDetector != null) motionDetector.stop();
    }

    public void startPreview() {
        if (camera != null) camera.startPreview();
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = RemoteUrlConfig.openCamera();
        if (camera != null) {
            try {
                camera.setPreviewDisplay(holder);
                Camera.Parameters params = camera.getParameters();
                // In portrait the preview is turned 90 degrees on screen, and
                // Parameters.setRotation tags taken pictures with the same rotation.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    camera.setDisplayOrientation(90);
                    params.setRotation(90);
                } else {
                    camera.setDisplayOrientation(0);
                    params.setRotation(0);
                }
                List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
                // The second screen-size element is passed as the width and the first as the
                // height.
                Camera.Size previewSize = chooseBestPreviewSize(previewSizes, (int) ScreenUtils.getScreenSize(context)[1], (int) ScreenUtils.getScreenSize(context)[0]);
                params.setPreviewSize(previewSize.width, previewSize.height);
                camera.setParameters(params);
                camera.startPreview();
                triggerAutoFocus();
            } catch (Exception e) {
                // If any step above throws, orientation and preview size are applied once more,
                // this time without setPreviewDisplay or startPreview. A second failure releases
                // the camera and leaves it null.
                try {
                    Camera.Parameters params = camera.getParameters();
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        camera.setDisplayOrientation(90);
                        params.setRotation(90);
                    } else {
                        camera.setDisplayOrientation(0);
                        params.setRotation(0);
                    }
                    List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
                    Camera.Size previewSize = chooseBestPreviewSize(previewSizes, (int) ScreenUtils.getScreenSize(context)[1], (int) ScreenUtils.getScreenSize(context)[0]);
                    params.setPreviewSize(previewSize.width, previewSize.height);
                    camera.setParameters(params);
                    triggerAutoFocus();
                } catch (Exception ex) {
                    camera.release();
                    camera = null;
                }
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        holder.removeCallback(this);
        releaseCamera();
    }
}
