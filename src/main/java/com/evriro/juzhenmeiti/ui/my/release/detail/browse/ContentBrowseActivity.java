/*
 * Concrete preview screen on top of BaseContentBrowseActivity. It adds back, share, collection and
 * reward buttons, plus a no-content view and a progress bar. initData assigns the WebView the base
 * class needs. loadContent, called from the base initView before any page loads, installs a
 * WebViewClient that reports load failures, drives the rich-edit bridge for template "8" around
 * page start and finish, and blocks one custom link scheme. The reward entry opens a question
 * dialog, and is hidden for content of type 1.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.browse;

import app.dialog.AnswerQuestionDialog;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.bumptech.glide.Glide;

import app.util2.WebViewUtils;

import web.BaseWebViewClient;
import web.ProgressWebChromeClient;

@Route(path = "/app/ContentBrowseActivity")
public class ContentBrowseActivity extends BaseContentBrowseActivity {
    private ImageView backButton;
    private RelativeLayout rewardLayout;
    private LinearLayout noMessageLayout;
    private ProgressBar loadingBar;
    private ImageView shareButton;
    private ImageView collectionButton;
    private AnswerQuestionDialog questionDialog;
    private ImageView rewardIcon;

    @Override
    public void initData() {
        super.initData();
        noMessageLayout = findViewById(R.id.ll_no_message);
        shareButton = findViewById(R.id.iv_share);
        collectionButton = findViewById(R.id.iv_collection);
        rewardLayout = findViewById(R.id.rl_reward);
        loadingBar = findViewById(R.id.pb_loading);
        backButton = findViewById(R.id.iv_content_browse_back);
        // The base class uses webView in initView and in initListener's long-press hook, so it is
        // assigned here.
        webView = findViewById(R.id.webview_content);
        rewardIcon = findViewById(R.id.iv_reward);
        // Compatibility mode blocks http scripts inside https pages but still shows http images.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Shown by default; initView hides it for content of type 1.
        this.rewardLayout.setVisibility(View.VISIBLE);
        Glide.with(this.hostContext).load(R.mipmap.answer_reward).into(this.rewardIcon);
    }

    @Override
    public void initView() {
        super.initView();
        // Exceptions from the content bean here are swallowed, so the reward entry then stays
        // visible.
        try {
            if (contentBean != null && contentBean.getType() == 1) {
                this.rewardLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        this.backButton.setOnClickListener(this);
        this.rewardLayout.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.collectionButton.setOnClickListener(this);
    }

    @Override
    public int getBrowseLayoutId() {
        return R.layout.activity_content_browse_html;
    }


    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View v) {
        // The base class handles collection, share, cover and go clicks; this switch adds back and
        // reward, and the two sets of ids do not overlap.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_content_browse_back://返回
                finish();
                break;
            case R.id.rl_reward:
                // The dialog opens only when the question has at least one option. It is built
                // once and then reused, so later clicks show the same dialog.
                if (this.contentBean.getBody().getQuestion() != null && this.contentBean.getBody().getQuestion().getOptions() != null && this.contentBean.getBody().getQuestion().getOptions().size() > 0) {
                    if (this.questionDialog == null) {
                        this.questionDialog = new AnswerQuestionDialog(hostContext, this.contentBean.getBody().getQuestion(), true);
                    }
                    this.questionDialog.show();
                } else {
                    showToast("数据异常");
                }
                break;
        }
    }

    @Override
    protected void loadContent() {
        // Installed from the base initView before the template-specific load, so it sees the first
        // page load.
        this.webView.setWebViewClient(new BaseWebViewClient(this.contentBean.getBody().getContent()) {

            @Override
            public void onLoadFailed(WebView view) {
                super.onLoadFailed(view);
                // A failed load keeps the WebView and also shows the no-content layout.
                noMessageLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire before loading completes, so template work runs only at
                // 100 percent progress.
                if (view.getProgress() == 100) {
                    if ("0".equals(contentBean.getTemplate())) {
                        WebViewUtils.handlePageFinished(view);
                    } else if ("8".equals(contentBean.getTemplate())) {
                        richEditHandler.injectJs(false);
                        // For template "8", injectJs(false) runs and then ready is signalled. Only
                        // format 3 pages then get the content pushed, because they were loaded
                        // from the editor page rather than from the content URL.
                        richEditHandler.sendReady();
                        if (contentBean != null && contentBean.getBody() != null && contentBean.getBody().getFmt() == 3)
                            initRichContent();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if ("8".equals(contentBean.getTemplate())) {
                    // Runs before the superclass call, so the bridge script goes in as early as
                    // the page starts.
                    richEditHandler.injectJs(true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with this scheme are blocked in the preview; returning true stops the
                // WebView from loading them.
                if (url.startsWith("liangmei://noticer")) {
                    showToast("预览界面不支持该功能");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The chrome client gets the progress bar, so page progress is shown in loadingBar.
        this.webView.setWebChromeClient(new ProgressWebChromeClient(this.loadingBar, this.hostContext, webView) {

        });
    }
}
