/*
 * Lets the user write a title and an HTML body in a rich editor, add images, and go on to cover
 * design. initView reads limits from a cached rule and loads the release bean. From then on,
 * editor callbacks keep the cached HTML, the counts and the next-step colour current. Picked
 * images go either through a single crop or straight to parallel upload. Upload results are
 * collected by index in uploadedUrls and inserted into the editor only after every file has
 * reported. Next step validates the input, writes the title and HTML into contentBean and opens
 * cover design, whose result is handed straight back to this screen's caller.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.rich_edit;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.databinding.ActivityContentEditBinding;
import com.evriro.juzhenmeiti.network.bean.CoverTitleBean;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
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
import com.alibaba.android.arouter.launcher.ARouter;
import app.util2.FileUtils;
import app.util2.ImageSelectHelper;
import app.util2.LocationPermissionHelper;

import dialog2.ConfirmDialog2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import upload3.ImageUploadPresenter;
import upload3.TableEndPageView;

import keyboard.EditorTextListener;

import app.cover.CoverPresenter;
import app.cover.CoverTitleView;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * 富文本内容编辑界面
 */
@Route(path = "/app/ContentEditActivity")
public class ContentEditActivity extends BaseMultiplePresenterActivity
        implements EditorTextListener, TableEndPageView, CoverTitleView {

    /**
     * Request code for cover design; its successful result ends this screen.
     */
    private final int requestCoverDesign = 100;
    /**
     * Size in KB: the compress engine target.
     */
    private final int compressSizeLimit = 128; //图压缩上限
    /**
     * Request code for the crop screen started from onImagesSelected.
     */
    public final int requestClipImage = 11;

    private String content = ""; //正文html

    private int textLength; //正文字数
    private int titleLength; //标题字数
    private String originalContent = ""; //进入该activity之前的富文本内容，返回时用于判断是否有改动
    private int maxTextLength = 1000;// 富文本编辑长度
    private int maxImageCount = 6;// 富文本编辑图片上限
    /**
     * Shown as the editor placeholder; loadEditorRules may replace it before initView applies it.
     */
    private String tipInput = "请输入内容正文，文字不超过1000个字，图片限6张内"; //写作提示信息
    private int currentImageCount; // 当前富文本已有图片张数

    private ImageUploadPresenter uploadPresenter;// 图片上传P
    private CoverPresenter coverSelectPresenter;
    private ActivityContentEditBinding binding;

    private String title = "";// 标题
    private String originalTitle = ""; //进入该activity之前的标题

    private GetReleaseBean.GetReleaseData.ContentBean contentBean;
    private GetReleaseBean.GetReleaseData.ContentBean.BodyBean body;
    private List<UploadFileBean> uploadFiles;   //上传的图片

    /**
     * Keyed by each file's position in uploadFiles, so callbacks that arrive out of order still
     * map to the right image.
     */
    private HashMap<Integer, String> uploadedUrls;   // 上传的图片（循环上传时， 记录有序上传过的图片）

    private ArrayList<CoverTitleBean> coverTypes;

    private String templateType;

    private File clipFile;   //裁剪后生成的图片缓冲文件

    /**
     * Static entry used by the storage-permission callback in onClick.
     */
    public static void openGalleryFrom(ContentEditActivity activity) {
        activity.openGallery();
    }

    private void openGallery() {
        // The selection limit is the room left in the editor. With a limit of 6 and 2 images
        // already present, at most 4 can be picked.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageSpanCount(4)
                .setImageEngine(ImageEngineFactory.create())
                .isGif(true)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxImageCount - currentImageCount)
                .isSelectZoomAnim(true)
                .setCompressEngine(new LubanCompressEngine(compressSizeLimit))
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片添加
                uploadedUrls.clear();
                ArrayList<LocalMedia> localMedia = PictureSelector.obtainSelectorList(data);

                // The helper turns the picked media into upload beans and passes them to
                // onImagesSelected.
                ImageSelectHelper.INSTANCE.uploadFiles(hostContext, localMedia, "content",
                        files -> onImagesSelected(files));

            } else if (requestCode == requestClipImage) {
                //裁剪图片完毕，开始上传图片
                showLoading();
                // The cropped file is uploaded as index 0, so onImageUploaded treats it as the
                // single selected entry and a single result completes the batch.
                uploadPresenter.uploadImage(clipFile, "", 0);
            } else if (requestCode == requestCoverDesign) {
                // 设计封面回来的界面直接返回
                Intent intent = new Intent();
                intent.putExtra("contentBean", data.getSerializableExtra("contentBean"));
                // The cover-design result is passed up unchanged as this screen's result.
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /* 图片上传（多张） */
    private void uploadImages() {
        showLoading();
        // Each file starts its own upload with its list position as the index. No order of
        // completion is assumed.
        for (int index = 0; index < uploadFiles.size(); index++) {
            uploadPresenter.uploadImage(uploadFiles.get(index).getFile(), "", index);
        }
    }

    // 图片上传成功
    @Override
    public void onUploadSuccess(UploadImgBean.UploadImgData imgData, int index) {
        onImageUploaded(index, imgData.getId());
    }

    @Override
    public void onUploadFailed(String message, int index) {
        showToast(message);
        // A failure still records an entry, using an empty id, so the batch can complete; empty
        // ids are skipped when the images are inserted.
        onImageUploaded(index, "");
    }

    @Override
    public void onStateChanged(int textCount, int imgCount, String html) {
        // Editor callback: caches the latest image count, HTML and text count, then refreshes the
        // counter and the next-step colour.
        currentImageCount = imgCount;
        content = html;
        textLength = textCount;
        showEditorCounts();
        updateTitleCountColor();
    }

    /* 正文字数和图片数 */
    @SuppressLint("SetTextI18n")
    private void showEditorCounts() {
        // The body counter is drawn only while the body has focus; with focus on the title the
        // title counter is shown instead.
        if (binding.richEditor.isFocused()) {
            // 显示字数
            binding.tvTextCount.setVisibility(View.VISIBLE);
            binding.rlContentBottom.setVisibility(View.VISIBLE);
            binding.tvTextCount.setText("文字 " + textLength + "/" + maxTextLength + "  "
                    + "图片 " + currentImageCount + "/" + maxImageCount);
            // Red marks text over the limit, for example 1001 of 1000.
            if (textLength > maxTextLength) {
                binding.tvTextCount.setTextColor(Color.parseColor("#FF0000"));
            } else {
                binding.tvTextCount.setTextColor(Color.parseColor("#717171"));
            }
        }

    }

    @Override
    public void onInserted(String old, String newT) {
    }

    @Override
    public void onFailed(String tips) {
        showToast(tips);
    }

    /**
     * Caches the title and its length and switches the counter to the title view. Also called from
     * onNextStepClicked with the editor's current title.
     */
    public void onTitleChanged(String newTitle) {
        title = newTitle;
        titleLength = newTitle.length();
        showTitleCounts();
        updateTitleCountColor();
    }

    /* 标题字数 */
    @SuppressLint("SetTextI18n")
    private void showTitleCounts() {
        binding.tvTextCount.setVisibility(View.VISIBLE);
        binding.rlContentBottom.setVisibility(View.GONE);
        // The title limit of 39 is fixed here and does not come from the rule.
        binding.tvTextCount.setText("文字 " + titleLength + "/39");
        if (titleLength > 39) {
            binding.tvTextCount.setTextColor(Color.parseColor("#FF0000"));
        } else {
            binding.tvTextCount.setTextColor(Color.parseColor("#717171"));
        }
    }

    /**
     * 封装下一步校验
     */
    private String validateContent() {

        if (TextUtils.isEmpty(title)) {
            return "请输入标题";
        } else if (title.length() < 5) {
            return "标题至少5个字";
        } else if (title.length() > 39) {
            return "标题为5~39个字符";
        }
        // Each removal is tested on its own, so the body counts as empty only when it holds
        // nothing but "<br>" tokens and whitespace, or nothing but "&nbsp;" tokens and whitespace.
        // For example, "<br>&nbsp;" passes.
        if (TextUtils.isEmpty(content)
                || content.replaceAll("<br>", "").trim().equals("")
                || content.replaceAll("&nbsp;", "").trim().equals("")) {
            return "请填写内容正文";
        }

        if (textLength > maxTextLength) {
            return "内容正文不超过" + maxTextLength + "个字";
        }
        return "";
    }


    @Override
    protected View getLayoutView() {
        binding = ActivityContentEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content_edit;
    }


    /**
     * 封面类型获取成功
     *
     * @param coverTitleBeans coverTitleBeans
     */
    @Override
    public void showCoverTitles(@Nullable ArrayList<CoverTitleBean> coverTitleBeans) {
        coverTypes = coverTitleBeans;
    }

    @Override
    public void hideProgress() {
        // Instead of hiding anything, this shows the no-message view.
        binding.noMessage.getRoot().setVisibility(View.VISIBLE);
    }


    /**
     * 确认退出界面
     */
    public void confirmDiscardEdit() {
        // Cancel only closes the dialog; confirm closes it and ends the screen without saving.
        ConfirmDialog2 dialog = new ConfirmDialog2(hostContext);
        dialog.setMessage("确定放弃当前编辑内容吗？")
                .setStyle(1)
                .setButtonCount(2)
                .setButtonTexts("取消", "确定")
                .setButtonsVisible(true)
                .show();
        dialog.setOnButtonClickListeners(() -> {
            dialog.dismiss();
        }, () -> dismissAndFinish(dialog));
    }

    private void dismissAndFinish(ConfirmDialog2 dialog) {
        dialog.dismiss();
        this.finish();
    }

    //封装图片上传回调
    private void onImageUploaded(int index, String url) {
        // Called once per file, on success or failure. Insertion waits until the number of
        // recorded indexes equals the number of files.
        uploadedUrls.put(index, url);

        // Only files in the app's cache, the local compressed copies, are deleted after upload;
        // the user's own files are kept.
        File uploaded = uploadFiles.get(index).getFile();
        if (FileUtils.isAppCacheFile(this, uploaded)) {
            FileUtils.deleteFile(uploaded.getAbsolutePath());
        }
        if (uploadedUrls.size() == uploadFiles.size()) {
            dismissLoading();
            // The TreeMap orders results by index, so images go in the order they were selected.
            // If uploads finish as 2, 0, 1, they are still inserted as 0, 1, 2.
            TreeMap<Integer, String> resultMap = new TreeMap<>();
            resultMap.putAll(uploadedUrls);
            String resUrl = ApiClient.getInstance().getResUrl();
            JSONArray array = new JSONArray();
            for (String id : resultMap.values()) {
                if (!TextUtils.isEmpty(id)) {
                    // 添加json数组
                    JSONObject object = new JSONObject();
                    // Each entry carries the full URL, built from the API resource base and the
                    // id, along with the bare id.
                    object.put("url", resUrl + id);
                    object.put("id", id);
                    array.add(object);
                }
            }
            binding.richEditor.insertImages(array.toJSONString());
        }
    }

    private void loadEditorRules() {
        // When the "editor_place" rule is cached, it replaces all three defaults; when it is not,
        // 1000 characters, 6 images and the built-in tip stay in effect.
        RulesBean rulesBean = DictCache.getRule("editor_place");
        if (rulesBean != null) {
            maxTextLength = rulesBean.getTxt_max();
            maxImageCount = rulesBean.getTxt_img();
            tipInput = rulesBean.getTip_input();
        }
    }

    @Override
    public void initView() {
        templateType = getIntent().getStringExtra("templateType");
        // Rules are loaded before setPlaceholder below, so the placeholder shows the rule's tip.
        loadEditorRules();
        uploadFiles = new ArrayList<>();
        uploadedUrls = new HashMap<>();
        // This screen is registered as the text-change listener for both the menu view and the
        // editor, so onStateChanged and onFailed come back here.
        binding.richEditor.setEditorFontSize(18);
        binding.richEditor.setEditorFontColor("#151518");
        binding.editorOpMenuView.setOnTextChangeListener(this);
        binding.richEditor.setOnTextChangeListener(this);
        binding.richEditor.setPlaceholder(tipInput);
        binding.richEditor.setPadding(17, 0, 17, 0);
        binding.richEditor.setTitlePadding(0, 20, 0, 14);
        binding.richEditor.setTitlePlaceholder("请输入标题（5~39个字符）", 39);
        binding.richEditor.setTitleFontSize(22);
        binding.richEditor.setOnEditorFocusListener(this::onEditorFocusChanged);
        binding.editorOpMenuView.setRichEditor(binding.richEditor);

        contentBean = (GetReleaseBean.GetReleaseData.ContentBean)
                getIntent().getSerializableExtra("contentBody");

        // A missing extra is replaced by a new bean, so the code below always has a bean to work
        // on.
        if (contentBean == null) {
            contentBean = new GetReleaseBean.GetReleaseData.ContentBean();
        }
        // The lines below read the body's content and the title's length without null checks, so
        // both must be present.
        body = contentBean.getBody();

        content = body.getContent();
        // Copies taken on entry, used later by handleBackPress to tell whether anything changed.
        originalContent = body.getContent();

        originalTitle = contentBean.getTitle();
        title = contentBean.getTitle();
        titleLength = originalTitle.length();
        if (!TextUtils.isEmpty(content)) {
            binding.richEditor.setHtml(content);
        }
        binding.richEditor.setTitle(contentBean.getTitle());
        // The template type from the intent is written into the bean that is later sent to cover
        // design.
        contentBean.setTemplate(templateType);
        updateTitleCountColor();
        showLoading();
        // Uses the presenter created in getPresenters, so that method must already have run. The
        // result arrives in showCoverTitles.
        coverSelectPresenter.loadCovers();
    }

    private void onEditorFocusChanged(Boolean isFocus) {
        // The Boolean from the editor is unboxed here.
        if (isFocus) {
            showEditorCounts();
        } else {
            showTitleCounts();
        }
    }

    /**
     * Despite its name, this colours the next-step button: blue when validateContent finds no
     * problem, grey otherwise.
     */
    private void updateTitleCountColor() {
        if (TextUtils.isEmpty(validateContent())) {
            binding.tvContentEditNextStep.setTextColor(Color.parseColor("#4694FF"));
        } else {
            binding.tvContentEditNextStep.setTextColor(Color.parseColor("#A4A4A4"));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_content_edit_back) {
            onBackPressed();
        } else if (id == R.id.iv_content_picture) {
            // The picker opens only after the storage permission group is granted, and only while
            // there is room for another image.
            if (currentImageCount < maxImageCount) {
                LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "STORAGE", () -> openGalleryFrom(this));
            } else {
                showToast("最多上传" + maxImageCount + "张图片");
            }
        } else if (id == R.id.tv_content_edit_next_step) {
            // The editor returns its title and HTML asynchronously; the check and navigation
            // happen in the callback.
            binding.richEditor.getTitleAndHtml((editTitle, html) -> onNextStepClicked(editTitle, html));
        }
    }

    @Override
    public void onBackPressed() {
        // The parent back handling is not called; the screen closes only through handleBackPress.
        binding.richEditor.getTitleAndHtml((editTitle, html) -> handleBackPress(editTitle, html));
    }

    private void handleBackPress(String editTitle, String html) {
        // Compares the cached title field and the freshly read HTML against the values captured in
        // initView. Any difference asks for confirmation before leaving.
        if (originalTitle.equals(title) && originalContent.equals(html)) {
            finish();
        } else {
            confirmDiscardEdit();
        }
    }

    @Override
    public void initListener() {
        binding.ivContentEditBack.setOnClickListener(this);
        binding.tvContentEditNextStep.setOnClickListener(this);
        binding.ivContentPicture.setOnClickListener(this);
    }

    @Override
    public List<? extends BasePresenter> getPresenters() {
        // The upload presenter and cover presenter are kept in fields because other methods call
        // them directly.
        List<BasePresenter> list = new ArrayList<>();
        uploadPresenter = new ImageUploadPresenter();
        coverSelectPresenter = new CoverPresenter();
        list.add(uploadPresenter);
        list.add(coverSelectPresenter);
        return list;
    }

    private void onImagesSelected(ArrayList<UploadFileBean> beans) {
        uploadFiles = beans;
        // Exactly one non-GIF image goes to the crop screen first. A single GIF skips the crop and
        // is uploaded as it is.
        if (uploadFiles.size() == 1) {
            if (!uploadFiles.get(0).isGif()) {
                //裁剪单张图片
                clipFile = new File(getExternalCacheDir(), "imageClip.jpg");
                Intent clipIntent = new Intent(hostContext, IMGEditActivity.class);
                clipIntent.putExtra("IS_RESIZABLE", false);
                clipIntent.putExtra("IMAGE_URI", Uri.fromFile(uploadFiles.get(0).getFile()));
                clipIntent.putExtra("IMAGE_SAVE_PATH", clipFile.getAbsolutePath());
                startActivityForResult(clipIntent, requestClipImage);
                return;
            }
        } else if (uploadFiles.size() <= 1) {
            return;
        }
        uploadImages();
    }

    private void onNextStepClicked(String editTitle, String html) {
        // The fresh title and HTML replace the cached ones before validation.
        onTitleChanged(editTitle);
        content = html; 
        String validation = validateContent();
        if (!TextUtils.isEmpty(validation)) {
            showToast(validation);  
            return;
        }

        // The validated HTML and title are written into the bean only after every check has
        // passed, so a failed check leaves the bean unchanged.
        body.setContent(content);
        contentBean.setTitle(title);
        // The cover design result returns through requestCoverDesign in onActivityResult, which
        // ends this screen.
        ARouter.getInstance().build("/app/CoverDesignActivity")
                .withSerializable("coverLimits", getIntent().getSerializableExtra("coverLimits"))
                .withSerializable("contentBody", contentBean)
                .withParcelableArrayList("coverTypes",coverTypes)
                .withString("templateType", templateType)
                .navigation(this, requestCoverDesign);
    }
}
