/*
 * Crops a picked image to a poster background ratio using a uCrop GestureCropImageView and returns
 * the result to the caller. The "bgtype" extra picks either the "hposter" or the "vposter" upload
 * rule from DictCache, and that rule's scale sets the target ratio. If the rule is missing or its
 * scale cannot be parsed, the ratio falls back to 10:9 or 10:16. The input and output URIs come
 * from uCrop extras. A blocking view stops touches until the image has loaded and blocks them
 * again while cropping. Confirm saves a JPEG and returns the URI, ratio, size, offsets and bgType.
 * The rotate button switches between the two ratio types. Every load or crop failure returns
 * UCrop.RESULT_ERROR with the throwable and closes the activity.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.create_content.preview.background.crop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityPosterThemeCropBinding;
import com.evriro.juzhenmeiti.network.bean.UploadRuleBean;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.view.CropImageView;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.config.DictCache;

import com.evriro.juzhenmeiti.utils.DensityUtils;

import java.util.ArrayList;

@Route(path = "/app/PosterThemeCropActivity")
public class PosterThemeCropActivity extends BaseActivity {
    public static final Bitmap.CompressFormat defaultFormat = Bitmap.CompressFormat.JPEG;

    private final Bitmap.CompressFormat format = defaultFormat;
    /**
     * Only modes[0] is read. It is 1, so scaling is enabled and rotation is disabled.
     */
    private final int[] modes = {1, 2, 3};
    // 背景图片类型 0. 置顶横图  1.背景长图
    private int bgType = 0;
    /**
     * Defaults that applyRatioFromRule overwrites. processOptions only uses them when both are
     * positive.
     */
    private float ratioWidth = 10;
    private float ratioHeight = 9;
    private UploadRuleBean horizontalRule, verticalRule;  //横图 、长图 的规则

    private ActivityPosterThemeCropBinding binding;
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private View blockingView;

    /**
     * On load complete, fades the crop view in over 300 ms and releases the blocking view. On load
     * failure, returns the error and closes.
     */
    TransformImageView.TransformImageListener transformListener = new TransformImageView.TransformImageListener() {
        @Override
        public void onRotate(float currentAngle) {
        }

        @Override
        public void onScale(float currentScale) {
        }

        @Override
        public void onLoadComplete() {
            binding.ucrop.animate().alpha(1).setDuration(300).setInterpolator(new AccelerateInterpolator());
            blockingView.setClickable(false);
            supportInvalidateOptionsMenu();
        }

        @Override
        public void onLoadFailure(@NonNull Exception e) {
            setResultError(e);
            finish();
        }
    };

    static {
        // A static block, so vector drawable support is switched on once for the class, not once
        // per activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 加载数据
     */
    @Override
    public void initData() {
        // Either rule may come back null. The resulting exception is caught in applyRatioFromRule,
        // which then uses the fallback ratio.
        horizontalRule = DictCache.getUploadRule("hposter");
        verticalRule = DictCache.getUploadRule("vposter");
        // A missing extra gives 0, the horizontal type.
        bgType = getIntent().getIntExtra("bgtype", 0);
        applyRatioFromRule();

        cropImageView = binding.ucrop.getCropImageView();
        overlayView = binding.ucrop.getOverlayView();
        // Insets the crop frame by 16dp on each side, 83dp at the top and 72dp at the bottom. The
        // image view gets only the side insets.
        overlayView.setPadding(
                DensityUtils.dip2px(mContext, 16),
                DensityUtils.dip2px(mContext, 83),
                DensityUtils.dip2px(mContext, 16),
                DensityUtils.dip2px(mContext, 72)
        );
        cropImageView.setPadding(DensityUtils.dip2px(mContext, 16), 0, DensityUtils.dip2px(mContext, 16), 0);

        // Registered here so that load completion or failure from setImageUri reaches
        // transformListener.
        cropImageView.setTransformImageListener(transformListener);
        setInitialState();
        // Touches stay blocked until onLoadComplete sets the blocking view to non-clickable.
        addBlockingView();
    }

    @Override
    protected View getLayoutView() {
        // The binding is created here and is read by initData, initListener and the click
        // handlers.
        binding = ActivityPosterThemeCropBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_theme_crop;
    }

    @Override
    public void initView() {
        Uri inputUri = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri outputUri = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        processOptions(getIntent());
        Exception error;
        // Both URIs are required. If either is missing, the caller gets an error result and the
        // activity closes.
        if (inputUri == null || outputUri == null) {
            error = new NullPointerException("裁剪失败");
            setResultError(error);
            finish();
            return;
        }
        try {
            cropImageView.setImageUri(inputUri, outputUri, false);
        } catch (Exception e) {
            setResultError(e);
            finish();
        }
    }

    @Override
    public void initListener() {
        binding.tvConfirm.setOnClickListener(this);
        binding.ivRotate.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setStatusBar() {
    }

    /**
     * Applies the crop frame options and the target aspect ratio.
     */
    private void processOptions(@NonNull Intent intent) {
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);
        // The intent's aspect-ratio list is used only when the rule ratio is not positive, for
        // example a parsed "0:9". The selected index must also be inside the list.
        int selectedIndex = intent.getIntExtra(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        ArrayList<AspectRatio> aspectRatios = intent.getParcelableArrayListExtra(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        if (ratioWidth > 0 && ratioHeight > 0) {
            // For example, 10:9 gives a target ratio of about 1.11.
            cropImageView.setTargetAspectRatio(ratioWidth / ratioHeight);
        } else if (aspectRatios != null && selectedIndex < aspectRatios.size()) {
            cropImageView.setTargetAspectRatio(aspectRatios.get(selectedIndex).getAspectRatioX() / aspectRatios.get(selectedIndex).getAspectRatioY());
        } else {
            cropImageView.setTargetAspectRatio(CropImageView.SOURCE_IMAGE_ASPECT_RATIO);
        }
    }

    /**
     * Adds view that covers everything below the Toolbar.
     * When it's clickable - user won't be able to click/touch anything below the Toolbar.
     * Need to block user input while loading and cropping an image.
     * 在工具栏下方添加覆盖所有内容的视图
     * 用户无法点击或触摸工具栏下面的任何内容
     * 加载和剪切图像时需要阻止用户输入
     */
    private void addBlockingView() {
        // Created once and clickable, so it swallows touches on everything below the toolbar.
        if (blockingView == null) {
            blockingView = new View(this);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
            blockingView.setLayoutParams(lp);
            blockingView.setClickable(true);
        }
        ((RelativeLayout) findViewById(R.id.ucrop_photobox)).addView(blockingView);
    }

    /**
     * Configures Crop Image View.
     */
    private void setInitialState() {
        applyGestureModes();
    }

    private void applyGestureModes() {
        // 设置用户手势
        cropImageView.setScaleEnabled(modes[0] == 3 || modes[0] == 1);
        cropImageView.setRotateEnabled(modes[0] == 3 || modes[0] == 2);
    }

    private void applyRatioFromRule() {
        try {
            // A scale such as "9:16" gives ratioWidth 9 and ratioHeight 16. A null rule, a missing
            // colon or a non-number all land in the catch block. The title set here is read back
            // by the rotate handler.
            if (bgType == 1) {
                String[] arr = verticalRule.getScale().split(":");
                ratioWidth = Float.parseFloat(arr[0]);
                ratioHeight = Float.parseFloat(arr[1]);
                binding.tvTitle.setText("背景长图");
            } else {
                String[] arr = horizontalRule.getScale().split(":");
                ratioWidth = Float.parseFloat(arr[0]);
                ratioHeight = Float.parseFloat(arr[1]);
                binding.tvTitle.setText("置顶横图");
            }
        } catch (Exception unused) {
            ratioWidth = 10;
            if (bgType == 1) {
                ratioHeight = 16;
                binding.tvTitle.setText("背景长图");
            } else {
                ratioHeight = 9;
                binding.tvTitle.setText("置顶横图");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                cropAndSaveImage();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rotate:
                // Flips the type based on the current title: the horizontal title gives 1 and any
                // other title gives 0. It then reapplies the ratio and the target aspect ratio, so
                // the title strings must match those set in applyRatioFromRule.
                bgType = "置顶横图".equals(binding.tvTitle.getText().toString()) ? 1 : 0;
                applyRatioFromRule();
                processOptions(getIntent());
                break;
            default:
                break;
        }
    }

    /**
     * 剪切图片
     */
    protected void cropAndSaveImage() {
        // Blocks touches again and refreshes the menu while the crop runs in the background.
        blockingView.setClickable(true);
        supportInvalidateOptionsMenu();
        // Saves in JPEG format at quality 100, the highest quality.
        cropImageView.cropAndSaveImage(this.format, 100,
                new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int offsetX, int offsetY,
                                                int imageWidth, int imageHeight) {
                        // The returned ratio is the one actually applied, so a rotate toggle is
                        // reflected in it.
                        setResultUri(resultUri, cropImageView.getTargetAspectRatio(),
                                offsetX, offsetY, imageWidth, imageHeight);
                        finish();
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        setResultError(t);
                        finish();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null check covers a stop that happens before initData has assigned the view.
        if (cropImageView != null) {
            cropImageView.cancelAllAnimations();
        }
    }

    protected void setResultUri(Uri uri, float aspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // Besides the uCrop extras, the result carries "bgtype", so the caller knows which ratio
        // type the user ended on.
        setResult(RESULT_OK, new Intent()
                .setData(uri)
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, aspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_X, offsetX)
                .putExtra(UCrop.EXTRA_OUTPUT_OFFSET_Y, offsetY)
                .putExtra("bgtype", bgType));
    }

    protected void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR,
                new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }

}
