/*
 * Shows an article in a WebView and grants a one-time reading reward once the reader has spent
 * long enough on the page and scrolled far enough. Question data arriving in showQuestion and the
 * page-finished callback both call tryStartReadTimer, so the timer starts only after both are
 * present. updateReadProgress sizes the required reading time from the page height, and the tick
 * timer sets rewardReady once that time passes. Swipes and scrolling set reachedBottom and advance
 * currentPage, and showRewardButton checks canReward and submits an empty answer. showAnswer,
 * showError and missing or unusable question data each mark the reward as taken.
 */
package com.evriro.juzhenmeiti.ui.detail.effective_reading;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.AnswerData;
import com.evriro.juzhenmeiti.network.bean.QuestionBean;
import com.evriro.juzhenmeiti.ui.detail.BaseContentDetailActivity;

import app.config.WalletSettings;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import app.util2.WebViewUtils;

import java.text.DecimalFormat;

import timer.TickCountDownTimer;

import web.BaseWebViewClient;
import web.ProgressWebChromeClient;

// 文章有效阅读进来
@Route(path = "/app/ContentDetaiEffectiveReadingActivity")
public class ContentDetaiEffectiveReadingActivity extends BaseContentDetailActivity {
    private LinearLayout noMessageLayout;//加载失败页面
    private RelativeLayout rewardLayout;//领现金布局
    private ImageView rewardImage;//领现金图片
    private ProgressBar loadingProgress;//加载进度
    private ImageView backButton;
    // 是否已滑到底部
    private boolean reachedBottom;
    // 是否已达到阅读时间
    private boolean rewardReady;
    //阅读第几屏 (默认第1屏)
    private int currentPage = 1;
    // 手机屏幕可视区域高度
    private int pageHeight;
    // 阅读时间 (默认5秒)
    private double readSeconds = 5;
    // 阅读屏数
    private double pageCount;
    // 最大可阅读屏数(默认5屏)
    private int maxPercent = 5;
    // 阅读速度(每屏需要读的时间-秒)(默认3秒)
    private int perTs = 3;
    // 最小阅读时间(秒)(默认5秒)
    private int minTs = 5;
    // 最大阅读时间(秒)(默认5秒)
    private int maxTs = 5;
    private TickCountDownTimer rewardTimer;
    // 已阅读,已领取
    private boolean rewarded;
    // 页面是否加载出错
    private boolean errorOccurred = false;
    private TextView clickRewardText;//点击领赏提示文字
    private ConstraintLayout readHintLayout;//领赏成功提示布局
    private TextView rewardCoinText;//奖励数额文字
    // 奖励数额格式
    private DecimalFormat priceFormat = new DecimalFormat("#######.##");

    private boolean pageLoaded; //H5页面是否加载结束
    private boolean dataLoaded; //有无答题数据

    @Override
    protected int getContentLayout() {
        // Templates "0" and "8" use one layout; every other template, including "1" which is
        // capped at maxPercent screens below, uses the html layout.
        if ("0".equals(template) || "8".equals(template)) {
            return R.layout.activity_content_detai_effective_reading;
        } else {
            return R.layout.activity_content_detai_effective_reading_html;
        }
    }

