/*
 * Preview screen for a video post. It binds the views, starts the video from a proxied URL and
 * shows the author's details. On each resume it picks one of four layouts by comparing the video's
 * height-to-width ratio with the usable screen area. contentBean and hostContext come from
 * BaseContentBrowseActivity, whose initData, initView, initListener and loadContent hooks it
 * overrides. The reward type read in initView is shared state: it decides whether the player's
 * progress callback writes seconds into tv_time, and whether tapping the reward area opens the
 * question dialog or only shows a not-supported toast.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.browse;

import app.dialog.AnswerQuestionDialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppGlobals;
import com.evriro.juzhenmeiti.network.bean.AuthorBean;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import de.hdodenhof.circleimageview.CircleImageView;
import com.evriro.juzhenmeiti.widget.jz_video.Jzvd;
import com.evriro.juzhenmeiti.widget.jz_video.MyJzvdStd;
import com.evriro.juzhenmeiti.widget.textview.ETextView;
import com.bumptech.glide.Glide;

import app.config.LoginCache;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import app.util2.ToastUtils;
import com.evriro.juzhenmeiti.utils.DensityUtils;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import app.statusbar.StatusBarHelper;

@Route(path = "/app/ContentBrowseAdvActivity")
public class ContentBrowseAdvActivity extends BaseContentBrowseActivity {

    private MyJzvdStd videoPlayer;
    private TextView cancelTv;
    private RelativeLayout rl_content_detail_title;
    private ETextView tv_content_title;
    private CircleImageView iv_author_img;
    private TextView tv_time;
    private ImageView iv_company_logo;
    private TextView tv_author_name;
    private ImageView iv_reward;
    private RelativeLayout rl_reward;
    private ConstraintLayout cl_video_bottom;
    /**
     * Read in initView and later passed to ImageLoader alongside the author's logo URL in
     * loadContent.
     */
    private String default_avatar_url;
    private AnswerQuestionDialog answerDialog;
    // 视频播放状态
    private boolean isPlayComplete;
    // 奖励类型: 1为答题领赏, 2时显示播放秒数
    private int type;
    /**
     * Video height divided by width, for example 1920 high by 1080 wide gives about 1.78;
     * updateVideoLayout compares it with the screen ratios.
     */
    private double videoRatio;
    /**
     * Holds the first value of getScreenSize, which updateVideoLayout uses as the screen height;
     * screenHeight holds the other dimension.
     */
    private double screenWidth;
    private double screenHeight;
    private double videoScreenRatio;
    private LinearLayout videoLayout;
    private ConstraintLayout videoContainer;

    @Override
    public void initData() {
        super.initData();
        videoContainer = findViewById(R.id.cl_video_container);
        videoLayout = findViewById(R.id.ll_video);
        rl_content_detail_title = findViewById(R.id.rl_content_detail_title);
        cancelTv = findViewById(R.id.tv_content_detail_back);
        videoPlayer = findViewById(R.id.jz_video);
        tv_content_title = findViewById(R.id.tv_content_title);
        iv_author_img = findViewById(R.id.iv_author_img);
        tv_author_name = findViewById(R.id.tv_author_name);
        rl_reward = findViewById(R.id.rl_reward);
        tv_time = findViewById(R.id.tv_time);
        cl_video_bottom = findViewById(R.id.cl_video_bottom);
        iv_company_logo = findViewById(R.id.iv_company_logo);
        iv_reward = findViewById(R.id.iv_reward);
        // setStatusBar lets the window draw under the status bar, so the title bar is pushed down
        // by the status bar height to stay visible.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) rl_content_detail_title.getLayoutParams();
        params.setMargins(0, CommonUtils.getStatusBarHeight(hostContext), 0, 0);
        rl_content_detail_title.setLayoutParams(params);
        videoPlayer.setSingleVideo(true);
        // The callback records completion and, for reward type 2, mirrors the play position in
        // seconds into tv_time; once playback has finished, later progress calls no longer change
        // the text.
        videoPlayer.setPlayFinishListener(new MyJzvdStd.PlayFinishListener() {
            @Override
            public void onPlayFinish() {
                isPlayComplete = true;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPlayProgress(int currentPosition) {
                if (!isPlayComplete && type == 2) {
                    tv_time.setText(currentPosition + "S");
                }
            }

            @Override
            public void start() {
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        super.initView();
        try {
            // Default image URLs passed to ImageLoader next to the real cover and avatar URLs.
            default_avatar_url = ApiClient.getInstance().getLogoResUrl();
            String default_cover_url = ApiClient.getInstance().getCoverResUrl();
            if (contentBean == null) {
                return;
            }
            GetReleaseBean.GetReleaseData.ContentBean.VideoBean video_bean = contentBean.getVideo();
            // Stored in the field so the progress callback and onClick see the same reward type.
            type = contentBean.getBody().getReward_type();
            if (video_bean != null) {
                double videoWidth = contentBean.getVideo().getWidth();
                videoRatio = contentBean.getVideo().getHeight() / videoWidth;
                screenWidth = ScreenUtils.getScreenSize(hostContext)[0];
                screenHeight = ScreenUtils.getScreenSize(hostContext)[1];
                // getScreenSize gives the height first, so screenWidth holds the height and this is
                // height over width like videoRatio, e.g. 2340 by 1080 gives about 2.17.
                videoScreenRatio = screenWidth / screenHeight;
                String video_url = ApiClient.getInstance().getVideoResUrl();
                String proxyUrl = AppGlobals.getProxy(this).getProxyUrl(video_url + video_bean.getId());
                String title = contentBean.getTitle();
                videoPlayer.setUp(proxyUrl, title);
                // 视频封面
                ImageLoader.load(hostContext, video_bean.getScreenshot(),
                        default_cover_url, 0, videoPlayer.posterImageView);
                // Playback starts as soon as the content is bound.
                videoPlayer.startVideo();
            } else {
                videoPlayer.setVisibility(View.GONE);
            }
            // Content type 1 shows no reward row. Otherwise reward type 1 shows the
            // answer-for-reward badge with a smaller label, and any other type shows the whole
            // duration in seconds, which type 2 then replaces with the play position.
            if (contentBean.getType() == 1) {
                rl_reward.setVisibility(View.GONE);
            } else {
                if (type == 1) {
                    Glide.with(hostContext).load(R.mipmap.answer_reward).into(iv_reward);
                    // Sets the label size to the sp value that matches 8dp.
                    tv_time.setTextSize(DensityUtils.px2sp(hostContext, DensityUtils.dp2px(hostContext, 8)));
                    tv_time.setText("答题领赏");
                } else {
                    tv_time.setText((int) contentBean.getVideo().getDuration() + "S");
                }
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        cancelTv.setOnClickListener(this);
        rl_reward.setOnClickListener(this);
        // tv_time and rl_reward share one click path in onClick.
        tv_time.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        // Content is drawn behind the status bar with a stable layout; the title margin set in
        // initData makes up for this.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
    }

    @Override
    public int getBrowseLayoutId() {
        return R.layout.activity_content_browse_adv;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_reward:
            case R.id.tv_time:
                // Only reward type 1 with a question that has at least one option opens the
                // dialog. The dialog is built once from the question present at the first tap and
                // is reused on later taps.
                if (contentBean != null && type == 1) {
                    if (contentBean.getBody().getQuestion() != null
                            && contentBean.getBody().getQuestion().getOptions() != null
                            && contentBean.getBody().getQuestion().getOptions().size() > 0) {
                        if (answerDialog == null) {
                            answerDialog = new AnswerQuestionDialog(hostContext, contentBean.getBody().getQuestion(), true);
                        }
                        answerDialog.show();
                    } else {
                        showToast("数据异常");
                    }
                } else {
                    // In every other case the toast is placed at the top (48 is Gravity.TOP), with
                    // its vertical offset at the reward row's position minus the status bar
                    // height.
                    ToastUtils.showWithOffset(hostContext, "预览界面不支持该功能", 0, 48,
                            (int) rl_reward.getY() - CommonUtils.getStatusBarHeight(hostContext));
                }
                break;
            // 取消
            case R.id.tv_content_detail_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the screen is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the layout pass until the decor view's queue runs it, so it runs after
        // the resume work, on every resume.
        getWindow().getDecorView().post(this::refreshVideoLayout);
    }

    @Override
    protected void loadContent() {
        String logo_url;
        String nick_name;
        int auth_state;
        // contentBean must be non-null here. If the author is missing, or has no nickname or no
        // logo, all three values come from LoginCache instead, so the two sources are never mixed.
        AuthorBean authorBean = contentBean.getAuthor();
        if (authorBean == null
                || TextUtils.isEmpty(authorBean.getNick_name())
                || TextUtils.isEmpty(authorBean.getLogo())) {
            logo_url = (String) LoginCache.get("logo", "");
            nick_name = (String) LoginCache.get("nick_name", "无昵称");
            auth_state = (Integer) LoginCache.get("auth_state", 0);
        } else {
            logo_url = authorBean.getLogo();
            nick_name = authorBean.getNick_name();
            auth_state = authorBean.getAuth_state();
        }
        tv_content_title.setText(contentBean.getTitle());
        iv_company_logo.setVisibility(View.VISIBLE);
        // Auth state 1 shows the personal badge, 2 or 3 the company badge, and anything else hides
        // the badge.
        if (auth_state == 1) {
            iv_company_logo.setImageResource(R.mipmap.video_personal_auth_logo);
        } else if (auth_state == 2
                || auth_state == 3) {
            iv_company_logo.setImageResource(R.mipmap.max_home_company);
        } else {
            iv_company_logo.setVisibility(View.GONE);
        }
        tv_author_name.setText(nick_name);
        // 用户头像
        ImageLoader.load(hostContext, logo_url,
                default_avatar_url, R.mipmap.default_company_img,
                iv_author_img);
    }

    public void refreshVideoLayout() {
        // Does nothing until initData has found the bottom bar.
        if (cl_video_bottom != null) {
            // 底部navigation_bar的高度
            int navigationHeight = CommonUtils.getNavigationBarHeight(hostContext);
            updateVideoLayout(navigationHeight);
        }
    }

    /**
     * Worked example for a 2340 by 1080 screen with an 80px status bar, a 130px navigation bar and
     * density 3: the usable height is 2340-80-130-408 = 1722, a ratio of about 1.59 against the
     * 1080 width.
     */
    private void updateVideoLayout(int navigationHeight) {
        // 屏幕的可活动高度:
        // 屏幕高度-系统状态栏的高度-底部控制器的高度-视频流标题文字和底部文案
        double newVideoScreenHeight = (screenWidth
                - CommonUtils.getStatusBarHeight(hostContext)
                - navigationHeight
                - DensityUtils.dp2px(hostContext, 136));
        double newVideoScreenRatio = newVideoScreenHeight / screenHeight;
        // 1.竖屏视频,屏幕显示有黑边
        if (newVideoScreenRatio > videoRatio) {
            Jzvd.setVideoImageDisplayType(0);
            videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ConstraintSet set = new ConstraintSet();
            set.clone(videoContainer);
            set.clear(videoLayout.getId());
            set.connect(videoLayout.getId(), ConstraintSet.LEFT, videoContainer.getId(), ConstraintSet.LEFT);
            set.connect(videoLayout.getId(), ConstraintSet.TOP, rl_content_detail_title.getId(), ConstraintSet.BOTTOM);
            set.connect(videoLayout.getId(), ConstraintSet.RIGHT, videoContainer.getId(), ConstraintSet.RIGHT);
            set.connect(videoLayout.getId(), ConstraintSet.BOTTOM, cl_video_bottom.getId(), ConstraintSet.TOP);
            set.applyTo(videoContainer);
        } // 2.竖屏视频,无黑边并铺满屏幕
        else if (videoRatio >= videoScreenRatio) {
            updateBottomMargin(navigationHeight);
            StatusBarHelper.setFullScreenTransparent(this);
            Jzvd.setVideoImageDisplayType(2);
            videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // The height left after the status bar and 44dp, for example 2340-80-132 = 2128, gives
            // a ratio of about 1.97. screenRatio equals videoScreenRatio, and this branch runs
            // only when videoRatio is below it, so the upper check always holds here.
            double croppedScreenHeight = screenWidth - CommonUtils.getStatusBarHeight(hostContext)
                    - DensityUtils.dp2px(hostContext, 44);
            double screenRatio = screenWidth / screenHeight;
            // 3.竖屏视频,屏幕显示正好,无黑边
            if (videoRatio >= croppedScreenHeight / screenHeight
                    && videoRatio <= screenRatio) {
                ConstraintSet set = new ConstraintSet();
                set.clone(videoContainer);
                set.clear(videoLayout.getId());
                set.connect(videoLayout.getId(), ConstraintSet.LEFT, videoContainer.getId(), ConstraintSet.LEFT);
                set.connect(videoLayout.getId(), ConstraintSet.TOP, videoContainer.getId(), ConstraintSet.TOP);
                set.connect(videoLayout.getId(), ConstraintSet.RIGHT, videoContainer.getId(), ConstraintSet.RIGHT);
                set.connect(videoLayout.getId(), ConstraintSet.BOTTOM, videoContainer.getId(), ConstraintSet.BOTTOM);
                set.applyTo(videoContainer);
                StatusBarHelper.setFullScreenTransparent(this);
                updateBottomMargin(navigationHeight);
                Jzvd.setVideoImageDisplayType(2);
                videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
                params.setMargins(0, CommonUtils.getStatusBarHeight(hostContext), 0, 0);
                videoLayout.setLayoutParams(params);
            } else {
                // Case 4 takes the rest, for example a 1920 by 1080 portrait video at 1.78, which
                // is below 1.97. The status bar stays normal and the video runs from the top down
                // to the bottom bar, with the status bar height above it and 16dp below it.
                ConstraintSet set = new ConstraintSet();
                set.clone(videoContainer);
                set.clear(videoLayout.getId());
                set.connect(videoLayout.getId(), ConstraintSet.LEFT, videoContainer.getId(), ConstraintSet.LEFT);
                set.connect(videoLayout.getId(), ConstraintSet.TOP, videoContainer.getId(), ConstraintSet.TOP);
                set.connect(videoLayout.getId(), ConstraintSet.RIGHT, videoContainer.getId(), ConstraintSet.RIGHT);
                set.connect(videoLayout.getId(), ConstraintSet.BOTTOM, cl_video_bottom.getId(), ConstraintSet.TOP);
                set.applyTo(videoContainer);
                StatusBarHelper.setNormalScreen(this);
                Jzvd.setVideoImageDisplayType(2);
                videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // 4.竖屏视频,有黑边
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) videoLayout.getLayoutParams();
                params.setMargins(0, CommonUtils.getStatusBarHeight(hostContext), 0, DensityUtils.dp2px(hostContext, 16));
                videoLayout.setLayoutParams(params);
            }
        }
    }

    public void updateBottomMargin(int navigationHeight) {
        // Skipped when there is no navigation bar height; otherwise, for example, 130px plus 12dp
        // at density 3 gives a 166px bottom margin.
        if (navigationHeight > 0) {
            // 全屏或者3.竖屏视频,屏幕显示正好,无黑边状态下,底部控件margin
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) cl_video_bottom.getLayoutParams();
            params.setMargins(0, 0, 0, navigationHeight + DensityUtils.dp2px(hostContext, 12));
            cl_video_bottom.setLayoutParams(params);
        }
    }
}
