// Stand-in for uCrop, lucksiege fork (not served on Maven Central): only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

/**
 * The crop screen started by UCrop.start(): the picture under a crop frame of the requested aspect
 * ratio, with cancel and done buttons. Done writes the crop to the output Uri and returns it.
 * Needs a manifest entry.
 */
public class UCropActivity extends Activity {
    /**
     * uCrop's own crop screen has a toolbar and aspect-ratio, rotate and scale controls. This one
     * has only cancel and OK buttons, and it reads just the frame and grid flags, the aspect
     * ratio, the maximum size and the two Uris.
     */
    private GestureCropImageView cropImageView;
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        UCropView cropView = new UCropView(this);
        cropImageView = cropView.getCropImageView();
        cropView.getOverlayView().setShowCropFrame(intent.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_FRAME, true));
        cropView.getOverlayView().setShowCropGrid(intent.getBooleanExtra(UCrop.Options.EXTRA_SHOW_CROP_GRID, true));
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        cropImageView.setTargetAspectRatio(x > 0 && y > 0 ? x / y : com.yalantis.ucrop.view.CropImageView.SOURCE_IMAGE_ASPECT_RATIO);
        cropImageView.setMaxResultSize(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finish());
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> crop());
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(done);

        FrameLayout root = new FrameLayout(this);
        root.addView(cropView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        String path = input == null ? null : input.getPath();
        // The output format follows the input's .png ending and is otherwise JPEG, at a fixed
        // quality of 90. uCrop instead takes the format and quality from its Options and defaults
        // to JPEG at 90.
        if (path != null && path.toLowerCase().endsWith(".png")) {
            format = Bitmap.CompressFormat.PNG;
        }
        cropImageView.setTransformImageListener(new TransformImageView.TransformImageListener() {
            @Override
            public void onLoadComplete() {
            }

            @Override
            public void onLoadFailure(Exception e) {
                setResultError(e);
                finish();
            }

            @Override
            public void onRotate(float currentAngle) {
            }

            @Override
            public void onScale(float currentScale) {
            }
        });
        if (input == null || output == null) {
            setResultError(new NullPointerException("input and output Uri are both required"));
            finish();
            return;
        }
        cropImageView.setImageUri(input, output, false);
    }

    private void crop() {
        cropImageView.cropAndSaveImage(format, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                setResult(RESULT_OK, new Intent()
                        .putExtra(MediaStore.EXTRA_OUTPUT, resultUri)
                        .putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri)
                        .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropImageView.getTargetAspectRatio())
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                        .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                        .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                        .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, offsetY));
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    private void setResultError(Throwable t) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, t));
    }
}
