/*
 * Plays a video ad whose reward is claimed either by answering a question (reward type 1) or by
 * watching to the end (any other type). initData binds the views and hooks the player's finish and
 * progress callbacks, initView reads the reward type, showContentDetail starts playback, and
 * showQuestion decides whether the reward area is shown. The rewarded and playFinished flags are
 * shared by the click handler, the automatic submission, showAnswer and the back button, and they
 * decide when an answer may be sent. On each resume the video is placed in one of three layouts,
 * chosen by comparing the video's aspect ratio, read in setStatusBar, with the screen's.
 */
package com.evriro.juzhenmeiti.ui.detail.video.ads;

import app.dialog.AnswerQuestionDialog;
import app.dialog.GetRewardDialog;
import app.dialog.RewardDismissDialog;

import app.config.AppState;
import app.config.WalletSettings;

import app.api.ApiClient;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.utils.NetworkUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import app.util2.ToastUtils;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import app.statusbar.StatusBarHelper;

import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppGlobals;
import com.evriro.juzhenmeiti.network.bean.AnswerData;
import com.evriro.juzhenmeiti.network.bean.ContentDetailData;
import com.evriro.juzhenmeiti.network.bean.ExtraBean;
import com.evriro.juzhenmeiti.network.bean.NetWorkChange;
import com.evriro.juzhenmeiti.network.bean.QuestionBean;
import com.evriro.juzhenmeiti.network.bean.VideoData;
import com.evriro.juzhenmeiti.ui.detail.BaseContentDetailActivity;
import de.hdodenhof.circleimageview.CircleImageView;
import com.evriro.juzhenmeiti.widget.jz_video.Jzvd;
import com.evriro.juzhenmeiti.widget.jz_video.MyJzvdStd;
import com.evriro.juzhenmeiti.widget.textview.ETextView;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/app/VideoAdsActivity")
public class VideoAdsActivity extends BaseContentDetailActivity {

  private ConstraintLayout containerLayout;
  private RelativeLayout titleLayout;
  private TextView backButton;
  private ImageView moreButton;
  private ConstraintLayout bottomLayout;
  private LinearLayout videoLayout;
  private MyJzvdStd videoPlayer;
  private TextView timeText2;
  private TextView labelText;
  private ImageView playErrorImage;
  private ImageView rewardImage;
  private ETextView titleText;
  private RelativeLayout rewardLayout;
  private ConstraintLayout readHintLayout;
  private TextView rewardCoinText;
  private CircleImageView authorAvatar2;
  private ImageView companyLogo;
  private TextView authorNameText;
  private TextView stopButton;

  private AnswerQuestionDialog answerDialog;
  /**
   * Keeps at most two decimals and drops trailing zeros, so 1.50 prints as "1.5" and 2.00 as "2".
   */
  private DecimalFormat moneyFormat = new DecimalFormat("#######.##");
  private String videoTitle;
  private CountDownTimer countDownTimer;
  private double screenHeight;
  private double screenWidth;
  /**
   * Video height divided by video width from the intent extras, e.g. 1920 / 1080 ≈ 1.78 for a
   * portrait video.
   */
  private double videoAspectRatio;
  private double screenAspectRatio;
  private double videoDuration;
  private String coverUrl;
  /**
   * True once the reward is granted or known to be unavailable; it blocks reportVideoFinished and
   * the back-press prompt.
   */
  private boolean rewarded;
  /**
   * Set by the player's finish callback and never cleared here; it freezes the progress label and
   * allows a manual claim.
   */
  private boolean playFinished;
  /**
   * 1 means answer a question; any other value means watch to the end. The intent default is 1.
   */
  private int rewardType;


  @Override
  protected int getContentLayout() {
    return R.layout.activity_video_ads;
  }

