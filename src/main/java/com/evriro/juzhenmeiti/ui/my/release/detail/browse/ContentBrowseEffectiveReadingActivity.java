/*
 * Preview screen for an article shown in a WebView. It binds the reward, share, collection and
 * back controls, then loads the post body through a custom WebViewClient that behaves according to
 * the content's template. Template "0" gets a page-finished helper. Template "8" calls
 * richEditHandler's injectJs with true as the page starts and with false once loading completes,
 * then sendReady, and renders rich content when the body format is 3. Reward taps and in-page
 * notice links only show a not-supported toast.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.browse;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;

import app.util2.WebViewUtils;

import web.ProgressWebChromeClient;
import web.BaseWebViewClient;

@Route(path = "/app/ContentBrowseEffectiveReadingActivity")
public class ContentBrowseEffectiveReadingActivity extends BaseContentBrowseActivity {

    // 无消息
    private LinearLayout ll_no_message;
    private RelativeLayout rl_reward;
    private ImageView iv_share;
    private ImageView iv_collection;
    private TextView tv_click_reward;
    private ProgressBar pb_loading;
    private ImageView iv_content_browse_back;

    @Override
    public void initData() {
        super.initData();
        ll_no_message = findViewById(R.id.ll_no_message);
        rl_reward = findViewById(R.id.rl_reward);
        iv_share = findViewById(R.id.iv_share);
        iv_collection = findViewById(R.id.iv_collection);
        tv_click_reward = findViewById(R.id.tv_click_reward);
        pb_loading = findViewById(R.id.pb_loading);
        iv_content_browse_back = findViewById(R.id.iv_content_browse_back);
        // webView is an inherited field; loadContent installs its clients on this view.
        webView = findViewById(R.id.webview_content);
        // The reward row starts visible with its click prompt hidden, and initView hides the row
        // for content type 1.
        rl_reward.setVisibility(View.VISIBLE);
        tv_click_reward.setVisibility(View.GONE);
        // Pages may load http images inside https content, so passive mixed content is allowed.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void initView() {
        super.initView();
        try {
            if (contentBean != null && contentBean.getType() == 1) {
                rl_reward.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();
        iv_content_browse_back.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        // Share and collection have no case in onClick, so only the base onClick handles them.
        rl_reward.setOnClickListener(this);
    }

    @Override
    public int getBrowseLayoutId() {
        return R.layout.activity_content_browse_effective_reading_html;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 打赏
            case R.id.rl_reward:
                showLongToast("预览界面不支持该功能");
                break;
            case R.id.iv_content_browse_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadContent() {
        // The body content is handed to BaseWebViewClient; contentBean is read without a null
        // check, so it must be set.
        webView.setWebViewClient(new BaseWebViewClient(contentBean.getBody().getContent()) {
            @Override
            public void onLoadFailed(WebView view) {
                super.onLoadFailed(view);
                ll_no_message.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Acts only at 100 percent progress, so finish callbacks that arrive earlier are
                // ignored.
                if (view.getProgress() == 100) {
                    if ("0".equals(contentBean.getTemplate())) {
                        WebViewUtils.handlePageFinished(view);
                    } else if ("8".equals(contentBean.getTemplate())) {
                        richEditHandler.injectJs(false);
                        richEditHandler.sendReady();
                        if (contentBean != null && contentBean.getBody() != null && contentBean.getBody().getFmt() == 3) {
                            initRichContent();
                        }
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // For template 8 the script is injected before the base onPageStarted runs.
                if ("8".equals(contentBean.getTemplate())) {
                    richEditHandler.injectJs(true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("liangmei://noticer")) {
                    // 消息提醒 不支持
                    showToast("预览界面不支持该功能");
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The empty subclass keeps the base chrome client's behavior, which is given the progress
        // bar.
        webView.setWebChromeClient(new ProgressWebChromeClient(pb_loading, hostContext, webView) {
        });
    }
}
