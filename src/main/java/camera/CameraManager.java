/*
 * Wraps the android.hardware.Camera API. It opens a camera by id, picks preview and picture sizes
 * close to a 1.778 aspect ratio with at least 720 pixels of height, and exposes preview,
 * tap-to-focus, zoom and release. The chosen sizes are also kept as Points with width and height
 * swapped. Screen pixel sizes captured in the constructor map touch points into the camera's focus
 * coordinates. Every operation except openCamera does nothing while no camera is open, so
 * openCamera must come first and releaseCamera ends the session.
 */
package camera;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.evriro.juzhenmeiti.application.AppContext;

import config.CameraConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraManager {
    /**
     * Display size in pixels, read once at construction; focusAt divides by these values to scale
     * touch coordinates.
     */
    public int screenWidth;
    public int screenHeight;

    // 当前相机
    private Camera camera;
    // 当前的预览尺寸
    private Camera.Size previewSize;
    // 当前的照片尺寸
    private Camera.Size pictureSize;

    // 缓存 config 中，方便使用
    private CameraConfig config;

    public CameraManager() {
        // 获取屏幕宽高
        Resources resources = AppContext.getInstance().getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // 1.778 is about 16:9. Both minimums are compared against Camera.Size.height, not width.
        config = new CameraConfig();
        config.minPreviewHeight = 720;// 预览至少 720P
        config.minPictureHeight = 720;// 拍照片不小于 720P
        config.aspectRatio = 1.778f;
    }

    /**
     * 尺寸 升序
     **/
    private Comparator<Camera.Size> sizeComparator = new Comparator<Camera.Size>() {
        @Override
        public int compare(Camera.Size lhs, Camera.Size rhs) {
            // Sizes are ordered by height alone, so sizes of equal height compare as equal.
            // Because Collections.sort is stable, such sizes keep their original relative order.
            if (lhs.height == rhs.height) {
                return 0;
            } else if (lhs.height > rhs.height) {
                return 1;
            } else {
                return -1;
            }
        }
    };

    /**
     * 尺寸 比例是否符合范围
     **/
    private static boolean matchesRatio(Camera.Size size, float ratio) {
        // For example, 1280x720 gives 1.7778, which is within 0.03 of 1.778. 640x480 gives 1.333
        // and fails.
        float r = (float) size.width / (float) size.height;
        if (Math.abs(r - ratio) <= 0.03)
            return true;
        else
            return false;
    }

    /**
     * 选择拍照的尺寸
     * 要求宽高比
     * 高度不小于 height
     **/
    private Camera.Size chooseBestPictureSize(List<Camera.Size> pictureSizes, float pictureRatio, int height) {
        // 尺寸升序
        Collections.sort(pictureSizes, sizeComparator);
        // The index of the first size, smallest height first, that meets both the minimum height
        // and the ratio. Sorting reorders the caller's list in place.
        int index = 0;
        for (Camera.Size size : pictureSizes) {
            if (size.height >= height && matchesRatio(size, pictureRatio)) {
                break;
            } else {
                index++;
            }
        }
        // If no size qualifies, the loop runs to the end and index equals the list size. The size
        // at index 0, the one with the smallest height, is then used whatever its ratio.
        int toUse = (index != pictureSizes.size()) ? index : 0;
        return pictureSizes.get(toUse);
    }

    /**
     * 选择预览的尺寸
     * 要求宽高比
     **/
    private Camera.Size chooseBestPreviewSize(List<Camera.Size> previewSizes, float previewRatio, int height) {
        // 尺寸升序
        Collections.sort(previewSizes, sizeComparator);
        int index = 0;
        for (Camera.Size size : previewSizes) {
            if (size.height >= height && matchesRatio(size, previewRatio)) {
                break;
            } else {
                index++;
            }
        }
        // Same fallback as for pictures: with no match, the preview size with the lowest height is
        // returned.
        int toUse = (index != previewSizes.size()) ? index : 0;
        return previewSizes.get(toUse);
    }


    /**
     * Preview is stopped before release. The method returns false in every path.
     */
    public boolean releaseCamera() {
        if (null != camera) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        return false;
    }

    private Point previewPoint;
    private Point picturePoint;

    public Point getPreviewPoint() {
        return previewPoint;
    }

    /**
     * 点击对焦
     */
    public void focusAt(Point point, Camera.AutoFocusCallback callback) {
        if (null == camera) {
            return;
        }

        Camera.Parameters params = camera.getParameters();
        // 是否支持指定位置对焦
        boolean focusAreaSupported = params.getMaxNumFocusAreas() > 0;
        // 是否支持指定位置测光
        boolean meteringAreaSupported = params.getMaxNumMeteringAreas() > 0;
        List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
        List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
        // 将屏幕坐标换算到相机区域使用的 (-1000,1000) 坐标
        point.x = (int) ((float) point.x / screenWidth * 2000 - 1000);
        point.y = (int) ((float) point.y / screenHeight * 2000 - 1000);
        // 对焦/测光 所选取的区域，是 (-1000,1000) 坐标中以触点为中心、向四周各扩 300 的小矩形
        int left = point.x - 300;
        int top = point.y - 300;
        int right = point.x + 300;
        int bottom = point.y + 300;
        // 防止越界
        left = left < -1000 ? -1000 : left;
        top = top < -1000 ? -1000 : top;
        right = right > 1000 ? 1000 : right;
        bottom = bottom > 1000 ? 1000 : bottom;
        // Area的第一个参数是传入的对焦/测光 矩形，第二个参数是对焦测光该矩形的权重
        focusAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        meteringAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 100));
        // Areas are set only where the device reports support for them, but autoFocus runs either
        // way. Any exception from setParameters or autoFocus is ignored.
        if (focusAreaSupported) {
            params.setFocusAreas(focusAreas);
        }
        if (meteringAreaSupported) {
            params.setMeteringAreas(meteringAreas);
        }
        try {
            camera.setParameters(params);
            camera.autoFocus(callback);
        } catch (Exception e) {
        }
    }

    /**
     * 打开指定cameraId
     */
    public void openCamera(int id) {
        camera = Camera.open(id);
        if (null != camera) {
            // 获取参数
            Camera.Parameters parameters = camera.getParameters();
            // 预览尺寸
            List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
            // Both sizes are chosen from the lists the camera reports and then applied together in
            // one setParameters call.
            previewSize = chooseBestPreviewSize(previewSizes, config.aspectRatio, config.minPreviewHeight);
            // 照片尺寸
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
            pictureSize = chooseBestPictureSize(pictureSizes, config.aspectRatio, config.minPictureHeight);
            // 设置照片尺寸和预览尺寸
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            camera.setParameters(parameters);

            // Sizes are read back from the parameters and stored with width and height swapped.
            // For example, a 1280x720 preview becomes Point(720, 1280).
            Camera.Size size = parameters.getPreviewSize();
            Camera.Size pizsize = parameters.getPictureSize();

            picturePoint = new Point(pizsize.height, pizsize.width);
            previewPoint = new Point(size.height, size.width);
        }
    }

    public void startPreview() {
        if (null != camera) {
            camera.startPreview();
        }
    }

    public void setPreviewTexture(SurfaceTexture texture) {
        if (null != camera) {
            try {
                // An IOException from attaching the texture is caught and ignored.
                camera.setPreviewTexture(texture);
            } catch (IOException e) {
            }
        }
    }

    public void setZoom(float zoom) {
        try {
            if (null != camera && zoom >= 0) {
                Camera.Parameters params = camera.getParameters();
                if (params.isZoomSupported()) {
                    // The float zoom is divided by 20 and truncated, so 45 becomes zoom index 2.
                    // Negative values are skipped, and exceptions from setParameters are
                    // swallowed.
                    params.setZoom((int) (zoom / 20));
                    camera.setParameters(params);
                }
            }
        } catch (Exception e) {
        }
    }
}