  @Override
  public void initData() {
    super.initData();
    containerLayout = findViewById(R.id.cl_video_container);
    videoLayout = findViewById(R.id.ll_video);
    companyLogo = findViewById(R.id.iv_company_logo);
    titleLayout = findViewById(R.id.rl_content_detail_title);
    backButton = findViewById(R.id.tv_content_detail_back);
    moreButton = findViewById(R.id.iv_detail_more);
    bottomLayout = findViewById(R.id.cl_video_bottom);
    playErrorImage = findViewById(R.id.iv_play_error);
    rewardLayout = findViewById(R.id.rl_reward);
    authorNameText = findViewById(R.id.tv_author_name);
    authorAvatar2 = findViewById(R.id.iv_author_img);
    stopButton = findViewById(R.id.tv_stop);
    videoPlayer = findViewById(R.id.jz_video);
    timeText2 = findViewById(R.id.tv_time);
    goButton = findViewById(R.id.tv_shop_around);
    titleText = findViewById(R.id.tv_content_title);
    rewardImage = findViewById(R.id.iv_reward);
    labelText = findViewById(R.id.tv_label);
    readHintLayout = findViewById(R.id.cl_read_hint);
    rewardCoinText = findViewById(R.id.tv_reward_coin);


    // 沉浸式状态栏
    MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
    // The decor view is laid out fullscreen (see setStatusBar), so the title bar is pushed below
    // the status bar by its height.
    layoutParams.setMargins(0, CommonUtils.getStatusBarHeight(hostContext), 0, 0);
    titleLayout.setLayoutParams(layoutParams);

    videoPlayer.setSingleVideo(true);
    videoPlayer.setPlayFinishListener(new MyJzvdStd.PlayFinishListener() {
      @Override
      public void start() {

      }

      @Override
      public void onPlayFinish() {
        // Set before the type check so that the click handler and onBackPressed see the finish for
        // every reward type.
        playFinished = true;
        if (rewardType == 2) {
          // Converts 8 dp to the sp value that setTextSize expects, so the longer label fits.
          timeText2.setTextSize(DensityUtils.px2sp(hostContext, DensityUtils.dp2px(hostContext, 8)));
          timeText2.setText("点击领赏");
          ImageLoader.loadResource(hostContext, R.mipmap.click_reward, rewardImage, 1);
          // Automatic claim without a loading indicator; it returns early if there is no question
          // or the reward is already granted.
          reportVideoFinished(false);
        }
      }

      @Override
      @SuppressLint("SetTextI18n")
      public void onPlayProgress(int currentPosition) {
        // Progress ticks after the finish are ignored so they do not overwrite the "点击领赏" label.
        if (!playFinished) {
          if (rewardType == 2) {
            // Shows the position the player reports, with an "S" suffix.
            timeText2.setText(currentPosition + "S");
          }
        }
      }
    });
  }

  @Override
  public void initView() {
    coverUrl = ApiClient.getInstance().getCoverResUrl();
    // Read before super.initView so the reward type is already set while the base setup runs.
    rewardType = getIntent().getIntExtra("reward_type", 1);
    super.initView();
    // The media_view entry shows the reward area at once instead of waiting for showQuestion.
    if ("media_view".equals(entryFlag)) {
      updateRewardView();
    }
    if (!TextUtils.isEmpty(label)) {
      labelText.setText(label);
      labelText.setVisibility(View.VISIBLE);
    }
    if ("media_view".equals(entryFlag)) {
      // Defaults to false; in that case the stop button is shown, and reward clicks say the page
      // has been taken down.
      isActive = getIntent().getBooleanExtra("isAgentJump", false);
      if (!isActive) {
        stopButton.setVisibility(View.VISIBLE);
      }
      moreButton.setVisibility(View.GONE);
      findViewById(R.id.iv_detail_more_word).setVisibility(View.GONE);
    }
  }

  @Override
  public void initListener() {
    super.initListener();
    backButton.setOnClickListener(this);
    moreButton.setOnClickListener(this);
    goButton.setOnClickListener(this);
    stopButton.setOnClickListener(this);
    playErrorImage.setOnClickListener(this);
    rewardLayout.setOnClickListener(this);
    timeText2.setOnClickListener(this);
  }