    @Override
    public void initData() {
        super.initData();
        noMessageLayout = findViewById(R.id.ll_no_message);
        rewardLayout = findViewById(R.id.rl_reward);
        rewardImage = findViewById(R.id.iv_reward);
        loadingProgress = findViewById(R.id.pb_loading);
        progressView = findViewById(R.id.tv_content_detail_name);
        backButton = findViewById(R.id.iv_content_detail_back);
        webView = findViewById(R.id.webview_content);
        clickRewardText = findViewById(R.id.tv_click_reward);
        collectionIcon = findViewById(R.id.iv_collection);
        shareIcon = findViewById(R.id.iv_share);
        moreIcon = findViewById(R.id.iv_detail_more);
        goButton = findViewById(R.id.tv_shop_around);
        bottomBar = findViewById(R.id.ll_delete_adv);
        readHintLayout = findViewById(R.id.cl_read_hint);
        rewardCoinText = findViewById(R.id.tv_reward_coin);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); //解决http, https混合显示的问题
    }

    @Override
    public void initView() {
        webView.setWebViewClient(new BaseWebViewClient() {
            @Override
            public void onLoadFailed(WebView view) {
                super.onLoadFailed(view);
                onRequestFailed();
                // errorOccurred makes onBackPressed skip the reward prompt and go straight to
                // saveStatusAndFinish.
                errorOccurred = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only a page reporting progress 100 counts as loaded, so the reading time is not
                // sized from a partly loaded content height.
                if (view.getProgress() == 100) {
                    pageLoaded = true;
                    tryStartReadTimer();

                    if ("0".equals(template)) {
                        WebViewUtils.handlePageFinished(view);
                    } else if ("8".equals(template)) {
                        // Template "8" injects the bridge script with true when the page starts
                        // and again here with false, then signals ready; content with fmt 3 is
                        // also pushed through the bridge.
                        jsBridge.injectJs(false);
                        jsBridge.sendReady();
                        if (contentData != null && contentData.getFmt() == 3) {
                            sendInitContent();
                        }
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if ("8".equals(template)) {
                    jsBridge.injectJs(true);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP errors count as a load failure only for the main content URL, or for idCode
                // when it is an http link; errors on any other request are ignored.
                if (contentData != null &&
                        request.getUrl().toString().equals(contentData.getContent())) {
                    if (errorResponse.getStatusCode() == 200 &&
                            (errorResponse.getStatusCode() + "").startsWith("3")) {
                        return;
                    }
                    onLoadFailed(view);
                } else if (idCode.startsWith("http") && request.getUrl().toString().equals(idCode)) {
                    if (errorResponse.getStatusCode() == 200 &&
                            (errorResponse.getStatusCode() + "").startsWith("3")) {
                        return;
                    }
                    onLoadFailed(view);
                }
            }
        });
        webView.setWebChromeClient(new ProgressWebChromeClient(loadingProgress, hostContext, webView) {
        });
        super.initView();
        // "media_view" is a management view: the reward hint is hidden and the reward layout stays
        // visible, but clicking it only shows a toast (see onClick); isActive is taken from the
        // intent extra here.
        if ("media_view".equals(entryFlag)) {
            // 资讯详情查看
            if (isActive = getIntent().getBooleanExtra("isAgentJump", false)) {
                progressView.setText("");
            } else {
                // 下架页面不支持
                bottomBar.setVisibility(View.VISIBLE);
                progressView.setText("资讯管理");
            }
            moreIcon.setVisibility(View.INVISIBLE);
            findViewById(R.id.iv_detail_more_word).setVisibility(View.INVISIBLE);
            clickRewardText.setVisibility(View.GONE);
            rewardLayout.setVisibility(View.VISIBLE);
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

            // pageHeight is computed only while the reward is still open, posted to the decor view
            // so it runs after the current setup pass; until then it stays 0.
            if (!userStatus.isReward()) {
                getWindow().getDecorView().post(() -> updatePageHeight());
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();
        backButton.setOnClickListener(this);
        rewardLayout.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        collectionIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        goButton.setOnClickListener(this);
        bottomBar.setOnClickListener(this);
        // Returning false lets the WebView keep handling the touch and scrolling normally.
        webView.setOnTouchListener(new View.OnTouchListener() {
            float downY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // While the bottom bar is shown, a drag of more than 20px within one
                        // second of the last lift cancels pending message 5; a later drag hides
                        // the bar instead.
                        if (bottomBar.getVisibility() == View.VISIBLE) {
                            long currentTime = System.currentTimeMillis();
                            if (Math.abs(motionEvent.getY() - downY) > 20) {
                                if (currentTime - startTime < 1000) {
                                    uiHandler.removeMessages(5);
                                } else {
                                    if (bottomBarVisible) {
                                        hideBottomBar();
                                        bottomBarVisible = false;
                                    }
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 手指向上滑动
                        float scrollDistance = motionEvent.getY() - downY;
                        // An upward swipe of more than 20px counts as turning a page. Example:
                        // pageCount 2.4 gives ceil(1.4) = 2, so currentPage can go 1, 2, 3 and
                        // then stops; canReward needs currentPage above 2, which takes two swipes.
                        if (scrollDistance < -20
                                && !rewarded) {
                            if (currentPage <= Math.ceil(pageCount - 1)) {
                                currentPage++;
                                showRewardButton();
                            }
                        }
                        // After each lift, startTime restarts and, if the bar is hidden, message 5
                        // is queued for one second later.
                        if (bottomBar.getVisibility() == View.VISIBLE) {
                            startTime = System.currentTimeMillis();
                            if (!bottomBarVisible) {
                                uiHandler.sendEmptyMessageDelayed(5, 1000);
                            }
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        //设置webiew滑动监听
        webView.setOnScrollChangeListener((v, l, t, oldl, oldt) -> onScrollChanged(l, t, oldl, oldt));
    }

    @Override
    public void showQuestion(QuestionBean.QuestionData questionData) {
        // Stored even when null, so onBackPressed and canReward see the missing data.
        this.questionData = questionData;
        if (questionData != null) {
            dataLoaded = true; //确实有数据

            // An unusable question outside the management view is treated as already rewarded and
            // its entry is hidden; state 2 also shows the ended dialog.
            if (!"media_view".equals(entryFlag)
                    && !questionData.isUsable()) {
                markRewarded(true);
                rewardLayout.setVisibility(View.GONE);
                if (questionData.getState() == 2 &&
                        !"media_view".equals(entryFlag)) {
                    showRewardEndedDialog();
                }
            } else {
                showRewardEntry();
            }
        } else {
            // 没有答题数据
            markRewarded(true);
        }
    }

    private void tryStartReadTimer() {
        // Called from both page finish and showRewardEntry, so whichever of the two arrives second
        // starts the timer.
        if (dataLoaded && pageLoaded && !rewarded) {
            updateReadProgress();
        }
    }

    private void updatePageHeight() {
        // 可见区域
        pageHeight = (int) (ScreenUtils.getScreenHeight(hostContext) - DensityUtils.dp2px(hostContext, 100) - CommonUtils.getStatusBarHeight(hostContext));
        pageHeight = pageHeight - CommonUtils.getNavigationBarHeight(hostContext);
    }

    /**
     * 显示领赏入口
     */
    private void showRewardEntry() {
        rewarded = false;
        // A zero from the server keeps the default value.
        if (questionData.getPer_ts() != 0) {
            this.perTs = questionData.getPer_ts();
        }
        if (questionData.getMax_per() != 0) {
            this.maxPercent = questionData.getMax_per();
        }
        if (questionData.getMin_ts() != 0) {
            this.minTs = questionData.getMin_ts();
        }
        if (questionData.getMax_ts() != 0) {
            this.maxTs = questionData.getMax_ts();
        }
        rewardLayout.setVisibility(View.VISIBLE);
        clickRewardText.setVisibility(View.GONE);

        tryStartReadTimer();
    }

    /**
     * 标识已领取状态
     */
    private void markRewarded(boolean needShowCached) {
        rewarded = true;
        userStatus.setReward(true);
        if (needShowCached) {
            showNextRewardIcon();
        }
    }

    // 更新阅读进度
    private void updateReadProgress() {
        // 真实高度
        pageCount = webView.getContentHeight() * webView.getScale() / pageHeight;
        // A zero content height would give no time at all, so at least one screen is assumed.
        if (pageCount == 0) {
            pageCount = 1;
        }
        if ("1".equals(template) && pageCount > maxPercent) {
            pageCount = maxPercent;
        }
        // 预计显示时间--阅读进度
        readSeconds = perTs * pageCount;
        // 如果阅读时间少于设定最小时间,使用最小时间
        if (readSeconds < minTs) {
            readSeconds = minTs;
        }
        // 如果阅读时间大于设定最大时间,使用最大时间
        if (readSeconds > maxTs) {
            readSeconds = maxTs;
        }
        // 开启倒计时器
        startRewardTimer();
    }

    // 设置领赏滚动
    private void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Once reachedBottom is set the check stops; the bottom counts as reached within 10px of
        // the content end or, for template "1", beyond maxPercent + 1 screens (with 5 and 1890,
        // past 11340px).
        if (!rewarded && !reachedBottom) {
            float webContent = webView.getContentHeight() * webView.getScale();
            float currentBottom = webView.getHeight() + webView.getScrollY();
            if (Math.abs(webContent - currentBottom) < 10 || ("1".equals(template) && currentBottom / pageHeight - 1.0 > maxPercent)) {
                reachedBottom = true;
                showRewardButton();
            }
        }
    }

    /**
     * 发起领赏请求
     */
    private void requestReward(boolean needDialog) {
        if (needDialog)
            showLoading();
        // 发送答案
        JSONObject jsonObject = new JSONObject(true);
        // The answer is sent empty together with the question's qs; JSONObject(true) keeps the
        // keys in insertion order.
        jsonObject.put("da", "");
        jsonObject.put("qs", questionData.getQs());
        submitAnswer(jsonObject.toString());
    }

    private CountDownTimer rewardCountdown;//领现金倒计时

    @Override
    public void showAnswer(AnswerData answerData) {
        super.showAnswer(answerData);
        // Passing false delays the next reward icon until the 1.5-second countdown finishes, when
        // the success hint is hidden as well.
        markRewarded(false);
        rewardLayout.setVisibility(View.GONE);
        readHintLayout.setVisibility(View.VISIBLE);
        rewardCoinText.setText("奖励" + WalletSettings.getSymbolCn() + priceFormat.format(answerData.getReward()) + " 个");
        // A 1500ms timer with a 1000ms interval is used only for its onFinish; ticks do nothing.
        rewardCountdown = new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showNextRewardIcon();
                readHintLayout.setVisibility(View.GONE);
            }
        };
        rewardCountdown.start();
    }

    private boolean rewardShown = false;

    // 满足领赏条件时显示领赏提示并提交领赏
    public void showRewardButton() {
        // rewardShown lets swipes, scrolling and the timer submit the request at most once; a tap
        // on the reward layout calls requestReward directly without this flag.
        if (!isFinishing() && canReward() && !rewardShown) {
            rewardShown = true;
            clickRewardText.setText("点击领赏");
            clickRewardText.setVisibility(View.VISIBLE);
            ImageLoader.loadResource(hostContext, R.mipmap.click_reward, rewardImage, 1);
            requestReward(false);
        }
    }

    // 开启阅读计时器
    public void startRewardTimer() {
        if (rewardTimer == null) {
            (rewardTimer = new TickCountDownTimer(1 * 1000) {
                @Override
                protected void onTick(long elapsedMillis) {
                    updateReadProgress();
                    // 到达指定阅读时间
                    if (elapsedMillis >= readSeconds * 1000) {
                        rewardReady = true;
                        showRewardButton();
                        rewardTimer.stop();
                    }
                }
            }).start();
        }
    }

    @Override
    public void onRequestFailed() {
        super.onRequestFailed();
        // Brought to the front so the failure page is drawn over the WebView.
        noMessageLayout.bringToFront();
        noMessageLayout.setVisibility(View.VISIBLE);
        if ("1".equals(template)) {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving before the reward, with content and question loaded, outside the management view
        // and without a load error, shows the reward dialog if the conditions are met or a
        // reminder otherwise; any other case saves and finishes.
        if (!rewarded && contentData != null && questionData != null
                && !"media_view".equals(entryFlag) && !errorOccurred) {
            if (canReward()) {
                showRewardDialog();
            } else {
                showMessageDialog("看完能领赏哦!");
            }
        } else {
            saveStatusAndFinish();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_content_detail_back://返回
                onBackPressed();
                break;
            case R.id.rl_reward://点击领赏
                // The management view never requests a reward; the toast depends on whether it was
                // opened by an agent jump.
                if ("media_view".equals(entryFlag)) {
                    showToast(isActive ? "当前页不支持该功能！" : "下架界面不支持该功能");
                    return;
                }
                if (canReward()) {
                    requestReward(true);
                } else {
                    showToast("看完才能领赏哦!");
                }
                break;
        }
    }

    // 阅读时间和阅读进度是否满足领赏条件
    public boolean canReward() {
        // Content of one screen or less, and template "1", count as scrolled to the bottom without
        // any scrolling.
        if (pageCount <= 1) {
            reachedBottom = true;
        }
        //新模版滑到屏幕底部
        if ("1".equals(template)) {
            reachedBottom = true;
        }
        // Example: pageCount 1 gives ceil(0) = 0, so the starting currentPage 1 already passes the
        // page check.
        return rewardReady
                && (currentPage > Math.ceil(pageCount - 1))
                && reachedBottom
                && contentData != null
                && questionData != null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers are stopped and cleared so that no tick or finish callback touches views
        // after destroy.
        if (rewardTimer != null) {
            rewardTimer.stop();
            rewardTimer = null;
        }
        if (rewardCountdown != null) {
            rewardCountdown.cancel();
            rewardCountdown = null;
        }
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        rewardLayout.setVisibility(View.GONE);
        // An error closes the reward, and passing true also shows the next reward icon.
        markRewarded(true);
    }
}
