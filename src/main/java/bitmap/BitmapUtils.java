/*
 * Converts NV21 frames to Bitmaps through an in-memory JPEG, rotates bitmaps into new ones, and
 * writes bitmaps to files. saveBitmapToPath turns a path into a File with CacheDirUtils and hands
 * off to saveBitmap. saveBitmap rejects a null or zero-sized bitmap before it touches the file.
 * rotateBitmap, and saveBitmap when asked, recycle the bitmap passed in, so callers must not draw
 * it again in those cases.
 */
package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import app.util2.CacheDirUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap操作工具类
 */
public class BitmapUtils {

    /**
     * 将yuv数据转换为bitmap
     *
     * @param data   yuv数据
     * @param width  宽度
     * @param height 高度
     * @return 转换后的bitmap
     */
    public static Bitmap yuvToBitmap(byte[] data, int width, int height) {
        // The bytes are read as NV21 with no row strides, so the array must hold a full frame of
        // exactly width by height.
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        // The raw buffer length is only a starting capacity for the JPEG bytes; the stream grows
        // if the JPEG needs more room.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length);
        // Quality 100 keeps JPEG loss as small as it can be. A failed compression returns null
        // rather than decoding partial output.
        if (!yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, baos)) {
            return null;
        }
        byte[] rawImage = baos.toByteArray();
        // decodeByteArray returns null when the bytes can't be decoded, so callers get null here
        // as well.
        return BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
    }

    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * 将Bitmap对象进行角度旋转。
     *
     * @param bitmap 要进行处理的Bitmap对象
     * @param angle  旋转角度
     * @return 处理后新的Bitmap对象
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(angle);
        Bitmap newBm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // createBitmap can hand back the source object itself when the matrix changes nothing, as
        // with an angle of 0. Recycling it would then destroy the result, so it is returned
        // untouched.
        if (newBm.equals(bitmap)) {
            return newBm;
        }
        // Only a distinct new bitmap reaches this point, so the caller's original is freed and
        // must not be used afterwards.
        bitmap.recycle();
        return newBm;
    }

    /**
     * 保存bitmap为指定file
     */
    public static boolean saveBitmap(Bitmap bitmap,
                                     File file,
                                     Bitmap.CompressFormat format,
                                     boolean isRecycled) {
        // A false from CacheDirUtils.prepareFile also ends the call before any stream is opened.
        if (isEmptyBitmap(bitmap) || !CacheDirUtils.prepareFile(file)) {
            return false;
        }
        boolean ret = false;
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // Quality is fixed at 80, and lossless formats such as PNG ignore it. The return value
            // is whatever compress reports.
            ret = bitmap.compress(format, 80, bos);
            // Recycling happens once compress has run, even if it returned false, and is skipped
            // for a bitmap that is already recycled.
            if (isRecycled && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            // A file that can't be opened throws FileNotFoundException, an IOException, and still
            // reaches the finally block.
            return false;
        } finally {
            CacheDirUtils.closeQuietly(bos);
        }
        return ret;
    }

    /**
     * 保存bitmap为指定path
     */
    public static boolean saveBitmapToPath(Bitmap bitmap,
                                           String filePath,
                                           Bitmap.CompressFormat format) {
        // Passes false, so the bitmap is never recycled on this path.
        return saveBitmap(bitmap, CacheDirUtils.getFileByPath(filePath), format, false);
    }

}
