/*
 * Lets the user choose a local image as a notice cover, crop it to 16:9, upload it, and hand the
 * resulting cover id back to the caller. Tapping the cover area first requests storage permission
 * through a callback that holds this activity, and the static launchPicker opens the private
 * gallery picker. The picker result sets sourceFile and clipFile and starts the crop screen. The
 * crop result uploads clipFile through the presenter, and onUploadResult stores the new coverId
 * and shows the cropped file. These fields are shared across separate activity callbacks, so the
 * steps only work in that order, and the finish button returns whatever coverId holds at that
 * moment.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit.cover;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityNotifyCoverBinding;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;
import com.evriro.juzhenmeiti.widget.image_crop.IMGEditActivity;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.api.ApiClient;
import app.media2.ImageEngineFactory;
import app.media2.LubanCompressEngine;
import app.util2.FileUtils;
import app.util2.LocationPermissionHelper;

import imageoptions.SplashImageOptions;

import java.io.File;
import java.util.List;

import notifycover.CoverPresenter;
import notifycover.CoverView;
import notifycover.StoragePermissionCallback;

/**
 * 通稿封面 -- 本地选择
 */
@Route(path = "/app/NotifyCoverActivity")
public class NotifyCoverActivity extends BaseActivity<CoverPresenter> implements CoverView {

    /**
     * Set in getLayoutView, and every view in this class is reached through it.
     */
    private ActivityNotifyCoverBinding binding;

    private File sourceFile; // 原图

    /**
     * Set from the picker result so that only a compressed copy, never the user's own picture, can
     * be deleted after cropping.
     */
    private boolean sourceIsCompressed; // 原图是否为压缩生成的副本

    /**
     * The crop output always goes to the same file name in the external cache, so each new crop
     * overwrites the previous one.
     */
    private File clipFile; // 裁剪后

    /**
     * Null when the caller passed no id and nothing has been uploaded, and an empty string after
     * the delete button.
     */
    private String coverId;

    /**
     * Passed to LubanCompressEngine each time the picker is opened.
     */
    private final int compressThreshold = 50;

    /**
     * Separates the crop screen's result from the picker's PictureConfig.CHOOSE_REQUEST in
     * onActivityResult.
     */
    public final int cropRequestCode = 11;

    @Override
    protected View getLayoutView() {
        binding = ActivityNotifyCoverBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify_cover;
    }

