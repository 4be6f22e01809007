/*
 * Drives a content detail screen: it reads the content id, entry flag and user status from the
 * launching intent, then shows the detail from a local cache keyed by the id code or fetches it
 * through ContentDetailPresenter. The presenter reports back through the ContentDetailView
 * callbacks: showContentDetail renders by template into a WebView or native header views, and
 * further callbacks update the favourite state, the reward question and the next-reward shortcut.
 * EventBus events link the screen to the rest of the app, carrying the next-reward lookup, status
 * changes and table requests. Dialogs for rewards, sharing, take-down and image saving all share
 * one dialog field. The user status is snapshotted when the screen opens, and any change is
 * broadcast when the screen leaves.
 */
package com.evriro.juzhenmeiti.ui.detail;

import app.dialog.ImageShareDialog;
import app.dialog.ShareDialog;
import app.dialog.CustomRegisterDialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.network.bean.AnswerData;
import com.evriro.juzhenmeiti.network.bean.ContentDetailData;
import com.evriro.juzhenmeiti.network.bean.CustomRegisterData;
import com.evriro.juzhenmeiti.network.bean.DeleteNotify;
import com.evriro.juzhenmeiti.network.bean.DetailCacheBean;
import com.evriro.juzhenmeiti.network.bean.DictShareBean;
import com.evriro.juzhenmeiti.network.bean.EditorBean;
import com.evriro.juzhenmeiti.network.bean.EventGetTable;
import com.evriro.juzhenmeiti.network.bean.ExtraBean;
import com.evriro.juzhenmeiti.network.bean.GetNextRewardData;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData;
import com.evriro.juzhenmeiti.network.bean.NextRewardData;
import com.evriro.juzhenmeiti.network.bean.PlaceShareBean;
import com.evriro.juzhenmeiti.network.bean.QuestionBean;
import com.evriro.juzhenmeiti.network.bean.RichEditContentBean;
import com.evriro.juzhenmeiti.network.bean.ShareParamsBean;
import com.evriro.juzhenmeiti.network.bean.SimplateBean;
import com.evriro.juzhenmeiti.network.bean.TableCollectionData;
import com.evriro.juzhenmeiti.network.bean.UpdateHomeContent;
import com.evriro.juzhenmeiti.network.bean.UpdateStatus;
import com.evriro.juzhenmeiti.network.bean.UserStatusBean;
import com.evriro.juzhenmeiti.network.bean.WalletChangedRefreshBean;
import com.evriro.juzhenmeiti.ui.detail.video.ads.VideoAdsActivity;
import com.evriro.juzhenmeiti.widget.NoScrollWebView;
import de.hdodenhof.circleimageview.CircleImageView;

import app.detail.ContentDetailCallback;
import app.detail.ContentDetailPresenter;
import app.detail.ContentDetailView;

import com.evriro.juzhenmeiti.base.BasePresenter;

import dialog2.ConfirmDialog2;

import app.config.AdsConfig;
import app.config.DictCache;
import app.config.LoginCache;
import app.config.WalletSettings;

import app.util2.AppConfig;
import app.util2.CommonUtils;
import app.util2.FieldCopier;
import app.util2.GsonUtils;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import app.util2.LocationPermissionHelper;
import app.util2.Md5Utils;
import app.util2.WebViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.jsbridge.RichEditHandler;

import app.immersive.ImmersiveHelper;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import listener.QqShareListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import crypto.Base64Encoder;

import register.RegisterPresenter;
import register.RegisterView;

import app.scan.ScanHandler;
import app.cache.DetailCacheStore;
import app.api.ApiClient;

/**
 * Subclasses supply the layout and bind goButton, bottomBar, collectionIcon, webView and
 * progressView, which this class dereferences without null checks in several paths. A
 * VideoAdsActivity subclass skips every template-specific view binding and rendering step.
 */
public abstract class BaseContentDetailActivity extends BaseMultiplePresenterActivity implements ContentDetailView, RegisterView {

