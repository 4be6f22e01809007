/*
 * Identifies an image's format from its first three bytes and reads its width and height.
 * getImageSize delegates to decodeImageSize, which first calls detectImageFormat to choose a path:
 * Glide's GIF header parser for GIF data, or a full BitmapFactory decode for anything else. A
 * separate method encodes a bitmap to bytes.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evriro.juzhenmeiti.utils.ImageFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.Pair;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

public final class ImageUtilsKt {

    /**
     * 获取图片的宽高信息
     * @return Pair<宽度, 高度>  第一项为宽度，第二值为高度
     */
    public static final Pair<Integer, Integer> getImageSize(byte[] imageBytes) {
        return decodeImageSize(imageBytes);
    }


    /**
     * 根据前三个字节的文件头判断图片格式
     */
    public static final ImageFormat detectImageFormat(byte[] bytes) {
        // Takes bytes 0 through 2 and masks each with 255 so it prints as unsigned hex; the joined
        // string is upper-cased before matching.
        Iterable headerBytes = kotlin.collections.ArraysKt.slice(bytes, new IntRange(0, 2));
        StringBuilder result = new StringBuilder();
        for (Object element : headerBytes) {
            byte headerByte = ((Number) element).byteValue();
            String hexString = Integer.toString(headerByte & 255, CharsKt.checkRadix(16));
            result.append(hexString);
        }
        String headerData = result.toString();
        String headerDataString = headerData.toUpperCase();
        // A header that matches none of the three cases gives UNKNOWN.
        ImageFormat imageFormat = ImageFormat.UNKNOWN;
        switch (headerDataString) {
            case "474946":
                imageFormat = ImageFormat.GIF;
                break;
            case "89504E":
                imageFormat = ImageFormat.PNG;
                break;
            case "FFD8FF":
                imageFormat = ImageFormat.JPG;
                break;
        }
        return imageFormat;
    }

    /**
     * 对图片数据解码,同时获取宽高
     * @param bytes 图片数据
     * @return Pair<宽度, 高度>  第一项为宽度，第二值为高度
     */
    private static final Pair<Integer, Integer> decodeImageSize(byte[] bytes) {
        int w = 0, h = 0;
        ImageFormat type = detectImageFormat(bytes);
        if (type == ImageFormat.GIF) {
            // For GIF data only the header is parsed, so no frames are decoded.
            com.bumptech.glide.gifdecoder.GifHeaderParser headerParser = new com.bumptech.glide.gifdecoder.GifHeaderParser();
            headerParser.setData(bytes);
            com.bumptech.glide.gifdecoder.GifHeader header = headerParser.parseHeader();
            w = header.getWidth();
            h = header.getHeight();
        } else {
            try {
                // Any failure here, including a null result from decodeByteArray, leaves width and
                // height at 0. The decoded bitmap is recycled once its size has been read.
                Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                w = result.getWidth();
                h = result.getHeight();
                result.recycle();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return new Pair<>(w, h);
    }

    public static final byte[] toByteArray(Bitmap bitmap, Bitmap.CompressFormat format) {
        byte[] data = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality is fixed at 100, and the format argument decides the encoding.
            bitmap.compress(format, 100, baos);
            data = baos.toByteArray();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

}