    @Override
    public void initView() {

        coverId = getIntent().getStringExtra("coverId");

        // When an existing cover id is passed in, the remote image is shown and the delete and
        // reset controls appear, just as after a fresh upload.
        if (!TextUtils.isEmpty(coverId)) {
            String url = ApiClient.getInstance().getResUrl();
            Glide.with(hostContext).load(url + coverId).into(binding.coverImg);
            binding.deleteNotifyCover.setVisibility(View.VISIBLE);
            binding.resetNotifyCover.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initListener() {
        // All four listeners point at this activity, so the clicks are dispatched by view id in
        // onClick.
        binding.notifyCoverBack.setOnClickListener(this);
        binding.notifyCoverFinish.setOnClickListener(this);
        binding.clNotifyCover.setOnClickListener(this);
        binding.deleteNotifyCover.setOnClickListener(this);
    }


    @Override
    public void onUploadResult(UploadImgBean.UploadImgData data) {
        // A null result leaves the previous coverId and image unchanged and only shows a toast.
        if (data != null) {
            coverId = data.getId();

            binding.deleteNotifyCover.setVisibility(View.VISIBLE);
            binding.resetNotifyCover.setVisibility(View.VISIBLE);

            // 加载图片
            loadImage(clipFile, binding.coverImg);
            // The local crop is displayed rather than the uploaded copy, so no network load is
            // needed.
            binding.coverImg.setVisibility(View.VISIBLE);


        } else {
            showToast("数据错误");
        }
    }

    @Override
    protected CoverPresenter createPresenter() {
        return new CoverPresenter(this, this);
    }


    /**
     * Memory and disk caching are skipped because clipFile always has the same path, and a cached
     * bitmap would show the previous crop.
     */
    public void loadImage(File file, ImageView view) {
        Glide.with(hostContext).load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(SplashImageOptions.NONE)
                .into(view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picker or crop results are ignored and all state stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                String sourcePath;
                // Only the first selected item is read, and its compressed path is preferred
                // whenever the compress engine produced one.
                if (!TextUtils.isEmpty(localMediaList.get(0).getCompressPath())) {
                    sourcePath = localMediaList.get(0).getCompressPath();
                } else {
                    sourcePath = localMediaList.get(0).getRealPath();
                }

                String absolutePath = FileUtils.resolveContentPath(hostContext, sourcePath);
                sourceFile = new File(absolutePath);
                sourceIsCompressed = !TextUtils.isEmpty(localMediaList.get(0).getCompressPath());
                // If the resolved file is missing, nothing further happens: no crop screen opens
                // and nothing is uploaded.
                if (sourceFile.isFile() && sourceFile.exists()) {

                    clipFile = new File(getExternalCacheDir(), "imageClip.jpg");
                    //裁剪
                    Intent intent = new Intent(hostContext, IMGEditActivity.class);

                    // The crop frame is fixed to a 16 by 9 ratio through these resizable extras.
                    intent.putExtra("IS_RESIZABLE", true);
                    intent.putExtra("RESIZABLE_WIDTH", 16f);
                    intent.putExtra("RESIZABLE_HEIGHT", 9f);

                    // The crop screen reads the source through a file URI and writes its output to
                    // clipFile's absolute path.
                    intent.putExtra("IMAGE_URI", Uri.fromFile(sourceFile));
                    intent.putExtra("IMAGE_SAVE_PATH", clipFile.getAbsolutePath());
                    startActivityForResult(intent, cropRequestCode);
                }
            } else if (requestCode == cropRequestCode) {
                // 压缩生成的原图副本超过 50KB 时删除
                if (sourceIsCompressed && sourceFile.length() > 50 * 1024) {
                    // Because sourceIsCompressed is false for a real path, the user's original
                    // picture is never removed here.
                    FileUtils.deleteFile(sourceFile.getAbsolutePath());
                }


                showLoading();
                // Uploads the cropped file, and the outcome comes back through onUploadResult.
                presenter.uploadImage(clipFile, "");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_notify_cover_back: {
                finish();
                break;
            }
            case R.id.tv_notify_cover_finish: {
                // Returns RESULT_OK even when coverId is null or was cleared to an empty string.
                Intent result = new Intent();
                // 设置结果，并进行传送
                result.putExtra("coverId", coverId);
                this.setResult(RESULT_OK, result);
                finish();
                break;
            }
            case R.id.cl_notify_cover: {
                //封面 -- 本地图片选择
                LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "STORAGE", new StoragePermissionCallback(this));
                break;
            }
            case R.id.iv_delete_notify_cover: {
                // Clearing coverId to an empty string makes the finish button return an empty id,
                // and setImageResource(0) removes the displayed drawable.
                coverId = "";
                binding.deleteNotifyCover.setVisibility(View.GONE);
                binding.resetNotifyCover.setVisibility(View.GONE);
                binding.coverImg.setImageResource(0);
                binding.coverImg.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }


    }


    /**
     * Gives code outside this class a way to open the private picker on a given activity instance.
     */
    public static void launchPicker(NotifyCoverActivity activity) {
        activity.openPictureSelector();
    }

    private void openPictureSelector() {
        // Opens an image-only gallery in single-select mode that returns as soon as one picture is
        // chosen, compresses it with the Luban engine, and delivers the result under
        // CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(4)
                .setImageEngine(ImageEngineFactory.create())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .isSelectZoomAnim(true)
                .isDirectReturnSingle(true)
                .setCompressEngine(new LubanCompressEngine(compressThreshold))
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
