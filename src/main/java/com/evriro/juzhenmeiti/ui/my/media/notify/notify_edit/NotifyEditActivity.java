/*
 * Screen for writing or editing a media notice made of a title, a rich-text body and an optional
 * cover, which sends the result to the presenter for creation. Intent extras seed the ids and,
 * when a notice detail is passed, the original title, body and cover, which are kept to detect
 * unsaved edits on back. Picked gallery images are converted by ImageSelectHelper and then either
 * cropped first (a single non-GIF) or uploaded together. The presenter reports each upload back by
 * index, and once every index has reported, the images are inserted into the editor in order.
 * Publishing and leaving both read the editor's contents through an asynchronous callback before
 * acting.
 */
package com.evriro.juzhenmeiti.ui.my.media.notify.notify_edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityNotifyEditBinding;
import com.evriro.juzhenmeiti.network.bean.CreateMediaNotifyData;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailInfo;
import com.evriro.juzhenmeiti.network.bean.RulesBean;
import com.evriro.juzhenmeiti.network.bean.UploadFileBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;
import com.evriro.juzhenmeiti.widget.image_crop.IMGEditActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;

import app.api.ApiClient;
import app.config.DictCache;
import app.media2.ImageEngineFactory;
import app.media2.LubanCompressEngine;
import app.medianotify.MediaNotifyPresenter;
import app.medianotify.MediaNotifyView;
import app.medianotify.NotifyEditListener;
import app.util2.FileUtils;
import app.util2.ImageSelectHelper;
import app.util2.JsonHelper;
import app.util2.KeyboardListener;
import app.util2.LocationPermissionHelper;

import dialog2.ConfirmDialog2;

import keyboard.EditorTextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

