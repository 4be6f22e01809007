/*
 * Shows one image full screen and lets the user save it. loadData reads the imgUrl extra and has
 * Glide draw it into the PhotoView; tapping the photo or its container closes the screen. A long
 * press opens an action sheet whose save item checks the storage permissions first. If they are
 * held, saveImage downloads the bitmap and hands it to ImageSaveUtils; if not, they are requested
 * with code 2, and onRequestPermissionsResult saves once all are granted. saveImage reads the
 * imgUrl field, so it depends on loadData having run.
 */
package com.evriro.juzhenmeiti.ui.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.base.BaseActivity;
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog;
import com.evriro.juzhenmeiti.utils.ImageSaveUtils;
import com.evriro.juzhenmeiti.utils.NetworkUtils;
import com.evriro.juzhenmeiti.utils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.PhotoView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureViewActivity extends BaseActivity {

    private PhotoView photoView;
    private ConstraintLayout container;
    private String imgUrl;
    /**
     * Both storage permissions are checked and requested together, and every check and request in
     * this class uses this same array.
     */
    private String[] permissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Glide loads imgUrl as a Bitmap with a 10000 ms timeout. Progress is shown first and is
     * dismissed in both the ready and the failed callback.
     */
    private void saveImage() {
        showProgress();
        RequestBuilder<Bitmap> requestBuilder = Glide
                .with(context)
                .asBitmap()
                .timeout(10000);

        requestBuilder.load(imgUrl);
        requestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dismissProgress();
                // The formatted time uses the default time zone and locale and has one-second
                // resolution, so two saves in the same second produce the same string.
                long currentTimeMillis = System.currentTimeMillis();
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                        format(new Date(currentTimeMillis));
                ImageSaveUtils.saveBitmap(context, resource, now);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                dismissProgress();
                String content;
                // The message depends on connectivity at the moment of failure: when connected it
                // asks the user to retry, and when offline it asks them to check the network.
                if (NetworkUtils.isNetworkConnected(context)) {
                    content = "保存失败,请重试";
                } else {
                    content = "保存失败，请检查网络";
                }
                showLongToast(content);
            }

            // There is nothing to release here, because this target keeps no reference to the
            // bitmap after onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        photoView = findViewById(R.id.iv_photo_view);
        container = findViewById(R.id.cl_picture_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_view;
    }

    @Override
    public void initListener() {
        container.setOnClickListener(this);
        photoView.setOnClickListener(this);

        photoView.setOnLongClickListener(v -> {
            // The sheet is shown only while the activity is not finishing, so no dialog is opened
            // for a screen that is closing.
            if (!isFinishing()) {
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(context);
                actionSheetDialog.builder();
                actionSheetDialog.addSheetItem("保存", ActionSheetDialog.SheetItemColor.Blue,
                        item -> {
                            if (PermissionUtils.hasPermissions(context, permissions)) {
                                saveImage();
                            } else {
                                // Request code 2 links this request to the branch in
                                // onRequestPermissionsResult that saves after a grant.
                                PermissionUtils.requestPermissions(this, permissions, 2);
                            }
                        });
                actionSheetDialog.show();
            }
            return false;
        });
    }

    @Override
    protected void setStatusBar() {
        // Runs only on API 23 and above; below that this override changes nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明状态栏，内容延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void loadData() {
        // imgUrl is kept in a field because saveImage loads it again later; a missing extra leaves
        // it null.
        imgUrl = getIntent().getStringExtra("imgUrl");
        Glide.with(context)
                .load(imgUrl)
                .into(photoView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 102 repeats the permission check when another activity returns: it saves if
        // the permissions are granted and requests them again with code 2 if not.
        if (requestCode == 102) {
            if (PermissionUtils.hasPermissions(context, permissions)) {
                saveImage();
            } else {
                PermissionUtils.requestPermissions(this, permissions, 2);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cl_picture_view || id == R.id.iv_photo_view) {
            finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // Saves only when every requested permission was granted; a partial grant shows the
            // dialog explaining that storage access is off.
            if (PermissionUtils.isAllGranted(grantResults)) {
                saveImage();
            } else {
                PermissionUtils.showPermissionDeniedDialog(this, "存储权限未开启",
                        "请到设置中开启存储权限，以便使用完整功能");
            }
        } else {
            // Other request codes are left to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
