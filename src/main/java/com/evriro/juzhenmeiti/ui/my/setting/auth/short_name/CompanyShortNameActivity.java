/*
 * Lets the user enter a company short name and attach authorization images, then returns both to
 * the caller as an activity result. Image ids passed in the intent are shown as URLs built from
 * the auth resource base, the id and the login token. tradeMarkImgIds and photoUrls are kept
 * index-aligned, so a delete at one position drops the matching id and URL. Tapping the add cell
 * requests storage permission, whose callback opens the gallery. The picked image is then cropped
 * and uploaded, and onUploadImgSuccess appends the new id and URL. Confirm validates the name
 * before finishing with a result.
 */
package com.evriro.juzhenmeiti.ui.my.setting.auth.short_name;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityCompanyShortNameBinding;
import com.evriro.juzhenmeiti.network.bean.UploadFileBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.config.AdsConfig;
import app.config.DictCache;
import app.config.LoginCache;

import app.api.ApiClient;

import shortname.CompanyShortNamePresenter;
import shortname.CompanyShortNameView;
import shortname.StoragePermissionCallback;

import app.util2.CacheDirUtils;
import app.util2.ImageSelectHelper;
import app.util2.FileUtils;
import app.util2.LocationPermissionHelper;

import app.media2.LubanCompressEngine;
import app.media2.ImageEngineFactory;

import camera.CameraPicker;

import com.alibaba.android.arouter.launcher.ARouter;