    /**
     * Next content offered by the next-reward shortcut; it stays null until a NextRewardData event
     * arrives, and while it is null the shortcut icon stays hidden.
     */
    protected HomeClassContentData homeContent;
    protected LinearLayout bottomBar;
    protected CircleImageView authorAvatar;
    protected TextView authorName;
    protected ImageView authBadge;
    protected TextView timeText;
    public long startTime;
    protected ImageView moreIcon;
    protected TextView goButton;
    /**
     * Shared by every confirm dialog shown here; each show method replaces it, so the dismiss
     * handlers act on the most recently shown dialog.
     */
    protected ConfirmDialog2 dialog;
    protected ImageView collectionIcon;
    protected ImageView shareIcon;
    protected ImageView nextRewardIcon;
    /**
     * Read from LoginCache with an empty default, so it is never null; it is used in share URLs,
     * tracking calls and H5 query strings.
     */
    protected String userId;
    protected String deviceId;
    protected String contentId;
    protected String label;
    /**
     * Forced to a non-null string in initView before it is hashed for the cache key or tested with
     * startsWith in loadContent.
     */
    protected String idCode;
    protected String sessionId;
    protected String mediaId;
    protected ContentDetailData contentData;
    protected String author;
    protected NoScrollWebView webView;
    /**
     * Launch "flag" extra; "media_view", "history" and "collect" each switch off parts of the
     * reward and share behaviour.
     */
    protected String entryFlag;
    /**
     * Set only at the end of showContentDetail, so showShareDialog fails inside its try block and
     * shows nothing if called before content arrives.
     */
    protected String shareUrl;
    protected String inviteCode;
    protected String imageBaseUrl;
    /**
     * Taken from the misspelled "templete" extra; values 0, 1, 2, 3, 6 and 8 are fetched through
     * the presenter, and any other value is shown as an H5 page.
     */
    protected String template;
    protected QuestionBean.QuestionData questionData;
    /**
     * Mutable copy of the intent's status, changed by the favourite callbacks; postStatusUpdate
     * compares it with originalStatus.
     */
    protected UserStatusBean userStatus;
    /**
     * Only read, in onClick, to choose between the two "feature unavailable" toasts on media_view
     * pages.
     */
    protected boolean isActive;
    private ContentDetailPresenter presenter;
    protected TextView progressView;
    /**
     * Created only for template "8"; sendInitContent relies on it being set.
     */
    protected RichEditHandler jsBridge;
    public boolean bottomBarVisible = true;
    /**
     * Bound to the main looper so the bottom bar animation always runs on the UI thread; only a
     * message with what equal to 5 is acted on, and it marks the bar visible and slides it back
     * in.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 5) {
                bottomBarVisible = true;
                showBottomBar();
            }
        }
    };
    /**
     * Snapshot of the intent status made through a Gson round trip in initView, so later edits to
     * userStatus do not reach it.
     */
    private UserStatusBean originalStatus;
    private ImmersiveHelper immersiveHelper;
    protected RegisterPresenter tablePresenter;
    private DetailCacheStore detailCache;
    private String goBtnTips;
    /**
     * Image address taken from the last long press on the WebView; it is read later when the save
     * or share choice is carried out.
     */
    private String imageUrl;
    /**
     * Chooses what showSaveImageDialog does: true opens the image share dialog, false saves the
     * image directly.
     */
    private boolean pendingSave;

    protected abstract int getContentLayout();

    /**
     * Configures the WebView before every load, so subclasses can call this at any time without
     * configuring it first.
     */
    public void loadWebUrl(String url) {
        WebViewUtils.initWebView(hostContext, webView, true);
        webView.loadUrl(url);
    }

    /**
     * "Give up" leaves the screen and publishes the status change; "claim" submits an empty answer
     * to the stored question.
     */
    public void showRewardDialog() {
        dialog = new ConfirmDialog2(hostContext);
        dialog.setContent("您有可领赏" + WalletSettings.getSymbolCn())
                .setStyle(1)
                .setButtonCount(2)
                .setButtonText("放弃", "领取")
                .setTitleVisible(true)
                .show();
        dialog.setButtonClickListeners(this::dismissAndExit, this::dismissAndSubmitQuestion);
    }


    @Override
    public void onDeleteSuccess() {
        // The DeleteNotify event lets other screens drop the removed item before this screen
        // closes.
        EventBus.getDefault().post(new DeleteNotify());
        finish();
    }