  @Override
  protected void setStatusBar() {
    videoAspectRatio =
      getIntent().getDoubleExtra("video_height", 0)
        / getIntent().getDoubleExtra("video_width", 0);
    // Index 0 is used as the height and index 1 as the width; screenAspectRatio is height over
    // width, e.g. 2340 / 1080 ≈ 2.17.
    screenHeight = ScreenUtils.getScreenSize(hostContext)[0];
    screenWidth = ScreenUtils.getScreenSize(hostContext)[1];
    screenAspectRatio = screenHeight / screenWidth;
    View decorView = getWindow().getDecorView();
    // Lets content draw under the status bar; adjustVideoLayout then decides per case how much of
    // that space the video uses.
    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

  }

  @Override
  public void showContentDetail(final ContentDetailData data) {
    super.showContentDetail(data);
    ExtraBean extraBean = data.getExtra();
    // Without extra data the author, logo and title views are left as they were.
    if (extraBean == null) return;
    if (data.getHas_video()) {
      VideoData videoData = data.getVideo();
      if (videoData == null) return;
      // The video address is the video base URL plus the id, then rewritten by the proxy to the
      // address the player loads.
      String url = ApiClient.getInstance().getVideoResUrl() + videoData.getId();
      url = AppGlobals.getProxy(this).getProxyUrl(url);
      videoDuration = videoData.getDuration();
      videoTitle = extraBean.getTitle();
      videoPlayer.setUp(url, videoTitle);
      ImageLoader.load(hostContext, videoData.getScreenshot(), coverUrl, 0, videoPlayer.thumbImageView);
      videoPlayer.startVideo();
      // If a base-class dialog is already open, playback that just started is paused at once.
      if (dialog != null) {
        if (dialog.isShowing()) {
          Jzvd.pauseVideo();
        }
      }
    }
    companyLogo.setVisibility(View.VISIBLE);
    // Auth state 1 shows the personal logo, 2 or 3 the company logo, and anything else hides the
    // logo.
    if (extraBean.getAuth_state() == 1) {
      companyLogo.setImageResource(R.mipmap.video_personal_auth_logo);
    } else if (extraBean.getAuth_state() == 2
      || extraBean.getAuth_state() == 3) {
      companyLogo.setImageResource(R.mipmap.max_home_company);
    } else {
      companyLogo.setVisibility(View.GONE);
    }
    ImageLoader.load(hostContext, extraBean.getLogo(), imageBaseUrl, R.mipmap.default_company_img, authorAvatar2);
    authorNameText.setText(extraBean.getNick_name());
    // videoTitle is only assigned when the content has a video; otherwise it keeps its earlier
    // value, null at first.
    titleText.setText(videoTitle);
    author = extraBean.getAuthor();
    shareUrl = extraBean.getShare_url();
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onClick(View v) {
    super.onClick(v);
    switch (v.getId()) {
      // The reward area and the time label share one handler.
      case R.id.rl_reward:
      case R.id.tv_time:
        if ("media_view".equals(entryFlag)) {
          showToast(isActive ? "当前页不支持该功能！" : "下架界面不支持该功能");
        } else {
          if (rewardType == 1) {
            // Without a subject or options there is nothing to answer, so the click does nothing.
            if (TextUtils.isEmpty(questionData.getSubject()) || questionData.getOptions() == null)
              return;
            // Created once with the question data and reward flag as they are at that moment, then
            // reused on later clicks.
            if (answerDialog == null) {
              answerDialog = new AnswerQuestionDialog(hostContext, questionData, userStatus.isReward(), entryFlag);
              answerDialog.setListener(answer -> submitAnswerWithLoading(answer));
            }
            answerDialog.show();
          } else {
            if (playFinished) {
              // A manual claim after the finish shows a loading indicator; the automatic claim
              // does not.
              reportVideoFinished(true);
            } else {
              // The toast is placed at the reward area's y position minus the status bar height.
              ToastUtils.showWithOffset(this.hostContext, "看完才能领赏哦!",
                0, Gravity.TOP, (int) rewardLayout.getY() - CommonUtils.getStatusBarHeight(this.hostContext));
            }


          }
        }
        break;
      case R.id.tv_content_detail_back:
        onBackPressed();
        break;
    }
  }

  private void submitAnswerWithLoading(String answer) {
    showLoading();
    submitAnswer(answer);
  }


  @Override
  public void showAnswer(AnswerData answerData) {
    super.showAnswer(answerData);
    if (answerDialog != null) {
      answerDialog.dismiss();
    }
    // The reward is marked granted before the result is shown, whatever the state, so no further
    // answer is submitted.
    grantReward(false);
    if (rewardType == 1) {
      // State 0 shows the reward dialog; any other state shows the dismiss dialog. Closing either
      // one hides the reward area.
      if (answerData.getState() == 0) {
        GetRewardDialog dialog = new GetRewardDialog(hostContext, answerData, contentData, rewardType == 1);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> onResultDismissed(dialog1));
      } else {
        RewardDismissDialog dialog = new RewardDismissDialog(hostContext, contentData, rewardType == 1);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> onFailDismissed(dialog1));
      }
    } else {
      rewardLayout.setVisibility(View.GONE);
      readHintLayout.setVisibility(View.VISIBLE);
      rewardCoinText.setText("奖励" + WalletSettings.getSymbolCn() + moneyFormat.format(answerData.getReward()) + " 个");
      // Only onFinish is used: the earned-amount hint stays for about 1.5 s and is then replaced
      // by the next reward icon. onDestroy cancels the timer.
      countDownTimer = new CountDownTimer(1500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
          showNextRewardIcon();
          readHintLayout.setVisibility(View.GONE);
        }
      }.start();

    }
  }

  private void onFailDismissed(DialogInterface dialogInterface) {
    showNextRewardIcon();
    rewardLayout.setVisibility(View.GONE);
  }

  private void onResultDismissed(DialogInterface dialog) {
    showNextRewardIcon();
    rewardLayout.setVisibility(View.GONE);
  }

  public void adjustLayoutOnDecorReady() {
    // Runs from a decor post on every resume; the null check skips the layout if the views were
    // never bound.
    if (bottomLayout != null) {
      int navigationBarHeight = CommonUtils.getNavigationBarHeight(hostContext);
      adjustVideoLayout(navigationBarHeight);
    }
  }

  private void adjustVideoLayout(int navigationBarHeight) {
    // Space left between the bars as height over width: screen height minus status bar, navigation
    // bar and 136 dp for the title and bottom bars. Example: a 2340x1080 screen with an 80 px
    // status bar, a 130 px navigation bar and density 3 gives (2340 - 80 - 130 - 408) / 1080 ≈
    // 1.59, so a 16:9 landscape video (0.5625) takes this branch.
    double displayedAspectRatio = (screenHeight - CommonUtils.getStatusBarHeight(hostContext) - navigationBarHeight -
      DensityUtils.dp2px(hostContext, 68 + 68)) / screenWidth;
    if (displayedAspectRatio > videoAspectRatio) {
      // (1) 视频放在标题栏与底部栏之间, 完整显示
      Jzvd.setVideoImageDisplayType(0);
      videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(containerLayout);
      constraintSet.clear(videoLayout.getId());
      constraintSet.connect(videoLayout.getId(), ConstraintSet.LEFT, containerLayout.getId(), ConstraintSet.LEFT);
      constraintSet.connect(videoLayout.getId(), ConstraintSet.TOP, titleLayout.getId(), ConstraintSet.BOTTOM);
      constraintSet.connect(videoLayout.getId(), ConstraintSet.RIGHT, containerLayout.getId(), ConstraintSet.RIGHT);
      constraintSet.connect(videoLayout.getId(), ConstraintSet.BOTTOM, bottomLayout.getId(), ConstraintSet.TOP);
      constraintSet.applyTo(containerLayout);
    } else if (videoAspectRatio >= screenAspectRatio) {
      // (2) 视频比屏幕更高, 全屏裁剪
      setBottomMargin(navigationBarHeight);
      StatusBarHelper.setFullScreenTransparent(this);
      Jzvd.setVideoImageDisplayType(2);
      videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else {
      // In the example, min = (2340 - 80 - 132) / 1080 ≈ 1.97 and max ≈ 2.17. A 2.0 video goes
      // fullscreen here, while a 1.78 video falls to the branch below.
      double minAspectRatio = (screenHeight - (double) CommonUtils.getStatusBarHeight(hostContext) -
        DensityUtils.dp2px(hostContext, 20 + 20 + 4)) / screenWidth;
      double maxAspectRatio = screenHeight / screenWidth;
      if (videoAspectRatio >= minAspectRatio && videoAspectRatio <= maxAspectRatio) {
        // 全屏沉浸式
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(containerLayout);
        constraintSet.clear(videoLayout.getId());
        constraintSet.connect(videoLayout.getId(), ConstraintSet.LEFT, containerLayout.getId(), ConstraintSet.LEFT);
        constraintSet.connect(videoLayout.getId(), ConstraintSet.TOP, containerLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(videoLayout.getId(), ConstraintSet.RIGHT, containerLayout.getId(), ConstraintSet.RIGHT);
        constraintSet.connect(videoLayout.getId(), ConstraintSet.BOTTOM, containerLayout.getId(), ConstraintSet.BOTTOM);
        constraintSet.applyTo(containerLayout);
        StatusBarHelper.setFullScreenTransparent(this);
        setBottomMargin(navigationBarHeight);
        Jzvd.setVideoImageDisplayType(2);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Although the video is constrained to the container top, this margin starts it below the
        // status bar.
        MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
        layoutParams.setMargins(0, CommonUtils.getStatusBarHeight(hostContext), 0, 0);
        videoLayout.setLayoutParams(layoutParams);
      } else {
        // 不占满状态栏
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(containerLayout);
        constraintSet.clear(videoLayout.getId());
        constraintSet.connect(videoLayout.getId(), ConstraintSet.LEFT, containerLayout.getId(), ConstraintSet.LEFT);
        constraintSet.connect(videoLayout.getId(), ConstraintSet.TOP, containerLayout.getId(), ConstraintSet.TOP);
        constraintSet.connect(videoLayout.getId(), ConstraintSet.RIGHT, containerLayout.getId(), ConstraintSet.RIGHT);
        constraintSet.connect(videoLayout.getId(), ConstraintSet.BOTTOM, bottomLayout.getId(), ConstraintSet.TOP);
        constraintSet.applyTo(containerLayout);
        StatusBarHelper.setNormalScreen(this);
        Jzvd.setVideoImageDisplayType(2);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
        // Leaves 16 dp between the video and the bottom bar.
        layoutParams.setMargins(0, CommonUtils.getStatusBarHeight(hostContext), 0,
          DensityUtils.dp2px(hostContext, 12 + 4));
        videoLayout.setLayoutParams(layoutParams);
      }
    }
  }

  public void setBottomMargin(int navigationBarHeight) {
    MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) bottomLayout.getLayoutParams();
    // The bottom bar sits 12 dp above the navigation bar, because content is drawn behind that
    // bar.
    marginLayoutParams.setMargins(0, 0, 0, navigationBarHeight +
      DensityUtils.dp2px(hostContext, 12));
    bottomLayout.setLayoutParams(marginLayoutParams);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releasing the players and cancelling the timer stops the timer's onFinish from touching
    // views after the activity is destroyed.
    Jzvd.releaseAllVideos();
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    Jzvd.pauseVideo();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void judgeNetWork(NetWorkChange netWork) {
    // The prompt appears at most once while the AppState instance lives, and only while playing
    // and connected, because the flag is set right after it is shown.
    if (!AppState.getInstance().networkPromptShown
      && videoPlayer.state == Jzvd.STATE_PLAYING && NetworkUtils.isNetworkConnected(hostContext)) {
      Jzvd.pauseVideo();
      videoPlayer.showMobileDataDialog();
      AppState.getInstance().networkPromptShown = true;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Posting to the decor view delays the layout until the view's queued work has run, and it is
    // recomputed on every resume.
    getWindow().getDecorView().post(this::adjustLayoutOnDecorReady);

  }

  @Override
  public void onActionSuccess() {
    userStatus.setFavs(true);
  }

  @Override
  public void onCommitSuccess() {
    userStatus.setFavs(false);
  }

  @Override
  public void showQuestion(QuestionBean.QuestionData questionData) {
    this.questionData = questionData;
    if (questionData != null) {
      // The media_view entry always shows the reward area; other entries show it only for a usable
      // question.
      if ("media_view".equals(entryFlag)
        || questionData.isUsable()) {
        updateRewardView();
      } else {
        // An unusable question counts as already rewarded, so no answer is sent and back
        // navigation is not intercepted.
        grantReward(true);
        rewardLayout.setVisibility(View.GONE);
        if (questionData.getState() == 2
          && !"media_view".equals(entryFlag)) {
          // State 2 pauses playback and shows the reward-ended dialog.
          Jzvd.pauseVideo();
          showRewardEndedDialog();
        }
      }
    } else {
      // A missing question is treated the same as a granted reward.
      grantReward(true);
    }
  }

  @SuppressLint("SetTextI18n")
  private void updateRewardView() {
    rewardLayout.setVisibility(View.VISIBLE);
    // Clears the granted flag so that answers and the back-press prompt are active again.
    rewarded = false;
    if (rewardType == 1) {
      Glide.with(hostContext).load(R.mipmap.answer_reward).into(rewardImage);
      timeText2.setTextSize(DensityUtils.px2sp(hostContext, DensityUtils.dp2px(hostContext, 8)));
      timeText2.setText("答题领赏");
    } else {
      // Duration is truncated to whole seconds, e.g. 15.8 shows as "15S".
      timeText2.setText((int) (videoDuration) + "S");
    }
  }

  private void grantReward(boolean showIcon) {
    // Updates the local flag and the shared user status together; showIcon also shows the next
    // reward icon.
    rewarded = true;
    userStatus.setReward(true);
    if (showIcon) {
      showNextRewardIcon();
    }
  }

  private void reportVideoFinished(boolean showMessage) {
    if (this.questionData == null || rewarded) return;
    if (showMessage) {
      showLoading();
    }
    // Ordered JSON with an empty "da" answer and the question's "qs"; the response comes back
    // through showAnswer.
    JSONObject jsonObject = new JSONObject(true);
    jsonObject.put("da", "");
    jsonObject.put("qs", questionData.getQs());
    submitAnswer(jsonObject.toString());
  }

  @Override
  public void showError(String error) {
    super.showError(error);
    // After an error the reward area is hidden and the reward is marked granted, so the user is
    // not prompted again.
    rewardLayout.setVisibility(View.GONE);
    grantReward(true);
  }

  @Override
  public void onRequestFailed() {
    super.onRequestFailed();
    playErrorImage.setVisibility(View.VISIBLE);
  }

  @Override
  public void onBackPressed() {
    // Back is intercepted only for watch-to-earn ads that are not yet rewarded, have content and a
    // question, and did not come from media_view. Finished ads offer the reward dialog; unfinished
    // ones show a reminder. Every other case saves and closes.
    if (rewardType != 1
      && !rewarded
      && contentData != null
      && questionData != null
      && !"media_view".equals(entryFlag)) {
      if (playFinished) {
        showRewardDialog();
      } else {
        showMessageDialog("看完能领赏哦!");
      }
    } else {
      saveStatusAndFinish();
    }
  }
}
