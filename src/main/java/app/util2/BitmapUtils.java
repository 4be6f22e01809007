/*
 * Bitmap helpers for JPEG encoding at quality 90, a centered square crop after scaling, flattening
 * transparency onto white, and 12dp rounded corners. Each static method works only on its
 * arguments and returns a new bitmap or byte array.
 */
package app.util2;

import com.evriro.juzhenmeiti.utils.DensityUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /**
     * 将bitmap转化成Jpeg格式,质量为90
     */
    public static byte[] compressToJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = null;
        byte[] byteArray = null;
        if (bitmap != null) {
            try {
                out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
                out.close();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // encoded bytes.
                byteArray = out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Null when the bitmap is null or encoding threw.
        return byteArray;
    }

    /**
     * 居中裁剪缩小
     */
    public static Bitmap centerCropScale(Bitmap bitmap, int scaleSize) {
        int newHeight, newWidth;
        if (bitmap != null && scaleSize > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // If either side is at or under scaleSize, the original bitmap is returned unchanged;
            // a null bitmap or a non-positive size gives null.
            if (width > scaleSize && height > scaleSize) {
                int maxSide = Math.max(width, height);
                int minSide = Math.min(width, height);
                // The shorter side becomes scaleSize and the longer one scales by the same ratio
                // using integer division: 400x300 with scaleSize 100 gives 400*100/300 = 133, so
                // the scaled bitmap is 133x100.
                int intermediateDimension = maxSide * scaleSize / minSide;
                if (width > height) {
                    newWidth = intermediateDimension;
                    newHeight = scaleSize;
                } else {
                    newWidth = scaleSize;
                    newHeight = intermediateDimension;
                }
                Bitmap resizedBitmap = null;
                try {
                    resizedBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                } catch (Exception e) {
                    return null;
                }
                // These offsets center the square; for 133x100, startX is (133-100)/2 = 16 and
                // startY is 0.
                int startX = (newWidth - scaleSize) / 2;
                int startY = (newHeight - scaleSize) / 2;

                Bitmap croppedBitmap = null;
                try {
                    croppedBitmap = Bitmap.createBitmap(resizedBitmap, startX, startY, scaleSize, scaleSize);
                } catch (Exception e) {
                    return null;
                }
                resizedBitmap.recycle();
                return croppedBitmap;
            }
        } else {
            return null;
        }
        return bitmap;
    }

    // 将透明部分与白色混合
    public static Bitmap flattenAlpha(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Pixels are gathered in row-major order so the array matches the width-stride layout that
        // createBitmap reads.
        int[] pixels = new int[width * height];
        int idx = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[idx++] = flattenPixel(bitmap.getPixel(x, y));
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int flattenPixel(int pixel) {
        int a = Color.alpha(pixel);
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int nr = blendWithWhite(r, a);
        int ng = blendWithWhite(g, a);
        int nb = blendWithWhite(b, a);
        // Color.rgb sets alpha to 255, so every output pixel is opaque.
        return Color.rgb(nr, ng, nb);
    }

    private static int blendWithWhite(int foreground, int alpha) {
        // Blends over white by weighting the color with alpha and 255 with the rest. Foreground 0
        // at alpha 128 gives (0 + 255*127)/255 = 127; alpha 255 keeps the color, and alpha 0 gives
        // 255.
        int temp = foreground * alpha + (255 * (255 - alpha));
        int result = temp / 255; // 除以 255
        return result > 255 ? 255 : result;
    }

    /**
     * 将图片四角设置为圆角，圆角为12dp
     *
     * @param context 上下文
     * @param bitmap  原图Bitmap
     * @return 处理后的Bitmap
     */

    public static Bitmap roundCorners(Context context, Bitmap bitmap) {
        // The bitmap must be non-null; the output takes its size and starts fully transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = Color.RED;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = DensityUtils.dpToPx(context, 12);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The red rounded rectangle serves only as an anti-aliased mask. With SRC_IN set next, the
        // source bitmap is drawn only where that mask has alpha, so the corners outside it stay
        // transparent and the red never shows.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }


}