    @Override
    public void initData() {
        // The immersive helper must exist before onPostCreate runs, because onPostCreate calls it
        // without a null check.
        immersiveHelper = new ImmersiveHelper(this);
        immersiveHelper.setup();
        nextRewardIcon = findViewById(R.id.iv_next_reward);
        if (!isVideoAdsPage()) {
            // Only template "1" binds the native author header views; showContentDetail later uses
            // them for templates other than 0, 6 and 8, so those would need the same ids bound.
            if ("1".equals(template)) {
                authBadge = findViewById(R.id.iv_company_logo);
                timeText = findViewById(R.id.tv_time);
                authorName = findViewById(R.id.tv_author_name);
                authorAvatar = findViewById(R.id.iv_author_img);
            }
        }
    }


    /**
     * Nothing happens until contentData is loaded, and any exception, including a null shareUrl or
     * missing extra, is swallowed, so the dialog simply does not appear.
     */
    public void showShareDialog(boolean show) {
        try {
            if (this.contentData != null) {
                String url;
                // An absolute share URL has its {id} and {uid} placeholders filled, and the result
                // is written back into shareUrl, so later calls reuse the substituted form.
                // Otherwise a relative value is appended to the configured "share" base with the
                // user id; for example base "B", shareUrl "abc" and uid "u1" give "Babc/u1", and
                // then "?c=" plus the invite code is appended.
                if (shareUrl.startsWith("http")) {
                    shareUrl = shareUrl.replace("{id}", contentId);
                    shareUrl = shareUrl.replace("{uid}", userId);
                    url = shareUrl;
                } else {
                    url = AdsConfig.AppUrls.getString("share")
                            + shareUrl + "/"
                            + userId;
                }
                url = url + "?c=" + inviteCode;
                String shareTitleTemplate = "";
                String shareDescTemplate = "";
                DictShareBean dictShare = DictCache.getShare();
                if (dictShare != null){
                    shareTitleTemplate = dictShare.getRead().getTitle();
                    shareDescTemplate = dictShare.getRead().getDesc();
                }
                // A dictionary title template replaces "%title" with the content title; with no
                // template the raw title is used, and the description falls back to a fixed
                // recommendation text.
                String shareTitle = TextUtils.isEmpty(shareTitleTemplate) ?
                        contentData.getExtra().getTitle()
                        : shareTitleTemplate.replace("%title", contentData.getExtra().getTitle());
                String shareDesc = TextUtils.isEmpty(shareDescTemplate) ? "推荐您阅读"
                        : shareDescTemplate;
                // The ads share template is optional: if the "place" JSON is missing or malformed,
                // simplateBean stays null and the dialog is still shown.
                SimplateBean simplateBean = null;
                try {
                    PlaceShareBean placeShareBean = JsonUtils.fromJson(AdsConfig.AppUrls.getJson("place"), PlaceShareBean.class);
                    simplateBean = FieldCopier.INSTANCE.copyAll(placeShareBean.getShare().getAds(), placeShareBean.getDict());
                } catch (Exception ignored) {
                }
                ShareParamsBean shareParams = new ShareParamsBean(
                        shareTitle,
                        shareDesc,
                        url,
                        show,
                        contentId,
                        userStatus.isFavs(),
                        contentData.getExtra().getShare_img(),
                        this.getIntent().getStringArrayListExtra("cover"),
                        simplateBean,
                        mediaId,
                        "detail");

                ShareDialog shareDialog = new ShareDialog(this, shareParams);
                // The dialog's collect action goes through toggleFavorite, so favouriting from the
                // dialog and from the toolbar share one path.
                shareDialog.setCollectListener(BaseContentDetailActivity.this::toggleFavorite);
                shareDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    protected void showBottomBar() {
        // Slides the bar up from twice its height below its resting place; for a 60 px bar it
        // starts 120 px lower. Fill-after keeps the final position, and the bar is re-enabled only
        // once the slide ends, so it cannot be tapped mid-animation.
        TranslateAnimation animation = new TranslateAnimation(0, 0, bottomBar.getHeight() * 2, 0);
        animation.setDuration(250);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                bottomBar.setEnabled(true);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomBar.startAnimation(animation);
    }

    @Override
    public void onCollectionLoaded(@Nullable TableCollectionData tableCollection, @Nullable String tableLink) {
        CustomRegisterDialog dialog = new CustomRegisterDialog(this, tableCollection, tableLink, contentId, 1, null);
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        // Reads the template before the layout is chosen; initData and loadContent compare against
        // it, so it must be set before they run.
        this.template = this.getIntent().getStringExtra("templete");
        return getContentLayout();
    }

    protected void showNextRewardIcon() {
        // The shortcut appears only outside media_view pages and only once a next content has been
        // received.
        if (!"media_view".equals(entryFlag)) {
            if (homeContent != null) {
                nextRewardIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void postStatusUpdate() {
        try {
            // An event is posted only when the status differs from the snapshot taken on entry; if
            // either status is null the exception is swallowed and nothing is posted.
            if (!originalStatus.equals(userStatus)) {
                UpdateStatus updateStatus = new UpdateStatus();
                updateStatus.setStatus(userStatus);
                updateStatus.set_id(contentId);
                EventBus.getDefault().post(updateStatus);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void showErrorMessage(@Nullable String message) {

    }

    /**
     * The current favourite flag picks which presenter call runs; the outcome comes back through
     * onActionSuccess or onCommitSuccess, which flip the flag and the icon.
     */
    public void toggleFavorite() {
        showLoading();
        if (userStatus.isFavs()) {
            presenter.loadContent(contentId);
        } else {
            presenter.checkAction(contentId);
        }
    }

    @Override
    public void initView() {
        entryFlag = getIntent().getStringExtra("flag");
        contentId = getIntent().getStringExtra("id");
        userStatus = (UserStatusBean) getIntent().getSerializableExtra("status");
        idCode = getIntent().getStringExtra("idcode");
        sessionId = getIntent().getStringExtra("sid");
        // Copying through Gson gives an independent snapshot, so later changes to userStatus
        // remain detectable.
        originalStatus = GsonUtils.convert(userStatus, UserStatusBean.class);
        mediaId = getIntent().getStringExtra("mediaId");
        userId = (String) LoginCache.get("uid", "");
        deviceId = AppConfig.getInstance().getDeviceId();
        label = getIntent().getStringExtra("label");
        inviteCode = (String) LoginCache.get("icode", "");
        // Normalising to "" keeps the MD5 cache key and the startsWith check in loadContent from
        // failing on a missing extra.
        idCode = !TextUtils.isEmpty(idCode) ? idCode : "";
        imageBaseUrl = ApiClient.getInstance().getLogoResUrl();
        detailCache = new DetailCacheStore(hostContext);
        goButton.setText(DictCache.getTip("go_btn"));
        goBtnTips = DictCache.getTip("go_btn_tips");
        // Base64 of the MD5 of the id code; onDataLoaded builds the same key, so a detail saved
        // there is found here on the next visit.
        String cacheKey = Base64Encoder.encode(Md5Utils.md5Bytes(idCode));
        DetailCacheBean detail = detailCache.loadDetail(cacheKey);
        // A cached detail is parsed first; if parsing throws, the screen falls back to a network
        // load, as it does when nothing is cached.
        if (detail != null) {
            try {
                presenter.parseContentDetail(detail.getJson());
            } catch (Exception ignored) {
                loadContent();
            }
        } else {
            loadContent();
        }
        // the opening of a content is reported, so that the reader's history lists what was read
        presenter.reportTracking("view", userId, contentId, AppConfig.getInstance().getSuffix());
        // The next reward lookup is requested only for normal entries, not when opened from
        // history, the collection or a media view.
        if (!"history".equals(entryFlag)) {
            if (!"collect".equals(entryFlag)) {
                if (!"media_view".equals(entryFlag)) {
                    EventBus.getDefault().post(new GetNextRewardData(contentId));
                }
            }
        }
    }

    @Override
    public void showQuestionError() {
        showNextRewardIcon();
    }

    @Override
    public void initListener() {
        nextRewardIcon.setOnClickListener(this);
        if (webView != null) {
            // Long presses are handled only when the subclass provides a WebView.
            webView.setOnLongClickListener(this::handleImageLongPress);
        }
    }

    private boolean handleImageLongPress(View v) {
        final WebView.HitTestResult htr = ((WebView) v).getHitTestResult();
        // Only image hits are acted on. The method returns false, so the WebView's own long-press
        // handling still runs.
        if (htr.getType() == WebView.HitTestResult.IMAGE_TYPE
                || htr.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            imageUrl = htr.getExtra();
            // The chosen action comes back through setPendingSave, which also starts the storage
            // permission request.
            ScanHandler.showQrActions(hostContext, imageUrl,
                    BaseContentDetailActivity.this::setPendingSave);
        }
        return false;
    }

    /**
     * Creates both presenters; presenter stays null until this runs, and initView uses it, so this
     * must be called first.
     */
    @Override
    public List<? extends BasePresenter> getPresenters() {
        List<BasePresenter> list = new ArrayList<>();
        presenter = new ContentDetailPresenter();
        tablePresenter = new RegisterPresenter();
        list.add(presenter);
        list.add(tablePresenter);
        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentFinish(UpdateHomeContent event) {
        postStatusUpdate();
    }

    @Override
    public void showAnswer(AnswerData data) {
        // A successful answer asks wallet views to refresh their balances.
        EventBus.getDefault().post(new WalletChangedRefreshBean(true));
    }

    @Override
    public void onRegisterDataSubmitted
            (CustomRegisterData data, @Nullable String tableLink, @Nullable TableCollectionData tableSettingData) {
    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * "Cancel" closes the screen without publishing the status change; "continue" only dismisses
     * the dialog.
     */
    public void showRewardEndedDialog() {
        dialog = new ConfirmDialog2(hostContext);
        dialog
                .setTitle("温馨提示")
                .setContent("您来晚了，奖赏已被领完！")
                .setStyle(1)
                .setContentTextSize(17f)
                .setButtonCount(2)
                .setTitleVisible(true)
                .setButtonText("取消", "继续")
                .show();
        dialog.setButtonClickListeners(this::dismissAndFinish, this::dismissDialogAndRemain);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nextRewardData(NextRewardData data) {
        homeContent = data.getHomeDatas();
        if (userStatus.isReward()) {
            showNextRewardIcon();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Tencent SDK first. Results with request code 10100 and one
        // of the listed result codes are also passed to its share-result handler, and request code
        // 1025 restarts the storage permission request.
        com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
        if (requestCode == 10100
                && (resultCode == 10103
                || resultCode == 10104
                || resultCode == 11103)) {
            com.tencent.tauth.Tencent.handleResultData(data, new QqShareListener());
        } else if (requestCode == 1025) {
            requestStoragePermission();
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation publishes any status change before finishing.
        saveStatusAndFinish();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collection:
                // On media_view pages collecting and sharing are blocked with a toast; elsewhere
                // collecting also waits until content has loaded.
                if ("media_view".equals(entryFlag)) {
                    if (isActive) {
                        showToast("当前页不支持该功能！");
                    } else {
                        showToast("下架界面不支持该功能");
                    }
                } else {
                    if (contentData != null) {
                        toggleFavorite();
                    }
                }
                break;
            case R.id.iv_next_reward:
                // The next content opens on top of a cleared task, and this screen then finishes
                // after publishing its status change.
                ScanHandler.buildContentPostcard(homeContent)
                        .withString("flag", "home")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                //下一个奖赏进入当前页后finish
                saveStatusAndFinish();
                break;
            case R.id.iv_detail_more:
                showShareDialog(true);
                break;
            case R.id.iv_share:
                if ("media_view".equals(entryFlag)) {
                    if (isActive) {
                        showToast("当前页不支持该功能！");
                    } else {
                        showToast("下架界面不支持该功能");
                    }
                } else {
                    showShareDialog(false);
                }
                break;
            case R.id.tv_stop:
            case R.id.ll_delete_adv:
                showTakeDownDialog();
                break;
            // The tracking type follows the precedence download, then web link, then app scheme.
            // For example, a detail with both a download URL and a web URL is tracked as "down".
            // With none of the three set, a tip toast is shown and nothing opens. The button type
            // passed to openLink comes from the content itself, not from this precedence.
            case R.id.tv_shop_around:
                if (contentData != null) {
                    String btn_type = "";
                    String webUrl = contentData.getWeb_url();
                    String appSchema = contentData.getApp_schema();
                    String downUrl = contentData.getDown_url();
                    if (!TextUtils.isEmpty(downUrl)) {
                        btn_type = "down";
                    } else if (!TextUtils.isEmpty(webUrl)) {
                        btn_type = "lnk";
                    } else if (!TextUtils.isEmpty(appSchema)) {
                        btn_type = "app";
                    } else {
                        showToast(goBtnTips);
                        return;
                    }
                    WebViewUtils.openLink(hostContext, webUrl, appSchema, downUrl, contentData.getBtn_type(), contentData.getApp_name(), true);
                    if (!TextUtils.isEmpty(btn_type))
                        presenter.reportTracking(btn_type, userId, contentId, AppConfig.getInstance().getSuffix());
                } else {
                    showToast(goBtnTips);
                }
                break;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        immersiveHelper.onPostCreate();
    }

    @Override
    public void onActionSuccess() {
        // Marks the content as favourited; the icon is swapped only on pages that have the
        // collection view.
        userStatus.setFavs(true);
        if (!isVideoAdsPage()) {
            collectionIcon.setImageResource(R.mipmap.content_detail_collection);
        }
    }

    @Override
    public void onCommitSuccess() {
        userStatus.setFavs(false);
        if (!isVideoAdsPage()) {
            collectionIcon.setImageResource(R.mipmap.content_collection);
        }
    }

    public void showMessageDialog(String message) {
        dialog = new ConfirmDialog2(hostContext);
        dialog
                .setContent(message)
                .setStyle(1)
                .setContentTextSize(17f)
                .setButtonCount(2)
                .setButtonText("放弃", "继续")
                .setTitleVisible(true)
                .show();
        dialog.setButtonClickListeners(this::dismissAndExitPage, this::dismissDialogOnCancel);
    }

    protected void saveStatusAndFinish() {
        postStatusUpdate();
        finish();
    }

    @Override
    public void showContentDetail(ContentDetailData contentData) {
        // The question is loaded only outside media_view pages, for type 0 or -1, when the content
        // has a question and the user has not yet been rewarded. In that case the server id
        // replaces contentId first; every other case shows the next-reward shortcut instead.
        this.contentData = contentData;
        int contentType = contentData.getType();
        if (!"media_view".equals(entryFlag)) {
            if (contentType == 0 || contentType == -1) {
                if (!TextUtils.isEmpty(contentData.getQuestion())) {
                    if (!userStatus.isReward()) {
                        contentId = contentData.get_id();
                        presenter.loadQuestion(entryFlag, contentId, contentData.getQuestion(), userId, sessionId, mediaId);
                    } else {
                        showNextRewardIcon();
                    }
                } else {
                    showNextRewardIcon();
                }
            } else {
                showNextRewardIcon();
            }
        } else {
            showNextRewardIcon();
        }

        if (!TextUtils.isEmpty(contentData.getBtn_lable())) {
            goButton.setText(contentData.getBtn_lable());
        }

        // The go button is greyed out when the content has no app scheme, web URL or download URL,
        // matching the toast-only branch in onClick.
        if (TextUtils.isEmpty(contentData.getApp_schema())
                && TextUtils.isEmpty(contentData.getWeb_url())
                && TextUtils.isEmpty(contentData.getDown_url())) {
            goButton.setBackgroundResource(R.drawable.shape_solid_b7_corner_5);
        } else {
            goButton.setBackgroundResource(R.drawable.shape_solid_4694ff_corner_6);
        }
        if (!isVideoAdsPage()){
            // Template "6" skips all rendering here. Template "0" builds an HTML page with an
            // author header, template "8" uses the rich-edit bridge, and every other template
            // fills the native header and loads the content as a URL.
            if(!"6".equals(contentData.getTemplate())){
                ExtraBean extra = contentData.getExtra();
                author = extra.getAuthor();
                Date date = CommonUtils.normalizeDate(extra.getTimestamp());
                if ("0".equals(contentData.getTemplate())) {
                    WebViewUtils.initWebView(hostContext, webView, false);
                    String html = contentData.getContent();
                    String logo = extra.getLogo();
                    String imgUrl = ImageLoader.resolveImageUrl(TextUtils.isEmpty(logo) ? "" : logo, imageBaseUrl);
                    // The header's collected flag is passed as 1 or 0, taken from the notice
                    // status rather than from the favourite status.
                    int isColl = 0;
                    if (userStatus.isNotic()) {
                        isColl = 1;
                    }
                    String data = WebViewUtils.buildHtml(hostContext, imgUrl, extra.getNick_name(),
                            CommonUtils.formatRelativeDay(date), extra.getTitle(), html, isColl, extra.getAuth_state());
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                } else if("8".equals(contentData.getTemplate())){
                    jsBridge = new RichEditHandler(webView);
                    WebViewUtils.addJsBridge(webView, jsBridge);
                    // Format 2 loads the content as a URL. Format 3 loads the configured poster
                    // preview editor, using a built-in address when no preview is configured, and
                    // the content is then supplied through sendInitContent. Any other format loads
                    // nothing.
                    if(contentData.getFmt() == 2){
                        webView.loadUrl(contentData.getContent());
                    }else{
                        if(contentData.getFmt() == 3){
                            EditorBean editorBean = JsonUtils.fromJson(AdsConfig.AppUrls.getJson("editor"), EditorBean.class);
                            String editorUrl;
                            if(editorBean != null && editorBean.getPoster() != null && editorBean.getPoster().getPreview() != null){
                                editorUrl = editorBean.getPoster().getPreview();
                            }else{
                                editorUrl = "https://editor.example/poster/";
                            }

                            webView.loadUrl(editorUrl + "?from=appview&model=offline&theme=0");
                        }
                    }
                } else {
                    authBadge.setVisibility(View.VISIBLE);
                    // Auth state 1 shows the personal badge, 2 or 3 the company badge, and any
                    // other value hides the badge.
                    if (extra.getAuth_state() == 1) {
                        authBadge.setImageResource(R.mipmap.content_personal_auth_logo);
                    } else if (extra.getAuth_state() == 2 || extra.getAuth_state() == 3) {
                        authBadge.setImageResource(R.mipmap.home_company);
                    } else {
                        authBadge.setVisibility(View.GONE);
                    }
                    authorName.setText(extra.getNick_name());
                    timeText.setText(CommonUtils.formatRelativeDay(date));
                    ImageLoader.loadImage(hostContext, extra.getLogo(), imageBaseUrl, R.mipmap.default_company_img, authorAvatar);
                    loadWebUrl(contentData.getContent());
                }
            }
        }
        // Set last, so sharing becomes possible only after a detail has been fully shown.
        shareUrl = contentData.getExtra().getShare_url();
    }

    public void showTakeDownDialog() {
        dialog = new ConfirmDialog2(hostContext);
        dialog
                .setContent("确定要下架资讯吗？")
                .setStyle(1)
                .setContentTextSize(17f)
                .setButtonCount(2)
                .setButtonText("取消", "确认")
                .show();
        // Confirming dismisses the dialog, shows loading and calls presenter.submitAnswer with the
        // media id and content id.
        dialog.setButtonClickListeners(this::dismissDialogAndStay, this::dismissAndClaimReward);
    }

    public void submitAnswer(String contentReaderDa) {
        // The stored feature string is sent as the x-access-features header, and an empty value is
        // sent when none is stored.
        String x_access_features = (String) LoginCache.get("features", "");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("x-access-features", x_access_features);
        String deviceId = AppConfig.getInstance().getDeviceId();
        presenter.claimReward(contentReaderDa, deviceId, userId, contentData.getQuestion(), contentId, headers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTable(EventGetTable event) {
        try {
            showLoading();
            tablePresenter.submitModify(event.getId(), event.getSelf(), event.getLink());
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onRegisterSuccess
            (CustomRegisterData data) {
    }

    protected void hideBottomBar() {
        // Mirror of showBottomBar: the bar slides down by twice its height and is disabled as soon
        // as the slide starts.
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, bottomBar.getHeight() * 2);
        animation.setDuration(250);
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                bottomBar.setEnabled(false);
            }

            public void onAnimationEnd(Animation animation) {

            }

            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomBar.startAnimation(animation);
    }

    @Override
    public void onDataLoaded(String content) {
        byte[] idCodeHash = Md5Utils.md5Bytes(idCode);
        String contentKey = Base64Encoder.encode(idCodeHash);
        DetailCacheBean cacheBean = new DetailCacheBean(contentKey, content, System.currentTimeMillis());
        detailCache.saveDetail(cacheBean);
    }

    /**
     * Used for template "8". It re-serialises the content as a RichEditContentBean and sends it to
     * the page as an "initContent" message. It needs jsBridge from showContentDetail, and any
     * failure is only printed.
     */
    public void sendInitContent() {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            RichEditContentBean richEditContentBean = JsonUtils.fromJson(contentData.getContent(), RichEditContentBean.class);
            org.json.JSONObject result = new org.json.JSONObject(JsonUtils.toJson(richEditContentBean));
            jsonObject.put("handlerName", "initContent");
            jsonObject.put("data", result);
            jsBridge.dispatchMessage(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegisterConfirmRequired(@Nullable String tableLink, @Nullable TableCollectionData tableSettingData) {

    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    /**
     * The chosen mode is stored before the storage permission request, so it is set when
     * showSaveImageDialog later runs.
     */
    private void setPendingSave(boolean pending) {
        pendingSave = pending;
        requestStoragePermission();
    }

    /**
     * Static entry point that lets other classes trigger the image save or share step on a given
     * activity.
     */
    public static void openSaveImage(BaseContentDetailActivity activity) {
        activity.showSaveImageDialog();
    }

    private void showSaveImageDialog() {
        if (pendingSave) {
            // The share dialog needs a BaseCommonActivity, so this cast assumes hostContext is
            // one.
            new ImageShareDialog((BaseCommonActivity) hostContext, imageUrl).show();
        }else {
            ImageLoader.saveImage(this, imageUrl, true);
        }
    }

    private void requestStoragePermission() {
        LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext,
                "STORAGE", new ContentDetailCallback(this));

    }

    private void loadContent() {
        // An id code that starts with "http" is used as is; any other id code is combined with a
        // configured base URL. Templates 0, 1, 2, 3, 6 and 8 go through the presenter. Other
        // templates load an H5 page with "?uid=" followed by the user id and device id joined with
        // no separator; on the video ads page they call onRequestFailed, which does nothing in
        // this class.
        if (idCode.startsWith("http")) {
            if ("0".equals(template) || "1".equals(template) || "2".equals(template) || "3".equals(template) || "8".equals(template) || "6".equals(template)) {
                presenter.submitComment("", idCode, userId, deviceId, sessionId);
            } else {
                if (!isVideoAdsPage()){
                    progressView.setVisibility(View.GONE);
                    loadWebUrl(idCode + "?uid=" + userId + deviceId);
                } else {
                    onRequestFailed();
                }
            }
        } else {
            if ("0".equals(template) || "1".equals(template) || "2".equals(template) || "3".equals(template) || "8".equals(template) || "6".equals(template)) {
                String url = AdsConfig.AppUrls.getString("url");
                presenter.submitComment(url, idCode, userId, deviceId, sessionId);
            } else {
                if (!isVideoAdsPage()){
                    String url = AdsConfig.AppUrls.getString("h5_url") + idCode + "?uid=" + userId + deviceId;
                    progressView.setVisibility(View.GONE);
                    loadWebUrl(url);
                } else {
                    onRequestFailed();
                }
            }
        }
    }

    private boolean isVideoAdsPage(){
        return this instanceof VideoAdsActivity;
    }

    /**
     * Each dismiss helper acts on the shared dialog field, so it must refer to the dialog that
     * registered the helper.
     */
    private void dismissDialogAndRemain(){
        dialog.dismiss();
    }

    private void dismissAndFinish(){
        dialog.dismiss();
        finish();
    }

    private void dismissAndExit(){
        dialog.dismiss();
        saveStatusAndFinish();
    }

    private void dismissAndSubmitQuestion(){
        dialog.dismiss();
        if (questionData != null) {
            showLoading();
            // Passing true creates an order-preserving fastjson object, so "da" is serialised
            // before "qs".
            JSONObject json = new JSONObject(true);
            json.put("da", "");
            json.put("qs", questionData.getQs());
            submitAnswer(json.toString());
        } else {
            finish();
            showToast("领赏失败");
        }
    }

    private void dismissDialogAndStay(){
        dialog.dismiss();
    }

    private void dismissAndClaimReward(){
        dialog.dismiss();
        showLoading();
        presenter.submitAnswer(mediaId, contentId);
    }

    private void dismissDialogOnCancel(){
        dialog.dismiss();
    }

    private void dismissAndExitPage(){
        dialog.dismiss();
        saveStatusAndFinish();
    }
}
