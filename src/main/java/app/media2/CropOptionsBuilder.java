/*
 * Collects uCrop settings through chained setters and turns them into a UCrop.Options in build().
 * Defaults come from the field initializers: grey status bar and toolbar, white toolbar widgets, a
 * maximum scale multiplier of 100, and skipping multiple crops forbidden. Because the colors are
 * resolved from AppContext while the builder is being constructed, create() needs the application
 * context to be ready. Each build() call copies the current fields onto a new Options.
 */
package app.media2;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.core.content.ContextCompat;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppContext;
import com.yalantis.ucrop.UCrop;

public class CropOptionsBuilder {
    private boolean hideBottomControls;

    private boolean freeStyleCrop;

    private boolean circleDimmedLayer;

    private boolean showCropFrame;

    private boolean showCropGrid;

    private boolean forbidCropGifWebp;

    /**
     * Starts true and no setter here changes it, so built options forbid skipping multiple crops.
     */
    private boolean forbidSkipMultipleCrop = true;

    private boolean dragSmoothToCenter;

    private String[] skipCropMimeTypes;

    private String cropOutputDir;

    private float maxScaleMultiplier = 100;

    /**
     * Stays 0 unless setAspectRatio is called; build() forwards the pair to withAspectRatio
     * unchanged.
     */
    private float aspectRatioX;

    private float aspectRatioY;

    private int maxResultWidth;

    private int maxResultHeight;

    private int circleStrokeColor;

    /**
     * Resolved once, when the builder is created, through AppContext.getContext().
     */
    private int statusBarColor = ContextCompat.getColor(AppContext.getContext(), R.color.ps_color_grey);

    private int toolbarColor = ContextCompat.getColor(AppContext.getContext(), R.color.ps_color_grey);

    private int toolbarWidgetColor = ContextCompat.getColor(AppContext.getContext(), R.color.ps_color_white);

    private int dimmedLayerColor;

    public static CropOptionsBuilder create() {
        return new CropOptionsBuilder();
    }

    /**
     * 设置uCrop的参数
     *
     * @return Options
     */
    public UCrop.Options build() {
        // A new Options on every call, so repeated builds do not share state.
        UCrop.Options options = new UCrop.Options();

        options.setHideBottomControls(hideBottomControls);
        options.setFreeStyleCropEnabled(freeStyleCrop);
        options.setShowCropFrame(showCropFrame);
        options.setShowCropGrid(showCropGrid);
        options.setCircleDimmedLayer(circleDimmedLayer);
        options.withAspectRatio(aspectRatioX, aspectRatioY);
        options.withMaxResultSize(maxResultWidth, maxResultHeight);
        options.setCropOutputPathDir(cropOutputDir);
        options.isCropDragSmoothToCenter(dragSmoothToCenter);
        options.setSkipCropMimeType(skipCropMimeTypes);
        options.isForbidCropGifWebp(forbidCropGifWebp);
        options.isForbidSkipMultipleCrop(forbidSkipMultipleCrop);
        options.setMaxScaleMultiplier(maxScaleMultiplier);

        // Zero means unset for these four colors: each is applied only when nonzero and otherwise
        // left to uCrop's own default. As a result, a color value of exactly 0 cannot be chosen
        // for them.
        if (circleStrokeColor != 0) {
            options.setCircleStrokeColor(circleStrokeColor);
        }
        if (statusBarColor != 0) {
            options.setStatusBarColor(statusBarColor);
        }
        if (toolbarColor != 0) {
            options.setToolbarColor(toolbarColor);
        }
        if (toolbarWidgetColor != 0) {
            options.setToolbarWidgetColor(toolbarWidgetColor);
        }
        // Unlike the colors above, this one is always applied, so its default of 0 is passed
        // through when setDimmedLayerColor was never called.
        options.setDimmedLayerColor(dimmedLayerColor);

        return options;
    }

    /**
     * 是否显示圆形裁剪区域 默认false
     *
     * @param circleDimmedLayer 布尔值
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setCircleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    /**
     * 圆形裁剪区域边框颜色
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setCircleStrokeColor(@ColorInt int circleStrokeColor) {
        this.circleStrokeColor = circleStrokeColor;
        return this;
    }

    /**
     * 设置非裁剪区域背景色
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setDimmedLayerColor(@ColorInt int dimmedLayerColor) {
        this.dimmedLayerColor = dimmedLayerColor;
        return this;
    }

    /**
     * Whether the crop frame can be resized freely; default false.
     */
    public CropOptionsBuilder setFreeStyleCropEnabled(boolean freeStyleCrop) {
        this.freeStyleCrop = freeStyleCrop;
        return this;
    }

    /**
     * 隐藏底部icon工具 默认false
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setHideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    /**
     * 显示裁剪框
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setShowCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    /**
     * 显示裁剪线
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setShowCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    /**
     * 设置裁剪框比例
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setAspectRatio(float aspectRatioX, float aspectRatioY) {
        // Stored as given, for example 16 and 9 for a 16:9 frame; build() forwards both values.
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    /**
     * 设置裁剪结果最大尺寸
     *
     * @return uCrop参数
     */
    public CropOptionsBuilder setMaxResultSize(@IntRange(from = 10) int maxResultWidth,
                                               @IntRange(from = 10) int maxResultHeight) {
        // The @IntRange lower bound of 10 is only an annotation hint: the values are stored
        // unchecked, and both stay 0 if this method is never called.
        this.maxResultWidth = maxResultWidth;
        this.maxResultHeight = maxResultHeight;
        return this;
    }

}