import web.BaseWebViewClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/CompanyShortNameActivity")
public class CompanyShortNameActivity extends BaseActivity<CompanyShortNamePresenter>
    implements CompanyShortNameView, AuthPhotoUpAdapter.ItemClickListener {
  private static final int REQUEST_CODE_STORAGE = 3;
  private static final int REQUEST_CODE_COMPRESS = 188;
  private static final int REQUEST_CODE_CROP = 100;
  private final int MAX_PIC_COUNT = 50;
  private ActivityCompanyShortNameBinding binding;
  private String shortName, companyName;
  /**
   * Uploaded image ids, in the same order as photoUrls; initView replaces this list with the
   * intent's list.
   */
  private ArrayList<String> tradeMarkImgIds = new ArrayList<>();
  /**
   * File handed to the cropper; onUploadImgSuccess may delete it later, depending on
   * isCompressedCopy.
   */
  private File compressedFile;
  private boolean isCompressedCopy;
  private AuthPhotoUpAdapter photoAdapter;
  private String token;
  private String imageBaseUrl;
  private ArrayList<String> photoUrls;

  // Entry point used by the storage permission callback to open the gallery.
  public static void openGalleryFor(CompanyShortNameActivity activity) {
    // Static so StoragePermissionCallback can reach the private openGallery.
    activity.openGallery();
  }

  /**
   * The position comes from the adapter's delete callback; both lists share order, so removing at
   * the same index drops the matching id and URL together.
   */
  private void removePhoto(int position) {
    tradeMarkImgIds.remove(position);
    photoUrls.remove(position);
    photoAdapter.updatePhotos(photoUrls);
  }

  /**
   * A null response is ignored; otherwise loading is shown and the uploaded file reference goes to
   * the presenter with type "auth".
   */
  private void onAuthFileUploaded(UploadFileBean response) {
    if (response != null) {
      showLoading();
      presenter.uploadImage(response.getFile(), "auth");
    }
  }

  /**
   * Same handling as onAuthFileUploaded, reached from the crop upload path instead of the camera
   * path.
   */
  private void onCropFileUploaded(UploadFileBean response) {
    if (response != null) {
      showLoading();
      presenter.uploadImage(response.getFile(), "auth");
    }
  }

  /**
   * Single-image pick with a camera entry, returned directly on selection and compressed by
   * LubanCompressEngine; the result arrives in onActivityResult under REQUEST_CODE_COMPRESS.
   */
  private void openGallery() {
    PictureSelector.create(this)
        .openGallery(SelectMimeType.ofImage())
        .setImageSpanCount(4)
        .setImageEngine(ImageEngineFactory.create())
        .setSelectionMode(SelectModeConfig.SINGLE)
        .isDirectReturnSingle(true)
        .isSelectZoomAnim(true)
        .isDisplayCamera(true)
        .setCompressEngine(new LubanCompressEngine(50))
        .forResult(REQUEST_CODE_COMPRESS);
  }

  private void cropSelectedImage(List<LocalMedia> result) {
    if (result == null || result.size() <= 0) {
      return;
    }

    // Prefers the compressed copy and falls back to the real path when the picker produced no
    // compressed file.
    String path =
        TextUtils.isEmpty(result.get(0).getCompressPath())
            ? result.get(0).getRealPath()
            : result.get(0).getCompressPath();
    isCompressedCopy = !TextUtils.isEmpty(result.get(0).getCompressPath());
    path = FileUtils.resolveContentPath(hostContext, path);
    compressedFile = new File(path);

    float aspectRatioX = 321;
    float aspectRatioY = 424;
    // The ratio comes from the "ep" upload rule's scale written as "width:height", so a scale of
    // "3:4" gives 3 and 4.
    try {
      String scale = DictCache.getUploadRule("ep").getScale();
      String[] wh = scale.split(":");
      aspectRatioX = Float.parseFloat(wh[0]);
      aspectRatioY = Float.parseFloat(wh[1]);
    } catch (Exception ex) {
      // Any failure lands here, whether a missing rule, no colon or a bad number. Only X is reset:
      // for "3:x", X was set to 3 and goes back to 321, while Y keeps 424 because its assignment
      // never ran.
      aspectRatioX = 321;
    }
    // 配置输出参数Bundle
    Bundle options = new Bundle();
    options.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX);
    options.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY);
    options.putParcelable("com.yalantis.ucrop.InputUri", Uri.fromFile(compressedFile));
    // The crop is written to a fixed CropImage.jpg in the cache dir, which the REQUEST_CODE_CROP
    // branch reads back.
    options.putParcelable(
        "com.yalantis.ucrop.OutputUri",
        Uri.fromFile(new File(CacheDirUtils.getCacheDir(hostContext), "CropImage.jpg")));
    // 调用图片裁剪页面
    ARouter.getInstance()
        .build("/app/CropActivity")
        .with(options)
        .navigation(this, REQUEST_CODE_CROP);
  }

  @Override
  public void initData() {
    // Four columns match the adapter's four cells; maxCount 4 hides the add cell once four images
    // are shown.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
    binding.authImageList.setLayoutManager(layoutManager);
    // initView adds to photoUrls and calls photoAdapter, so these must exist before initView runs.
    photoUrls = new ArrayList<>();
    photoAdapter = new AuthPhotoUpAdapter(this, photoUrls, 4);
    photoAdapter.setDeleteListener(this::removePhoto);
    photoAdapter.setItemClickListener(this);
    binding.authImageList.setHasFixedSize(true);
    binding.authImageList.setAdapter(photoAdapter);
  }

  @Override
  protected View getLayoutView() {
    binding = ActivityCompanyShortNameBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_company_short_name;
  }

  @Override
  public void initView() {
    companyName = getIntent().getStringExtra("companyName");
    shortName = getIntent().getStringExtra("shortName");
    if (!TextUtils.isEmpty(shortName)) binding.companyShortNameInput.setText(shortName);
    // Replaces the field initializer; falls back to an empty list when the caller passes no ids.
    tradeMarkImgIds = getIntent().getStringArrayListExtra("tradeMarkImgId");
    if (tradeMarkImgIds == null) tradeMarkImgIds = new ArrayList<>();
    token = (String) LoginCache.get("x-access-token", "");
    imageBaseUrl = ApiClient.getInstance().getAuthResUrl();

    // Builds display URLs in the same order as the ids, keeping both lists aligned; id "abc"
    // becomes the base URL + "abc?token=" + token.
    if (tradeMarkImgIds != null && tradeMarkImgIds.size() > 0) {
      for (int i = 0; i < tradeMarkImgIds.size(); i++) {
        String imgUrl = imageBaseUrl + tradeMarkImgIds.get(i) + "?token=" + token;
        photoUrls.add(imgUrl);
      }
      photoAdapter.updatePhotos(photoUrls);
    }

    String url = AdsConfig.AppUrls.getUrl("auth_penick");
    binding.shortNameHintWebView.loadUrl(url);
    binding.shortNameHintWebView.setWebViewClient(new BaseWebViewClient(url));
  }

  @Override
  public void initListener() {
    binding.shortNameTitleBackImage.setOnClickListener(this);
    binding.confirmButton.setOnClickListener(this);
  }

  @Override
  public void onUploadImgSuccess(UploadImgBean.UploadImgData uploadImgData) {
    // The id and the URL are appended together to keep the index alignment that removePhoto relies
    // on.
    String imgUrl = imageBaseUrl + uploadImgData.getId() + "?token=" + token;
    tradeMarkImgIds.add(uploadImgData.getId());
    photoUrls.add(imgUrl);
    photoAdapter.updatePhotos(photoUrls);
    // Deletes the picked compressed copy only above 50 KB (51200 bytes); the user's original is kept.
    if (isCompressedCopy && compressedFile.length() > 50 * 1024) {
      FileUtils.deleteFile(compressedFile.getAbsolutePath());
    }
  }

  @Override
  protected CompanyShortNamePresenter createPresenter() {
    return new CompanyShortNamePresenter(this, this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results from any request are ignored.
    if (resultCode != RESULT_OK) {
      return;
    }

    if (requestCode == REQUEST_CODE_STORAGE) {
      // Camera capture path: the captured file is uploaded directly, without cropping.
      String filePath = CameraPicker.getPath(data);
      File file = new File(filePath);

      ImageSelectHelper.upload(hostContext, file, "ep", bean -> onAuthFileUploaded(bean));
    } else if (requestCode == REQUEST_CODE_COMPRESS) {
      if (data == null) {
        return;
      }
      List<LocalMedia> result = PictureSelector.obtainSelectorList(data);
      cropSelectedImage(result);
    } else if (requestCode == REQUEST_CODE_CROP) {
      // Reads back the crop output from the path set in cropSelectedImage.
      File cropFile = new File(CacheDirUtils.getCacheDir(hostContext) + "/CropImage.jpg");
      ImageSelectHelper.upload(hostContext, cropFile, "ep", bean -> onCropFileUploaded(bean));
    }
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_confirm: {
        // Checks run in order: empty, then fewer than two characters, then, only when no image is
        // attached, whether every character appears in companyName.
        shortName = binding.companyShortNameInput.getText().toString().trim();
        if (TextUtils.isEmpty(shortName)) {
          showToast(getResources().getString(R.string.input_short_company_name));
          return;
        }
        if (shortName.length() < 2) {
          showToast(getResources().getString(R.string.input_company_name_enough));
          return;
        }

        if (tradeMarkImgIds.size() == 0) {

          // The check is per character, not a substring match: with companyName "ABCD Ltd", "DA"
          // passes although its order differs, while "AX" fails on X.
          char[] shortNameChars = shortName.toCharArray();
          // 判断公司简称是否包含在司全称内，包含才能通过
          for (int i = 0; i < shortNameChars.length; i++) {
            // 只要发现之中有一个字符不属于，则马上弹框抛出提示且不执行后续操作
            if (!companyName.contains(shortNameChars[i] + "")) {
              showToast(getResources().getString(R.string.company_short_name_contain));
              return;
            }
          }
        }

        // Returns the trimmed name and the current id list, sent even when it is empty.
        Intent data = new Intent();
        data.putExtra("shortName", shortName);
        data.putStringArrayListExtra("tradeMarkImgId", tradeMarkImgIds);
        setResult(RESULT_OK, data);
        finish();
      }
      break;
      case R.id.iv_short_name_title_back:
        {
          finish();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    // The tapped position is not used; any add-cell tap starts the permission, gallery, crop and
    // upload chain.
    LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "STORAGE", new StoragePermissionCallback(this));
  }
}
