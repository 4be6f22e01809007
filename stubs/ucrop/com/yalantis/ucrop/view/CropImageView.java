// Stand-in for uCrop, lucksiege fork (not served on Maven Central): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.OutputStream;

/** An image under a fixed crop rectangle: the image is kept covering the rectangle, and the covered part is saved. */
public class CropImageView extends TransformImageView {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;

    private final RectF cropRect = new RectF();
    private float targetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private int maxResultWidth;
    private int maxResultHeight;
    OverlayView overlayView;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTargetAspectRatio(float ratio) {
        this.targetAspectRatio = ratio;
        if (getWidth() > 0 && bitmap != null) {
            updateCropRect();
            setImageToWrapCropBounds();
        }
    }

    /** The ratio in force: the image's own when SOURCE_IMAGE_ASPECT_RATIO was asked for. */
    public float getTargetAspectRatio() {
        if (targetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO && bitmap != null) {
            return bitmap.getWidth() / (float) bitmap.getHeight();
        }
        return targetAspectRatio;
    }

    public void setMaxResultSize(int width, int height) {
        this.maxResultWidth = width;
        this.maxResultHeight = height;
    }

    @Override
    protected void onImageLaidOut() {
        updateCropRect();
        currentImageMatrix.reset();
        float scale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        currentImageMatrix.postScale(scale, scale);
        currentImageMatrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * scale / 2f,
                cropRect.centerY() - bitmap.getHeight() * scale / 2f);
        applyMatrix();
    }

    /** The largest rectangle of the target ratio inside the padded view, centred. */
    private void updateCropRect() {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float ratio = getTargetAspectRatio();
        if (ratio <= 0) ratio = width / height;
        float w = width;
        float h = w / ratio;
        if (h > height) {
            h = height;
            w = h * ratio;
        }
        cropRect.set(left + (width - w) / 2f, top + (height - h) / 2f, left + (width + w) / 2f, top + (height + h) / 2f);
        if (overlayView != null) {
            overlayView.setCropRect(cropRect);
        }
    }

    /** Scales up and moves the image so it covers the whole crop rectangle again. */
    public void setImageToWrapCropBounds() {
        // The image jumps into place at once here, unlike uCrop, whose no-argument
        // setImageToWrapCropBounds animates the move.
        if (bitmap == null) return;
        RectF image = currentImageBounds();
        float scale = Math.max(cropRect.width() / image.width(), cropRect.height() / image.height());
        if (scale > 1f) {
            currentImageMatrix.postScale(scale, scale, cropRect.centerX(), cropRect.centerY());
            image = currentImageBounds();
        }
        float dx = 0;
        float dy = 0;
        if (image.left > cropRect.left) dx = cropRect.left - image.left;
        else if (image.right < cropRect.right) dx = cropRect.right - image.right;
        if (image.top > cropRect.top) dy = cropRect.top - image.top;
        else if (image.bottom < cropRect.bottom) dy = cropRect.bottom - image.bottom;
        currentImageMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private RectF currentImageBounds() {
        RectF r = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        currentImageMatrix.mapRect(r);
        return r;
    }

    /** Nothing animates in this stand-in: every change is applied at once. */
    public void cancelAllAnimations() {
    }

    /**
     * Saves the part of the image under the crop rectangle, at the image's own resolution (capped by
     * the max result size), to the output Uri; offsets are the crop's top-left in image pixels.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat format, int quality, BitmapCropCallback callback) {
        // Drawing the crop, writing the file and calling back all run here on the calling thread,
        // unlike uCrop, which crops in a background task and calls the callback only when that
        // task finishes.
        try {
            if (bitmap == null) throw new IllegalStateException("no image loaded");
            setImageToWrapCropBounds();
            float scale = getCurrentScale();
            int outWidth = Math.round(cropRect.width() / scale);
            int outHeight = Math.round(cropRect.height() / scale);
            float shrink = 1f;
            if (maxResultWidth > 0 && maxResultHeight > 0 && (outWidth > maxResultWidth || outHeight > maxResultHeight)) {
                shrink = Math.min(maxResultWidth / (float) outWidth, maxResultHeight / (float) outHeight);
            }
            Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(outWidth * shrink)), Math.max(1, Math.round(outHeight * shrink)), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            Matrix m = new Matrix(currentImageMatrix);
            m.postTranslate(-cropRect.left, -cropRect.top);
            m.postScale(shrink / scale, shrink / scale);
            canvas.drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
            try (OutputStream os = getContext().getContentResolver().openOutputStream(imageOutputUri)) {
                out.compress(format, quality, os);
            }
            Matrix inverse = new Matrix();
            currentImageMatrix.invert(inverse);
            float[] topLeft = {cropRect.left, cropRect.top};
            inverse.mapPoints(topLeft);
            callback.onBitmapCropped(imageOutputUri, Math.round(topLeft[0]), Math.round(topLeft[1]), out.getWidth(), out.getHeight());
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
