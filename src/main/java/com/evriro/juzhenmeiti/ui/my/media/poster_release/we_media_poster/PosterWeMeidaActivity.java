/*
 * Shows a shareable media poster: a background preview, the media name, logo, author and
 * description, and a QR image, with actions to switch, share or save the poster. loadData reads
 * intent extras, the cached icode and a cached scan configuration. From these it builds the QR URL
 * and the poster lists, asking the presenter for publish types or details only when the intent
 * lacks them; answers arrive through bindPubTypes and bindMediaDetail. posterUrls and shareUrls
 * are filled in step and indexed by posterIndex, so the preview, the shared URL and the saved
 * image refer to the same template.
 */
package com.evriro.juzhenmeiti.ui.my.media.poster_release.we_media_poster;

import app.util2.CommonUtils;

import app.config.ParamsCache;

import app.config.LoginCache;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.MediaDetailBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.ScanBean;
import com.evriro.juzhenmeiti.ui.dialog.ShareDialog;
import com.evriro.juzhenmeiti.utils.ImageSaveUtils;
import com.evriro.juzhenmeiti.utils.LogoIndexUtils;
import com.evriro.juzhenmeiti.utils.PermissionUtils;
import app.statusbar.StatusBarHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 海报发布
 */

public class PosterWeMeidaActivity extends BaseActivity<MediaPosterPresenter> implements MediaPosterView {

    private RelativeLayout titleBar;
    private ImageView backView;
    private ImageView iconView;
    private TextView nameView;
    private TextView authorView;
    private ImageView qrView;
    private TextView shareView;
    private TextView saveView;
    private TextView descView;
    private ImageView bgImage;
    private ConstraintLayout qrItem;

    private String mediaId;
    private String mediaName;
    private String gid;
    private String mediaAuthor;
    private String mediaDesc;
    private String icode;
    /**
     * Storage permissions checked before saving; the same array is requested with code 2.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private List<String> qrImgs;
    private List<String> genQr;
    private List<ScanBean.SimplateBean> simplates;
    private ArrayList<Integer> pubTypes;
    /**
     * The first qrimgs entry split on '/'. Only the last piece is used, as the q parameter of
     * every built URL; for example, "a/b/qr.png" gives q=qr.png.
     */
    private String[] pathSegments;
    /**
     * Filled in step with shareUrls, one entry per matching template, so one index picks the same
     * template in both; buildPosterUrls appends without clearing.
     */
    private List<String> posterUrls = new ArrayList<>();
    private List<String> shareUrls = new ArrayList<>();
    /**
     * Index into both URL lists; it starts at 0 and wraps back to 0 after the last entry when the
     * QR area is tapped.
     */
    private int posterIndex = 0;

    @Override
    protected MediaPosterPresenter createPresenter() {
        return new MediaPosterPresenter(this, this);
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.rl_media_title);
        backView = findViewById(R.id.iv_back);
        iconView = findViewById(R.id.iv_media_icon);
        nameView = findViewById(R.id.tv_media_name);
        authorView = findViewById(R.id.tv_media_author);
        qrView = findViewById(R.id.iv_media_qr);
        shareView = findViewById(R.id.tv_media_share);
        saveView = findViewById(R.id.tv_media_save);
        descView = findViewById(R.id.tv_desc);
        bgImage = findViewById(R.id.iv_media_bg);
        qrItem = findViewById(R.id.cl_media_qr_item);

        // setStatusBar lets the layout draw under the status bar, so the title bar is pushed down
        // by the status bar height.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleBar.getLayoutParams();
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(context);
        titleBar.setLayoutParams(layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_poster_we_meida;
    }

