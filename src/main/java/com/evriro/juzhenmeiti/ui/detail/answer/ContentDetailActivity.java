/*
 * Shows one piece of content in a WebView and runs a quiz-for-reward flow on top of it, using
 * state held by the base class (template, entryFlag, contentData, userStatus, jsBridge,
 * uiHandler). initData binds the views that initView and initListener use, so it must run first.
 * The template string picks both the layout and the page-load hooks. A question arrives in
 * showQuestion, and tapping the reward entry opens AnswerQuestionDialog. The chosen answer goes to
 * submitAnswer, and the flow ends in showAnswer or showError, which hide the entry through
 * onRewardDismissed.
 */
package com.evriro.juzhenmeiti.ui.detail.answer;

import app.dialog.AnswerQuestionDialog;
import app.dialog.GetRewardDialog;
import app.dialog.RewardDismissDialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.AnswerData;
import com.evriro.juzhenmeiti.network.bean.QuestionBean;
import com.evriro.juzhenmeiti.ui.detail.BaseContentDetailActivity;
import com.bumptech.glide.Glide;

import app.util2.WebViewUtils;

import web.BaseWebViewClient;
import web.ProgressWebChromeClient;

/**
 * @Desc: 资讯详情
 */
@Route(path = "/app/ContentDetailActivity")
public class ContentDetailActivity extends BaseContentDetailActivity {

    private ImageView backButton;
    private RelativeLayout rewardLayout;
    private ImageView rewardIcon;
    private LinearLayout noMessageLayout;
    private ProgressBar loadingBar;

    /**
     * Built on the first tap of the reward entry and reused after that; later taps only refresh
     * its locked state.
     */
    private AnswerQuestionDialog rewardDialog;

    /**
     * Ends the quiz: it marks the reward as taken in userStatus and hides the entry. It runs when
     * there is no question, when the question is unusable, after a result dialog closes, and on
     * any error.
     */
    private void onRewardDismissed() {
        userStatus.setReward(true);
        rewardLayout.setVisibility(View.GONE);
        showNextRewardIcon();
    }

    /**
     * Answer listener for the question dialog; the server result returns through showAnswer or
     * showError.
     */
    private void showRewardResult(String answer) {
        showLoading();
        submitAnswer(answer);
    }

    /**
     * Adapts onRewardDismissed to the dialog dismiss-listener signature so it can be passed as a
     * method reference.
     */
    private void onAnswerDialogDismissed(DialogInterface dialog) {
        onRewardDismissed();
    }

    //当前题目是否可用
    private boolean usable;

    private void showRewardEntry() {
        rewardLayout.setVisibility(View.VISIBLE);
        Glide.with(hostContext).load(R.mipmap.answer_reward).into(rewardIcon);
    }

    /**
     * Stores the question for later taps on the reward entry. An unusable question ends the flow
     * at once, and a null question does too.
     */
    @Override
    public void showQuestion(QuestionBean.QuestionData questionData) {
        this.questionData = questionData;
        if (null != questionData) {
            // In media_view the entry is always shown, and because || short-circuits, usable is
            // not assigned; in every other case usable takes isUsable().
            if ("media_view".equals(entryFlag) ||
                    (usable = questionData.isUsable())) {
                showRewardEntry();
            } else {
                onRewardDismissed();
                if (questionData.getState() == 2 && !"media_view".equals(entryFlag)) {
                    showRewardEndedDialog();
                }
            }
        } else {
            onRewardDismissed();
        }
    }

    /**
     * Templates "0" and "8" get the native layout; any other value, null included, gets the html
     * layout. Calling equals on the literal avoids a null dereference.
     */
    @Override
    protected int getContentLayout() {
        return "0".equals(template) || "8".equals(template) ? R.layout.activity_content_detail :
                R.layout.activity_content_detail_html;
    }

