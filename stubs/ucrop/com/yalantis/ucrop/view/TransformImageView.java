// Stand-in for uCrop, lucksiege fork (not served on Maven Central): only the members this app calls.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/** Shows a bitmap under a transform matrix (scale, rotate, move). */
public class TransformImageView extends AppCompatImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    private static final int MAX_BITMAP_SIDE = 2048;

    protected final Matrix currentImageMatrix = new Matrix();
    protected TransformImageListener transformImageListener;
    protected Uri imageInputUri;
    protected Uri imageOutputUri;
    protected Bitmap bitmap;
    private boolean initialised;

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        this.transformImageListener = listener;
    }

    /** Decodes the input (sampled down to at most 2048 px a side) and shows it. */
    public void setImageUri(Uri imageUri, Uri outputUri, boolean isUseCustomBitmap) {
        this.imageInputUri = imageUri;
        this.imageOutputUri = outputUri;
        // Decoding runs on the calling thread and reads no EXIF orientation, unlike uCrop, which
        // decodes in a background task and turns the bitmap to its EXIF orientation.
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // A fixed 2048 px cap is used, unlike uCrop, which derives its cap from the screen
            // size and the largest texture the GPU allows.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_BITMAP_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap decoded;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                decoded = BitmapFactory.decodeStream(in, null, options);
            }
            if (decoded == null) {
                throw new IllegalArgumentException("cannot decode " + imageUri);
            }
            bitmap = decoded;
            setImageBitmap(decoded);
            initialised = false;
            if (getWidth() > 0) {
                initialiseImage();
            }
        } catch (Exception e) {
            if (transformImageListener != null) {
                transformImageListener.onLoadFailure(e);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (bitmap != null && (changed || !initialised)) {
            initialiseImage();
        }
    }

    private void initialiseImage() {
        initialised = true;
        onImageLaidOut();
        if (transformImageListener != null) {
            transformImageListener.onLoadComplete();
        }
    }

    /** Called once the bitmap and the view size are both known. */
    protected void onImageLaidOut() {
        currentImageMatrix.reset();
        applyMatrix();
    }

    protected void applyMatrix() {
        setImageMatrix(currentImageMatrix);
    }

    public float getCurrentScale() {
        float[] v = new float[9];
        currentImageMatrix.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    public float getCurrentAngle() {
        float[] v = new float[9];
        currentImageMatrix.getValues(v);
        return (float) -Math.toDegrees(Math.atan2(v[Matrix.MSKEW_X], v[Matrix.MSCALE_X]));
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale != 0) {
            currentImageMatrix.postScale(deltaScale, deltaScale, px, py);
            applyMatrix();
            if (transformImageListener != null) transformImageListener.onScale(getCurrentScale());
        }
    }

    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, getWidth() / 2f, getHeight() / 2f);
    }

    public void postRotate(float deltaAngle, float px, float py) {
        if (deltaAngle != 0) {
            currentImageMatrix.postRotate(deltaAngle, px, py);
            applyMatrix();
            if (transformImageListener != null) transformImageListener.onRotate(getCurrentAngle());
        }
    }

    public void postTranslate(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            currentImageMatrix.postTranslate(dx, dy);
            applyMatrix();
        }
    }
}