// 编辑媒体公告页面
@Route(path = "/app/NotifyEditActivity")
public class NotifyEditActivity extends BaseActivity<MediaNotifyPresenter>
        implements EditorTextListener, MediaNotifyView, TextView.OnEditorActionListener {

  /**
   * Set in getLayoutView; every view below is reached through it.
   */
  private ActivityNotifyEditBinding binding;
  // 图片压缩大小（KB）
  private final int compressMaxKb = 128;

  // 文字长度、图片数量
  private int textLength;
  private int imageCount;

  // 传递过来的参数
  private String mediaId;
  private String mediaName;

  private List<UploadFileBean> selectedFiles; // 选中的图片
  /**
   * Maps each selected image's index to its uploaded id, or to "" when that upload failed, so
   * failures still count toward finishing the batch.
   */
  private HashMap<Integer, String> uploadedIds;
  /**
   * Compared in onActivityResult to tell the crop editor's result apart from the cover picker's.
   */
  public final int cropRequestCode = 11;
  public final int coverRequestCode = 111;
  /**
   * Output path handed to the crop screen; the cropped file is uploaded from here.
   */
  private File imageFile;
  /**
   * Passed unchanged to createNotify when publishing.
   */
  private String notifyId;
  /**
   * Body html from the passed-in detail, used only by onBackConfirmed to spot changes.
   */
  private String content;
  private String coverId;
  private int titleLength;
  private String originalTitle;
  private String originalCover;
  /**
   * Defaults that loadRules replaces when an "editor_ads" rule is cached.
   */
  private int maxTextLength = 1000;
  private int maxImageCount = 6;
  private String placeholderText = "请输入内容正文，文字不超过1000个字，图片限6张内";

  @Override
  protected View getLayoutView() {
    binding = ActivityNotifyEditBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_notify_edit;
  }

  @Override
  public void initView() {
    mediaId = getIntent().getStringExtra("mediaId");
    mediaName = getIntent().getStringExtra("mediaName");
    notifyId = getIntent().getStringExtra("notifyId");
    MediaNotifyDetailInfo info = getIntent().getParcelableExtra("notifyDeatil");
    // Runs before setPlaceholder below so a cached rule's tip text becomes the placeholder.
    loadRules();
    selectedFiles = new ArrayList<>();
    uploadedIds = new HashMap<>();
    binding.richEditor.setEditorFontSize(18);
    binding.richEditor.setEditorFontColor("#151518");
    // 监听编辑器文字与图片数量的变化
    binding.editorOpMenuView.setOnTextChangeListener(this);
    // 设置编辑器内边距
    binding.richEditor.setPadding(16, 10, 16, 10);
    binding.richEditor.setPlaceholder(placeholderText);
    // Title and body share the one textCount view: the title shows its own counter and hides the
    // bottom bar, and losing focus switches back to the body's text and image counts.
    binding.notifyTitle.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        updateTitleCounter();
        binding.contentBottom.setVisibility(View.GONE);
        binding.richEditor.clearEditorFocus();
      } else {
        updateTextCounter();
        binding.contentBottom.setVisibility(View.VISIBLE);
      }
    });
    // The bar is shown only when the title lacks focus, so it does not undo the title's hiding.
    binding.richEditor.setOnEditorFocusListener(isFocus -> {
      if (!binding.notifyTitle.hasFocus()) {
        binding.contentBottom.setVisibility(View.VISIBLE);
      }
    });
    // 编辑器上相关操作菜单栏
    binding.editorOpMenuView.setRichEditor(binding.richEditor);

    // A passed detail means an existing notice is being edited; both the current and original
    // cover are set from the first cover entry.
    if (info != null) {
      try {
        content = info.getContent();
        originalTitle = info.getTitle();
        if (info.getCover() != null && info.getCover().size() > 0) {
          coverId = info.getCover().get(0);
          originalCover = coverId;
        }
        if (!TextUtils.isEmpty(coverId)) {
          binding.notifyCover.setImageResource(R.mipmap.have_cover);
        } else {
          binding.notifyCover.setImageResource(R.mipmap.notify_cover);
        }
        binding.notifyTitle.setText(info.getTitle());
        binding.richEditor.setHtml(info.getContent());
      } catch (Exception ignored) {
        showToast("数据异常");
      }
    }
  }

  @Override
  public void initListener() {
    binding.myMediaBack.setOnClickListener(this);
    binding.release.setOnClickListener(this);
    binding.contentPicture.setOnClickListener(this);
    binding.notifyCover.setOnClickListener(this);
    binding.notifyTitle.setOnEditorActionListener(this);
    binding.notifyTitle.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Counts every character, including surrounding spaces that submitNotify trims away.
        titleLength = s.toString().length();
        updateTitleCounter();
      }
    });
    KeyboardListener.observe(this, new KeyboardListener.KeyboardCallback() {
      @Override
      public void onKeyboardShown(int keyboardHeightPx) {
        binding.richEditor.onKeyboardShown();
      }

      @Override
      public void onKeyboardHidden(int keyboardHeightPx) {
        binding.richEditor.onKeyboardHidden();
      }
    });
  }

  @Override
  protected MediaNotifyPresenter createPresenter() {
    return new MediaNotifyPresenter(this, this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // The request code matches forResult in openGallery; a new selection resets both the
      // file list and the upload results keyed by index.
      if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        selectedFiles.clear();
        uploadedIds.clear();
        ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
        // 将选中的图片转换为待上传文件
        ImageSelectHelper.INSTANCE.uploadFiles(hostContext, selectList, "content", this::onImagesSelected);
      } else if (requestCode == cropRequestCode) {
        // A crop is only started for a one-image selection, so index 0 matches the single entry in
        // selectedFiles and this upload alone completes the batch.
        showLoading();
        presenter.uploadImage(imageFile, "", 0);
      } else if (requestCode == coverRequestCode) {
        // The cover picker returns the chosen id; an empty id restores the no-cover icon.
        coverId = data.getStringExtra("coverId");
        if (!TextUtils.isEmpty(coverId)) {
          binding.notifyCover.setImageResource(R.mipmap.have_cover);
        } else {
          binding.notifyCover.setImageResource(R.mipmap.notify_cover);
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The editor hands over its text and html through the callback, so the decision to leave is
    // made in onBackConfirmed.
    binding.richEditor.getContent(this::onBackConfirmed);
  }

  // switch 中使用资源 id
  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_content_picture:
        // The picture button is blocked once imageCount reaches the limit, so openGallery always
        // gets a positive maximum selection.
        if (imageCount >= maxImageCount) {
          showToast("最多上传" + maxImageCount + "张图片");
          return;
        }
        // The permission listener receives this activity; openGalleryFromActivity below is its
        // public way to start the picker.
        LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "STORAGE", new NotifyEditListener(this));
        break;
      case R.id.iv_notify_cover:
        ARouter.getInstance().build("/app/NotifyCoverActivity")
                .withString("coverId", coverId)
                .navigation(this, coverRequestCode);
        break;
      case R.id.tv_release:
        binding.richEditor.getContent(this::submitNotify);
        break;
      case R.id.iv_my_media_back:
        onBackPressed();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Any IME action on the title moves focus into the body; returning true consumes the action.
    binding.richEditor.focusEditor();
    return true;
  }

  // 更新文字数量
  @SuppressLint("SetTextI18n")
  private void updateTextCounter() {
    binding.textCount.setVisibility(View.VISIBLE);
    binding.textCount.setText(
            "文字 " + textLength + "/" + maxTextLength + "  图片 " + imageCount + "/" + maxImageCount);
    // Only a count above the limit turns red; reaching it exactly stays grey.
    if (textLength > maxTextLength) {
      binding.textCount.setTextColor(Color.parseColor("#FF0000"));
    } else {
      binding.textCount.setTextColor(Color.parseColor("#717171"));
    }
  }

  // 更新标题文字数量
  @SuppressLint("SetTextI18n")
  private void updateTitleCounter() {
    binding.textCount.setVisibility(View.VISIBLE);
    // The title limit of 38 is fixed here and never loaded from rules; the colour stays grey even
    // past it.
    binding.textCount.setText("文字 " + titleLength + "/" + 38);
    binding.textCount.setTextColor(Color.parseColor("#717171"));
  }

  @Override
  public void onStateChanged(int textLength, int imageCount, String text) {
    this.imageCount = imageCount;
    this.textLength = textLength;
    updateTextCounter();
  }

  @Override
  public void onFailed(String text) {

  }

  @Override
  public void showUploadResult(UploadImgBean.UploadImgData data, int index) {
    onImageUploaded(index, data.getId());
  }

  @Override
  public void showUploadError(String error, int index) {
    showToast(error);
    // Storing "" keeps the failed index in the count so the batch can still finish.
    onImageUploaded(index, "");
  }

  @Override
  public void onInserted(String mediaId, String id) {

  }

  @Override
  public void showCreateResult(CreateMediaNotifyData data) {
    // CLEAR_TOP returns to an existing list screen and removes the screens above it, including
    // this one.
    ARouter.getInstance().build("/app/MediaNotifyListActivity")
            .withString("mediaId", mediaId)
            .withString("mediaName", mediaName)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation();
  }

  private void submitNotify(String text, String html) {
    String title = binding.notifyTitle.getText().toString().trim();
    if (TextUtils.isEmpty(title)) {
      showToast("请输入标题");
      return;
    }
    // A body made only of line breaks, such as "<br><br>", reduces to "" and is rejected.
    if (TextUtils.isEmpty(html) || html.trim().replaceAll("<br>", "").equals("")) {
      showToast("请填写内容正文");
      return;
    }
    // textLength is the value last reported by onStateChanged.
    if (textLength > maxTextLength) {
      showToast("内容正文不超过" + maxTextLength + "个字");
      return;
    }
    showLoading();
    // The true argument makes fastjson keep keys in insertion order.
    JSONObject jsonObject = new JSONObject(true);
    jsonObject.put("content", html);
    int coverType;
    // With no cover the "cover" key is omitted and cover_type is 0; otherwise a one-element list
    // is sent with cover_type 1.
    if (TextUtils.isEmpty(coverId)) {
      coverType = 0;
    } else {
      List<String> coverIdList = new ArrayList<>();
      coverIdList.add(coverId);
      jsonObject.put("cover", coverIdList);
      coverType = 1;
    }
    jsonObject.put("cover_type", coverType);
    jsonObject.put("place", mediaId);
    jsonObject.put("timestamp", System.currentTimeMillis());
    jsonObject.put("title", title);
    showLoading();
    presenter.createNotify(notifyId, JsonHelper.toSortedJson(jsonObject));
  }

  // 单张图片上传结束（成功或失败）后的处理逻辑
  private void onImageUploaded(int index, String id) {
    // Keyed by index, so a repeated callback for the same image does not raise the count.
    uploadedIds.put(index, id);

    File selectedFile = selectedFiles.get(index).getFile();
    long fileSize = selectedFile.length();
    // 文件超过 128KB 时删除该文件; only the app's own cached copies, never the user's original
    if (fileSize > compressMaxKb * 1024 && FileUtils.isAppCacheFile(this, selectedFile)) {
      FileUtils.deleteFile(selectedFiles.get(index).getFile().getAbsolutePath());
    }
    // Completion is judged by count alone: with three images, the third callback to arrive,
    // whatever its index, triggers insertion.
    if (uploadedIds.size() == selectedFiles.size()) {
      dismissLoading();
      // 使用 TreeMap 按图片序号排序
      TreeMap<Integer, String> sortedMap = new TreeMap<>(uploadedIds);

      String resUrl = ApiClient.getInstance().getResUrl();

      JSONArray jsonArray = new JSONArray();
      // 将上传成功的图片 id 转换为 JSON 数据
      for (String value : sortedMap.values()) {
        if (!TextUtils.isEmpty(value)) {
          JSONObject jsonObject = new JSONObject();
          jsonObject.put("url", resUrl + value);
          jsonObject.put("id", value);
          jsonArray.add(jsonObject);
        }
      }
      String json = jsonArray.toJSONString();
      // 将上传成功的图片插入编辑器
      binding.richEditor.insertImages(json);
    }
  }

  private void uploadSelectedImages() {
    showLoading();
    // 使用循环上传所有选中的图片
    for (int i = 0; i < selectedFiles.size(); i++) {
      // Each upload carries its position so results arriving out of order can be matched back.
      presenter.uploadImage(selectedFiles.get(i).getFile(), "", i);
    }
  }

  private void onImagesSelected(ArrayList<UploadFileBean> result) {
    // Replaces the list cleared in onActivityResult; later uploads index into this one.
    selectedFiles = result;

    // An empty result matches neither branch, so nothing is uploaded.
    if (selectedFiles.size() == 1 && !selectedFiles.get(0).isGif()) {
      // 如果只选择了一张非GIF的图片，则先进行裁剪，在回调中处理上传逻辑
      imageFile = new File(getExternalCacheDir(), "imageClip.jpg");
      Intent intent = new Intent(hostContext, IMGEditActivity.class);
      intent.putExtra("IS_RESIZABLE", false);
      intent.putExtra("IMAGE_URI", Uri.fromFile(selectedFiles.get(0).getFile()));
      intent.putExtra("IMAGE_SAVE_PATH", imageFile.getAbsolutePath());
      startActivityForResult(intent, cropRequestCode);
    } else if (selectedFiles.size() >= 1) {
      // 如果选择了多张图片或者GIF图片，则触发图片上传
      uploadSelectedImages();
    }
  }

  private void loadRules() {
    RulesBean rulesBean = DictCache.getRule("editor_ads");
    if (rulesBean != null) {
      maxTextLength = rulesBean.getTxt_max();
      maxImageCount = rulesBean.getTxt_img();
      placeholderText = rulesBean.getTip_input();
    }
  }

  private void onBackConfirmed(String text, String html) {
    String title = binding.notifyTitle.getText().toString().trim();
    // With no passed detail, originalTitle and content stay null while the title is a string, so
    // the check fails and the discard dialog always appears.
    if (TextUtils.equals(originalTitle, title) && TextUtils.equals(content, html)
            && TextUtils.equals(originalCover, coverId)) {
      finish();
    } else {
      showDiscardDialog();
    }
  }

  public void showDiscardDialog() {
    ConfirmDialog2 dialog = new ConfirmDialog2(this);
    dialog.setMessage("确定放弃当前编辑内容吗？").setMessageStyle(1).setButtonCount(2).setButtonTexts("取消", "确定")
            .setButtonTextColors(Color.parseColor("#151518"), Color.parseColor("#151518")).show();
    // The first button only closes the dialog; the second closes it and leaves the screen.
    dialog.setButtonListeners(
            dialog::dismiss,
            () -> finishOnDiscard(dialog));
  }

  /**
   * Gives outside helpers a way to start the private gallery picker.
   */
  public static void openGalleryFromActivity(NotifyEditActivity activity) {
    activity.openGallery();
  }

  private void openGallery() {
    // Selection is capped at the remaining slots, e.g. a limit of 6 with 4 images already in the
    // body allows 2 more; GIFs are allowed and the rest compressed toward compressMaxKb.
    PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageSpanCount(4)
            .setImageEngine(ImageEngineFactory.create())
            .isGif(true)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxImageCount - imageCount)
            .isSelectZoomAnim(true)
            .setCompressEngine(new LubanCompressEngine(compressMaxKb))
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  private void finishOnDiscard(ConfirmDialog2 dialog) {
    dialog.dismiss();
    finish();
  }
}