    @Override
    public void initListener() {
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        bgImage.setOnClickListener(this);
        qrItem.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setLightStatusBar(this);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Presenter callback for the detail request that loadData makes when no description was
     * passed. Null data leaves the views unchanged, and a missing author or empty nickname shows
     * the no-nickname text.
     */
    @Override
    public void bindMediaDetail(MediaDetailBean.DataBean data) {
        if (data != null) {
            MediaDetailViewData place = data.getPlace();
            if (place.getAuthor() != null && !TextUtils.isEmpty(place.getAuthor().getNick_name())) {
                authorView.setText("创建者：" + place.getAuthor().getNick_name());
            } else {
                authorView.setText("创建者：" + "无昵称");
            }
            descView.setText(place.getDesc());
        }
    }

    public void bindScanData(ScanBean scanBean) {
        qrImgs = scanBean.getQrimgs();
        genQr = scanBean.getGen_qr();
        simplates = scanBean.getSimplates();
        pathSegments = qrImgs.get(0).split("/");
        try {
            // The QR URL is the first gen_qr base plus id, q and c. For mediaId 42 and icode 7, it
            // is base?id=42&q=qr.png&c=7. Failures while building it are only printed.
            String qrUrl = genQr.get(0) + "?id=" + mediaId
                    + "&q=" + pathSegments[pathSegments.length - 1]
                    + "&c=" + icode;
            Glide.with(context).load(qrUrl)
                    .placeholder(R.drawable.shape_error_qr_media)
                    .into(qrView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback used when pubtype was not in the intent. It stores the list, then builds
     * the poster URLs from the scan templates already bound.
     */
    @Override
    public void bindPubTypes(ArrayList<Integer> pubTypeList) {
        this.pubTypes = pubTypeList;
        buildPosterUrls();
    }

    /**
     * Any exception, for example from scan data that was never bound, is printed and ends the
     * loop, keeping what was added so far.
     */
    public void buildPosterUrls() {
        try {
            for (int i = 0; i < simplates.size(); i++) {
                // Keeps only templates whose pubtype is in pubTypes; null pubTypes adds nothing.
                // gen_url goes to posterUrls and url to shareUrls, each with the same query as the
                // QR URL.
                if (pubTypes != null && pubTypes.contains(simplates.get(i).getPubtype())) {
                    String posterUrl = simplates.get(i).getGen_url()
                            + "?id=" + mediaId
                            + "&q=" + pathSegments[pathSegments.length - 1]
                            + "&c=" + icode;
                    posterUrls.add(posterUrl);
                    String shareUrl = simplates.get(i).getUrl()
                            + "?id=" + mediaId
                            + "&q=" + pathSegments[pathSegments.length - 1]
                            + "&c=" + icode;
                    shareUrls.add(shareUrl);
                }
            }
            if (shareUrls.size() > 0) {
                Glide.with(context)
                        .load(shareUrls.get(posterIndex))
                        .placeholder(R.mipmap.we_media_poster_bg)
                        .into(bgImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        mediaId = getIntent().getStringExtra("mediaId");
        mediaName = getIntent().getStringExtra("mediaName");
        gid = getIntent().getStringExtra("gid");
        mediaAuthor = getIntent().getStringExtra("mediaAuther");
        mediaDesc = getIntent().getStringExtra("mediaDesc");
        // icode defaults to an empty string and becomes the c parameter.
        icode = (String) LoginCache.get("icode", "");
        pubTypes = getIntent().getIntegerArrayListExtra("pubtype");
        // Scan configuration is cached as JSON. Gson returns null for an empty string, so with
        // nothing cached no QR or poster URLs are built.
        String mediaScan = (String) ParamsCache.get("media_poster", "");
        ScanBean scanBean = new Gson().fromJson(mediaScan, ScanBean.class);
        if (scanBean != null) {
            bindScanData(scanBean);
        }
        // Without pubtype in the intent, the poster list waits for bindPubTypes; otherwise it is
        // built at once.
        if (pubTypes == null) {
            showProgress();
            presenter.requestPubTypes(gid);
        } else {
            buildPosterUrls();
        }

        nameView.setText(mediaName);
        Glide.with(context).load(LogoIndexUtils.getIndex(gid))
                .placeholder(R.mipmap.default_company_img)
                .into(iconView);
        // When a description was passed, the author and description come from the intent;
        // otherwise both are filled by bindMediaDetail.
        if (!TextUtils.isEmpty(mediaDesc)) {
            if (!TextUtils.isEmpty(mediaAuthor)) {
                authorView.setText("创建者：" + mediaAuthor);
            } else {
                authorView.setText("创建者：无昵称");
            }
            descView.setText(mediaDesc);
        } else {
            showProgress();
            presenter.requestMediaDetail(mediaId);
        }
    }

    /**
     * On the result of request 102, storage permissions are checked again: save if granted, else
     * ask again with code 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
                if (PermissionUtils.isGranted(context, permissions)) {
                    savePoster();
                } else {
                    PermissionUtils.requestPermissions(this,
                            permissions, 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_media_qr_item:
                if (shareUrls.size() > 0) {
                    // Advances to the next template with wrap-around: with 3 URLs, index 2 goes
                    // back to 0.
                    if (shareUrls.size() - 1 > posterIndex) {
                        posterIndex++;
                    } else {
                        posterIndex = 0;
                    }
                    Glide.with(context)
                            .load(shareUrls.get(posterIndex))
                            .placeholder(R.mipmap.we_media_poster_bg)
                            .into(bgImage);
                }
                break;
            case R.id.tv_media_share:
                if (posterUrls.size() > 0) {
                    // Shares the poster URL of the template currently previewed; the share
                    // callback shows a progress indicator that onPause dismisses.
                    ShareDialog dialog = new ShareDialog(context, posterUrls.get(posterIndex), "media_poster");
                    dialog.show();
                    dialog.setOnShareListener(()->{
                        showProgress();
                    });
                }
                break;
            case R.id.tv_media_save:
                // Saves straight away when storage is granted; otherwise the request result
                // arrives in onRequestPermissionsResult with code 2.
                if (PermissionUtils.isGranted(context, permissions)) {
                    savePoster();
                } else {
                    PermissionUtils.requestPermissions(this,
                            permissions, 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears any progress indicator left by a pending request or the share callback when the
     * activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissProgress();
    }

    /**
     * Downloads the current poster as a Bitmap and saves it, titled with the current local time;
     * does nothing when no poster URL exists.
     */
    private void savePoster() {
        if (posterUrls.size() > 0) {
            showProgress();
            Glide.with(context)
                    .asBitmap()
                    .load(posterUrls.get(posterIndex))
                    .timeout(10000)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            dismissProgress();
                            long timeStamp = System.currentTimeMillis();
                            String title = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeStamp));
                            ImageSaveUtils.saveImage(context, resource, title);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            dismissProgress();
                            showShortToast("加载失败，请重试");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

        }
    }

    /**
     * Code 2 is the storage request from the save button and from the 102 result. A grant saves
     * the poster; a refusal shows a dialog asking to enable storage permission in settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (PermissionUtils.isGranted(grantResults)) {
                    savePoster();
                } else {
                    PermissionUtils.showPermissionDialog(this,
                            "存储权限未开启",
                            "请到设置中开启存储权限，以便使用完整功能");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
