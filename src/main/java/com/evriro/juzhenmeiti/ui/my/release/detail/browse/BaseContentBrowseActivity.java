/*
 * Abstract preview screen for a released content item. getLayoutId first reads the content bean
 * from the "contentBody" extra, and initView relies on that. initView sets the go button's label
 * and color from cached tips and the body's extra JSON. It then calls the subclass's loadContent
 * and, except on the ad subclass, fills the WebView by template: "0" builds HTML with an author
 * header, "8" loads through a rich-edit JS bridge, and every other template except "6" loads the
 * content as a URL. A long press on an image asks which QR action to take, then storage
 * permission, then shares or saves the image.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.browse;

import app.dialog.ImageShareDialog;
import app.dialog.CoverDialog;
import app.dialog.CustomRegisterDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.network.bean.AuthorBean;
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData;
import com.evriro.juzhenmeiti.network.bean.EditorBean;
import com.evriro.juzhenmeiti.network.bean.EventGetTable;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;
import com.evriro.juzhenmeiti.widget.NoScrollWebView;

import app.config.AdsConfig;
import app.config.DictCache;
import app.config.LoginCache;

import app.util2.JsonHelper;
import app.util2.CommonUtils;
import app.util2.LocationPermissionHelper;
import app.lifecycle.ActionListener;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import app.util2.WebViewUtils;

import java.util.Date;

import app.jsbridge.RichEditHandler;

import app.api.ApiClient;

import app.scan.ScanHandler;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import com.tencent.tauth.Tencent;

import listener.QqShareListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import contentbrowse.ContentBrowsePresenter;
import contentbrowse.ContentBrowseView;

public abstract class BaseContentBrowseActivity extends BaseActivity<ContentBrowsePresenter> implements ContentBrowseView {

    protected GetReleaseBean.GetReleaseData.ContentBean contentBean;
    protected NoScrollWebView webView;
    protected TextView coverView;
    protected TextView goButton;
    private String imageUrl;

    /**
     * Chosen in the QR action callback; true means share the long-pressed image, false means save
     * it.
     */
    private boolean isSendMode;
    protected RichEditHandler richEditHandler;
    /**
     * Parsed from the body's extra string; stays null when extra is empty or parsing fails, and
     * hasAppLinks then returns false.
     */
    private JSONObject appInfo;
    private String goTips;


    @Override
    public void initData() {
        goButton = findViewById(R.id.tv_shop_around);
        coverView = findViewById(R.id.tv_cover_view);
    }

    @Override
    public void showRegisterDialog(@Nullable TableCollectionData state, @Nullable String collectionId) {
        CustomRegisterDialog dialog = new CustomRegisterDialog(this, state, collectionId, "", 1, null);
        dialog.show();
    }


    @Override
    public void onRegisterResult(CustomRegisterData data, @Nullable String collectionId, @Nullable TableCollectionData tableState) {

    }

    @Override
    public void onRegisterFinish(@Nullable CustomRegisterData tableCustomData) {

    }

    @Override
    public void onTableSelected(@Nullable String tid, @Nullable TableCollectionData tableState) {

    }

    @Override
    protected int getLayoutId() {
        // Read here, before the layout is set, so contentBean is ready by the time initView runs.
        contentBean = (GetReleaseBean.GetReleaseData.ContentBean) getIntent().getSerializableExtra("contentBody");
        return getBrowseLayoutId();
    }

    @Override
    public void onError(@Nullable String message) {
    }

    /**
     * 加载链接
     *
     * @param content
     */
    public void loadUrlContent(String content) {
        WebViewUtils.initWebView(hostContext, webView, true);
        webView.loadUrl(content);
    }

    /**
     * Needs goButton and coverView from initData, plus webView from the subclass, before it runs.
     */
    @Override
    public void initView() {
        try {

            // Default label and tip come from the dictionary cache; a non-empty btn_lable in the
            // body replaces the label.
            goButton.setText(DictCache.getTip("go_btn"));
            goTips = DictCache.getTip("go_btn_tips");
            if (!TextUtils.isEmpty(contentBean.getBody().getBtn_lable())) {
                goButton.setText(contentBean.getBody().getBtn_lable());
            }
            if (!TextUtils.isEmpty(contentBean.getBody().getExtra())) {
                appInfo = new JSONObject(contentBean.getBody().getExtra());
                if (hasAppLinks()) {
                    goButton.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6);
                } else {
                    goButton.setBackgroundResource(R.drawable.shape_solid_b7_corner_5);
                }
            } else {
                goButton.setBackgroundResource(R.drawable.shape_solid_b7_corner_5);
            }
        } catch (Exception e) {
            goButton.setBackgroundResource(R.drawable.shape_solid_b7_corner_5);
        }

        if (contentBean != null) {
            // Runs before any loading below, so a subclass can attach its WebView clients before
            // the first page load starts.
            loadContent();
            if (!isAdvActivity()) {
                if ("0".equals(contentBean.getTemplate())) {
                    String logoResUrl = ApiClient.getInstance().getLogoResUrl();
                    //放入页面头部图片和昵称
                    String logo;
                    String nickName;
                    int authState;
                    AuthorBean author = contentBean.getAuthor();
                    // If the author is missing, or has an empty nickname or logo, the header uses
                    // the logged-in user's cached logo, nickname and auth state, with defaults of
                    // empty, "无昵称" and 0.
                    if (author == null || TextUtils.isEmpty(author.getNick_name()) || TextUtils.isEmpty(author.getLogo())) {
                        logo = (String) LoginCache.get("logo", "");
                        nickName = (String) LoginCache.get("nick_name", "无昵称");
                        authState = (int) LoginCache.get("auth_state", 0);
                    } else {
                        logo = author.getLogo();
                        nickName = author.getNick_name();
                        authState = author.getAuth_state();
                    }
                    long releaseTime = contentBean.getReleaseTime();
                    // A release time of 0 is shown as the current time.
                    if (releaseTime == 0) {
                        releaseTime = System.currentTimeMillis();
                    }
                    Date date = CommonUtils.normalizeDate(releaseTime);
                    String content = contentBean.getBody().getContent();
                    WebViewUtils.initWebView(hostContext, webView, false);
                    // HTML is built locally and loaded with a null base URL, with the logo
                    // resolved against the API's logo resource URL.
                    webView.loadDataWithBaseURL(null, WebViewUtils.buildHtml(hostContext, ImageLoader.resolveImageUrl(logo, logoResUrl), nickName, CommonUtils.formatRelativeDay(date), contentBean.getTitle(), content, 0, authState), "text/html", "utf-8", null);
                } else if ("8".equals(contentBean.getTemplate())) {
                    //RichEdit加载
                    richEditHandler = new RichEditHandler(webView);
                    WebViewUtils.addJsBridge(webView, richEditHandler);
                    // Format 2 loads the content as a URL. Format 3 loads the poster editor page,
                    // whose content is pushed later through initRichContent. Other formats load
                    // nothing here.
                    if (contentBean.getBody().getFmt() == 2) webView.loadUrl(contentBean.getBody().getContent());
                    else if (contentBean.getBody().getFmt() == 3) {
                        String posterUrl = "https://editor.example/poster/";
                        // The preview URL from the "editor" entry of the app URL config replaces
                        // the default poster URL only when every level down to preview is
                        // non-null.
                        EditorBean editorBean = JsonUtils.fromJson(AdsConfig.AppUrls.getUrl("editor"), EditorBean.class);
                        if (editorBean != null && editorBean.getPoster() != null && editorBean.getPoster().getPreview() != null)
                            posterUrl = editorBean.getPoster().getPreview();
                        webView.loadUrl(posterUrl + "?from=appview&model=offline&theme=0");
                    }
                } else if (!"6".equals(contentBean.getTemplate()))
                    loadUrlContent(contentBean.getBody().getContent());
            }
        }
    }

    /**
     * 详情
     */
    protected abstract void loadContent();

    /**
     * @return 标识是什么详情
     */
    public boolean isAdvActivity() {
        // True only for ContentBrowseAdvActivity, which skips all WebView loading in initView
        // except loadContent.
        return this instanceof ContentBrowseAdvActivity;
    }

    /**
     * EventBus delivers this on the main thread. It shows loading and asks the presenter for the
     * table; exceptions are swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTable(EventGetTable table) {
        try {
            showLoading();
            presenter.loadTable(table.getId(), table.getSelf(), table.getLink());
        } catch (Exception e) {
        }
    }

    @Override
    public void initListener() {
        goButton.setOnClickListener(this);
        coverView.setOnClickListener(this);
        // webView is set by the subclass, so the long-press hook is added only if it already
        // exists.
        if (webView != null) {
            webView.setOnLongClickListener(v -> onWebViewLongClick(v));
        }
    }

    private boolean onWebViewLongClick(View v) {
        WebView.HitTestResult result = ((WebView) v).getHitTestResult();
        // Only image hits open the QR actions; the chosen action's boolean becomes the send mode.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            imageUrl = result.getExtra();
            ScanHandler.showQrActions(hostContext, imageUrl, pick -> setSendMode(pick));
        }
        // Returning false leaves the long press unconsumed, so the WebView still handles it.
        return false;
    }


    @Override
    protected ContentBrowsePresenter createPresenter() {
        return new ContentBrowsePresenter(this, this);
    }

    /**
     * 图片功能
     */

    private void showImageDialog() {
        // Share and save run only from the permission-granted callback, after setSendMode has run.
        if (isSendMode) {
            ImageShareDialog shareDialog = new ImageShareDialog((BaseCommonActivity) hostContext, imageUrl);
            shareDialog.show();
        } else ImageLoader.saveImage(this, imageUrl, true);
    }

    private void setSendMode(boolean isSendMode) {
        this.isSendMode = isSendMode;
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // The storage permission group is requested each time; showImageDialog runs from
        // onGranted.
        LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "STORAGE", new ActionListener() {
            @Override
            public void onGranted() {
                showImageDialog();
            }
        });
    }

    /**
     * Needs richEditHandler, which exists only on the template "8" path. The content is parsed as
     * rich-edit JSON, re-serialized and sent to the page as an initContent message; failures are
     * only printed.
     */
    public void initRichContent() {
        try {
            JSONObject jsonObject = new JSONObject();
            RichEditContentBean richEditContentBean = JsonUtils.fromJson(contentBean.getBody().getContent(), RichEditContentBean.class);
            JSONObject richContent = new JSONObject(JsonUtils.toJson(richEditContentBean));
            jsonObject.put("handlerName", "initContent");
            jsonObject.put("data", richContent);
            richEditHandler.dispatchMessage(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collection:
            case R.id.iv_share:
                // Collecting and sharing are not allowed in the preview, so both show the same
                // notice.
                showMessage("预览界面不支持该功能");
                break;
            case R.id.tv_cover_view:
                new CoverDialog(hostContext, contentBean).show();
                break;
            case R.id.tv_shop_around:
                // With at least one link in appInfo the button opens it, using btn_type and
                // app_name from the body; otherwise it shows the cached go_btn_tips text.
                if (hasAppLinks()) {
                    String web_url = JsonHelper.optString(appInfo, "web_url");
                    String app_schema = JsonHelper.optString(appInfo, "app_schema");
                    String down_url = JsonHelper.optString(appInfo, "down_url");
                    WebViewUtils.openLink(hostContext, web_url, app_schema, down_url, contentBean.getBody().getBtn_type(), contentBean.getBody().getApp_name(), true);
                    break;
                }
                showToast(goTips);
                break;
            default:
                break;
        }
    }

    private boolean hasAppLinks() {
        if (appInfo != null) {
            String web_url = JsonHelper.optString(appInfo, "web_url");
            String app_schema = JsonHelper.optString(appInfo, "app_schema");
            String down_url = JsonHelper.optString(appInfo, "down_url");
            // True if any one of web_url, app_schema or down_url is non-empty. For example, only
            // down_url set still gives true.
            return !TextUtils.isEmpty(web_url) || !TextUtils.isEmpty(app_schema) || !TextUtils.isEmpty(down_url);
        }
        return false;
    }


    /**
     * 子类提供布局资源
     */
    public abstract int getBrowseLayoutId();

    /**
     * Lets code outside the class open the share-or-save step for the current image and send mode.
     */
    public static void openImageMenu(BaseContentBrowseActivity activity) {
        activity.showImageDialog();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK first. Request code 10100 with one of the
        // three listed result codes is also passed to handleResultData, and then the method
        // returns.
        Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, new QqShareListener());
            }
            return;
        }

        // Returning with request code 1025 asks for the storage permission again.
        if (requestCode == 1025) requestStoragePermission();
    }
}
