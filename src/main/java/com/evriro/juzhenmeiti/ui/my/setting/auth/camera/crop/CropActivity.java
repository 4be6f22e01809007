/*
 * Shows a uCrop GestureCropImageView that loads the image named by the input URI extra, lets the
 * user move and scale it inside a fixed-ratio frame, and writes the cropped JPEG to the output
 * URI. The target ratio comes from explicit X/Y extras first, then from a uCrop ratio list, else
 * from the source image itself; with flag "company_auth" an extra button swaps between 4:3 and
 * 3:4. A full-size blocking view swallows touches while the image is loading and again while a
 * crop is being saved. Each outcome ends the activity with RESULT_OK carrying the output URI, size
 * and offsets, or with UCrop.RESULT_ERROR carrying the throwable.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.camera.crop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityCropBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;

import com.evriro.juzhenmeiti.base.BasePresenter;

import java.util.ArrayList;

@Route(path = "/app/CropActivity")
public class CropActivity extends BaseActivity {
    static {
        // Lets AppCompat inflate vector drawables from resources; it runs once when the class is
        // loaded, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Paired with quality 100 in cropAndSaveImage, so the saved crop is a full-quality JPEG.
     */
    public static final Bitmap.CompressFormat OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG;

    private final Bitmap.CompressFormat compressFormat = OUTPUT_FORMAT;
    private ActivityCropBinding binding;
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    /**
     * A value of 0 means unset, which sends processOptions to its fallbacks; filled from intent
     * extras in initView and overwritten by the orientation toggle.
     */
    private float aspectRatioX;
    private float aspectRatioY;
    /**
     * Created once and reused; clickable while touches on the crop area must be swallowed,
     * unclickable once the image may be moved.
     */
    private View blockingView;
    // gesture modes: 1 = scale, 2 = rotate, 3 = all
    private final int[] gestureModes = {1, 2, 3};

    /**
     * Covers the photobox below the toolbar with a transparent view, so the toolbar stays usable
     * while the crop area is covered.
     */
    private void addBlockingView() {
        if (blockingView == null) {
            blockingView = new View(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
            blockingView.setLayoutParams(lp);
            blockingView.setClickable(true);
        }
        ((RelativeLayout) findViewById(R.id.ucrop_photobox)).addView(blockingView);
    }

    /**
     * After turning the image 90 degrees, setImageToWrapCropBounds refits it so the crop frame is
     * again fully covered by image, with no empty corners.
     */
    private void rotateImage() {
        cropImageView.postRotate(90);
        cropImageView.setImageToWrapCropBounds();
    }

    /**
     * Only the first entry of gestureModes is read: 1 enables scaling only, 2 rotation only, 3
     * both; with the array as declared the value is 1, so pinch-scale works and rotation is left
     * to the rotate button.
     */
    private void applyGestureModes() {
        cropImageView.setScaleEnabled(gestureModes[0] == 3
                || gestureModes[0] == 1);
        cropImageView.setRotateEnabled(gestureModes[0] == 3
                || gestureModes[0] == 2);
    }

    /**
     * Needs cropImageView and overlayView already assigned in initData. Precedence: non-zero X and
     * Y fields win, e.g. 321 and 424 give 321/424 ≈ 0.757; otherwise the ratio list entry at the
     * default index; otherwise the source image ratio.
     */
    private void processOptions(@NonNull Intent intent) {
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);
        int selectedByDefault = intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        ArrayList<com.yalantis.ucrop.model.AspectRatio> ratios = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);

        if (aspectRatioX > 0 && aspectRatioY > 0) {
            cropImageView.setTargetAspectRatio(aspectRatioX / aspectRatioY);
        } else if (ratios != null && selectedByDefault < ratios.size()) {
            cropImageView.setTargetAspectRatio(ratios.get(selectedByDefault).getAspectRatioX() / ratios.get(selectedByDefault).getAspectRatioY());
        } else {
            cropImageView.setTargetAspectRatio(CropImageView.SOURCE_IMAGE_ASPECT_RATIO);
        }
    }

    private void setInitialState() {
        applyGestureModes();
    }

    @Override
    public void initData() {
        // The two views come from the UCropView in the binding; the listener must be set before
        // initView loads the image, and the blocking view stays clickable until onLoadComplete.
        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();
        cropImageView.setTransformImageListener(transformListener);
        setInitialState();
        addBlockingView();
    }

    @Override
    protected View getLayoutView() {
        // binding is assigned here because initData, initView and the click handler all read it.
        binding = ActivityCropBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    @Override
    protected void setStatusBar() {
    }

    @Override
    public void initView() {
        // Missing extras default to 0, which processOptions treats as unset.
        aspectRatioX = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        aspectRatioY = getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        String flag = getIntent().getStringExtra("flag");
        // Only the company auth flow shows the orientation toggle.
        if ("company_auth".equals(flag)) {
            binding.tvChangeRotate.setVisibility(View.VISIBLE);
        }

        Uri inputUri = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        processOptions(getIntent());
        // Both URIs are required; if either is missing the activity returns an error result and
        // closes without loading anything.
        if (inputUri != null && outputUri != null) {
            try {
                // Loading continues asynchronously, with success reported to onLoadComplete and
                // decode errors to onLoadFailure; this catch only sees exceptions thrown during
                // the call itself.
                cropImageView.setImageUri(inputUri, outputUri, false);
            } catch (Exception e) {
                setResultError(e);
                finish();
            }
        } else {
            setResultError(new NullPointerException("裁剪失败"));
            finish();
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {
        // All four views are handled in onClick below.
        binding.ivCameraResultOk.setOnClickListener(this);
        binding.ivRotate.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvChangeRotate.setOnClickListener(this);

    }

    /**
     * The function which will start the crop action.
     * Closes activity with {@code RESULT_OK} if cropping the image was successful, or with {@code RESULT_ERROR} if failed.
     */
    protected void cropAndSaveImage() {
        // Re-arms the blocking view so the image cannot be moved while the crop is computed and
        // written.
        blockingView.setClickable(true);
        supportInvalidateOptionsMenu();

        cropImageView.cropAndSaveImage(compressFormat, 100, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                // Reports the ratio the view actually uses, which after an orientation toggle is
                // the toggled one.
                setResultUri(resultUri, cropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
                finish();
            }

            @Override
            public void onCropFailure(@NonNull Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The direction is chosen by the button's current label. The first label switches to
            // 4:3 (ratio 1.333), any other to 3:4 (0.75). Both fields are non-zero, so
            // processOptions uses them over any ratio in the intent.
            case R.id.tv_change_rotate:
                String msg = binding.tvChangeRotate.getText().toString();
                if ("切换横板".equals(msg)) {
                    aspectRatioX = 4f;
                    aspectRatioY = 3f;
                    processOptions(getIntent());
                    binding.tvChangeRotate.setText("切换竖版");
                } else {
                    aspectRatioX = 3f;
                    aspectRatioY = 4f;
                    processOptions(getIntent());
                    binding.tvChangeRotate.setText("切换横板");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_camera_result_ok:
                cropAndSaveImage();
                break;
            case R.id.iv_rotate:
                rotateImage();
                break;
            default:
                break;
        }
    }

    TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            // Fades the crop view to full opacity over 300 ms, then releases the blocking view so
            // gestures reach the image.
            binding.cropView.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            blockingView.setClickable(false);
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setResultError(e);
            finish();
        }

    };

    @Override
    protected void onStop() {
        super.onStop();
        // Guarded because the view is only assigned in initData.
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

    protected void setResultError(Throwable throwable) {
        // Only sets the result; each caller calls finish itself.
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

    protected void setResultUri(Uri uri,
                                float resultAspectRatio, int offsetX, int offsetY,
                                int imageWidth, int imageHeight) {
        // The URI goes both into data and into EXTRA_OUTPUT_URI, so a caller can read it through
        // getData or through the uCrop output extra.
        setResult(RESULT_OK, new Intent()
                .setData(uri)
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, offsetY));
    }

}