    @Override
    public void initData() {
        super.initData();
        noMessageLayout = findViewById(R.id.ll_no_message);
        loadingBar = findViewById(R.id.pb_loading);
        rewardLayout = findViewById(R.id.rl_reward);
        progressView = findViewById(R.id.tv_content_detail_name);
        backButton = findViewById(R.id.iv_content_detail_back);
        collectionIcon = findViewById(R.id.iv_collection);
        shareIcon = findViewById(R.id.iv_share);
        moreIcon = findViewById(R.id.iv_detail_more);
        goButton = findViewById(R.id.tv_shop_around);
        bottomBar = findViewById(R.id.ll_delete_adv);
        webView = findViewById(R.id.webview_content);
        rewardIcon = findViewById(R.id.iv_reward);
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    @Override
    public void initView() {
        webView.setWebViewClient(new BaseWebViewClient() {

            @Override
            public void onLoadFailed(WebView view) {
                super.onLoadFailed(view);
                onRequestFailed();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Template "0" only acts once progress reaches 100, so a finish callback that
                // arrives before loading completes is ignored.
                if ("0".equals(template) && view.getProgress() == 100) {
                    WebViewUtils.handlePageFinished(view);
                } else if ("8".equals(template)) {
                    // For template "8" the bridge script is injected again and ready is signalled;
                    // the initial content is pushed only when the content format is 3.
                    jsBridge.injectJs(false);
                    jsBridge.sendReady();
                    if (contentData != null && contentData.getFmt() == 3) {
                        sendInitContent();
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Injection with true runs before the base class handles the page start.
                if ("8".equals(template)) {
                    jsBridge.injectJs(true);
                }
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // Only errors on the main document address count: the content URL, or, without
                // contentData, idCode when it starts with http. Failing images or scripts never
                // reach here. With contentData null, idCode must be non-null.
                if ((null != contentData && request.getUrl().toString().equals(contentData.getContent())) ?
                        (errorResponse.getStatusCode() != 200 || !("" + errorResponse.getStatusCode()).startsWith("3")) && (errorResponse.getStatusCode() != 200 || !("" + errorResponse.getStatusCode()).startsWith("3")) :
                        (idCode.startsWith("http") && request.getUrl().toString().equals(idCode)) &&
                                (errorResponse.getStatusCode() != 200 || !("" + errorResponse.getStatusCode()).startsWith("3")) && (errorResponse.getStatusCode() != 200 || !("" + errorResponse.getStatusCode()).startsWith("3"))) {
                    // Blanking the page keeps the server's error body from showing behind the
                    // failure layout.
                    view.loadUrl("about:blank");
                    onRequestFailed();
                }
            }
        });

        webView.setWebChromeClient(new ProgressWebChromeClient(loadingBar, hostContext, webView) {
        });

        // The clients are set before super.initView so they are already in place when the base
        // class runs.
        super.initView();
        if ("media_view".equals(entryFlag)) {
            // The extra defaults to false. Without an agent jump, the title becomes the management
            // label and the bottom bar is shown.
            isActive = getIntent().getBooleanExtra("isAgentJump", false);
            progressView.setText(isActive ? "" : "资讯管理");
            if (!isActive) {
                bottomBar.setVisibility(View.VISIBLE);
            }
            moreIcon.setVisibility(View.INVISIBLE);
            findViewById(R.id.iv_detail_more_word).setVisibility(View.INVISIBLE);
            // Here the entry is always visible, but tapping it only shows a toast (see onClick).
            showRewardEntry();
        } else {
            if (TextUtils.isEmpty(label)) {
                progressView.setVisibility(View.GONE);
            } else {
                progressView.setText(label);
            }
        }
        if (userStatus != null) {
            if (userStatus.isFavs()) {
                collectionIcon.setImageResource(R.mipmap.content_detail_collection);
            } else {
                collectionIcon.setImageResource(R.mipmap.content_collection);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();
        shareIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);
        collectionIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        goButton.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        // The listener is attached only if the bar is visible at this point, so this depends on
        // initView having run already.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                float touchDownY = 0;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchDownY = event.getY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Example: a lift at time t schedules message 5 for t+500. A 25-pixel
                            // drag at t+300 is within 500 ms, so it cancels that message and the
                            // bar stays hidden. A drag of 25 at t+800 hides a visible bar instead.
                            float deltaY = event.getY() - touchDownY;
                            if (Math.abs(deltaY) > 20) {
                                if (System.currentTimeMillis() - startTime < 500) {
                                    uiHandler.removeMessages(5);
                                } else {
                                    if (bottomBarVisible) {  //隐藏导航栏与button
                                        hideBottomBar();
                                        bottomBarVisible = false;
                                    }
                                }
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            startTime = System.currentTimeMillis();
                            // Each lift re-arms message 5 while the bar is hidden; the handler for
                            // it is in the base class.
                            if (!bottomBarVisible)
                                uiHandler.sendEmptyMessageDelayed(5, 500);
                            break;
                    }
                    // Returning false leaves the event to the WebView, so scrolling still works.
                    return false;
                }
            });
        }
    }


    @Override
    public void showAnswer(AnswerData answerData) {
        super.showAnswer(answerData);
        // Closes the question dialog before the result dialog appears. Answer state 0 shows the
        // reward dialog; any other state shows the dismiss dialog.
        if (rewardDialog != null) {
            rewardDialog.dismiss();
        }
        if (answerData.getState() == 0) {
            GetRewardDialog getRewardDialog = new GetRewardDialog(hostContext, answerData, contentData, true);
            getRewardDialog.show();
            // Either way, closing the result dialog ends the reward flow.
            getRewardDialog.setOnDismissListener(this::onAnswerDialogDismissed);
        } else {
            RewardDismissDialog rewardDismissDialog = new RewardDismissDialog(hostContext, contentData, true);
            rewardDismissDialog.show();
            rewardDismissDialog.setOnDismissListener(this::onAnswerDialogDismissed);
        }
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        // Brought to front so it covers the WebView; the title is hidden only for template "1".
        noMessageLayout.bringToFront();
        noMessageLayout.setVisibility(View.VISIBLE);
        if ("1".equals(template)) {
            progressView.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The base class handles every click first; this only adds the reward and back cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_reward:
                String message;
                if ("media_view".equals(entryFlag)) {
                    message = isActive ? "当前页不支持该功能！" : "下架界面不支持该功能";
                } else if (questionData != null) {
                    if (!TextUtils.isEmpty(questionData.getSubject()) && questionData.getOptions() != null) {
                        if (rewardDialog == null) {
                            // On first creation the lock comes from !usable. On reuse it comes
                            // from userStatus.isReward(), which onRewardDismissed sets to true.
                            rewardDialog = new AnswerQuestionDialog(hostContext, questionData, !usable, entryFlag);
                            rewardDialog.setListener(this::showRewardResult);
                        } else {
                            rewardDialog.setLocked(userStatus.isReward());
                        }
                        rewardDialog.show();
                    }
                    // Skips the toast, so a question with an empty subject or null options makes
                    // the tap do nothing.
                    break;
                } else {
                    message = "获取题目内容失败";
                }
                showToast(message);
                break;
            case R.id.iv_content_detail_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        // Any error reported through the base class also ends the reward flow and hides the entry.
        onRewardDismissed();
    }

}
