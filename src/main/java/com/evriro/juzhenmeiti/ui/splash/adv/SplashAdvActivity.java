/*
 * Shows the ads handed over by SplashActivity one after another. showAd displays the ad at
 * currentAdIndex, marks it shown in SplashRepository, restarts the countdown and preloads the next
 * image. When the timer finishes or the skip button is pressed, showNextAdOrJump shows the next ad
 * only if its preload has completed, and otherwise leaves. Tapping the image leaves and opens the
 * ad link. Every exit routes to main or login by the cached login state and finishes this
 * activity.
 */
package com.evriro.juzhenmeiti.ui.splash.adv;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;

import app.config.LoginCache;
import app.splash.SplashRepository;

import app.util2.WebViewUtils;

import app.scan.ScanHandler;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.ActivitySplashAdvBinding;
import com.evriro.juzhenmeiti.network.bean.Splash;
import com.bumptech.glide.Glide;

import com.evriro.juzhenmeiti.base.BasePresenter;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 开屏广告页：依次展示缓存的广告，每张广告带倒计时。
 */
@Route(path = "/app/SplashAdvActivity")
public class SplashAdvActivity extends com.evriro.juzhenmeiti.base.single.BaseActivity {

    private ActivitySplashAdvBinding binding;
    private SplashRepository splashCache;
    private CountDownTimer countDownTimer;
    /**
     * Index of the next ad to show; showAd increments it after displaying, so it is always one
     * past currentSplash.
     */
    private int currentAdIndex = 0;
    private Splash currentSplash;
    private List<Splash> splashAdList;
    /**
     * Reset to false by each showAd and set by the preload callback; it gates moving on to the
     * next ad.
     */
    private boolean adImageLoaded;

    @Override
    protected View getLayoutView() {
        binding = ActivitySplashAdvBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_adv;
    }

    @Override
    public void initView() {
        splashCache = new SplashRepository(hostContext);
        // If the extra is absent, the page goes straight to main or login without showing
        // anything.
        splashAdList = (List<Splash>) getIntent().getSerializableExtra("splash_adv");
        if (splashAdList != null) {
            showAd();
        } else {
            jumpToMain();
        }
    }

    @Override
    public void initListener() {
        binding.tvJump.setOnClickListener(this);
        binding.ivSplashAdv.setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null; // 本页无 API 调用
    }

    /**
     * Back is ignored, so the page is left only through skip, image tap, timer or an error.
     */
    @Override
    public void onBackPressed() { }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_jump:
                // This click has an effect only when updateSkipText enabled the button, which
                // happens for skip_btn 1.
                showNextAdOrJump();
                break;
            case R.id.iv_splash_adv:
                // The route to main or login starts and this activity finishes before the ad link
                // opens in a web view.
                jumpToMain();
                // The ad's open_url gets user parameters appended by ScanHandler before it is
                // opened.
                WebViewUtils.openUrl(hostContext, ScanHandler.appendUserParams(currentSplash.getOpen_url()), false, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from firing after destroy and starting navigation a
        // second time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void showNextAdOrJump() {
        // 没有下一张广告或下一张图片还没加载好时直接离开
        if (currentAdIndex >= splashAdList.size() || !adImageLoaded) {
            jumpToMain();
        } else {
            showAd();
        }
    }

    /**
     * Loads into a throwaway target only to set adImageLoaded; the image is not shown here.
     */
    private void preloadAdImage(int index) {
        Glide.with(hostContext)
                .load(splashAdList.get(index).getUrl())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        adImageLoaded = true;
                    }
                });
    }

    private void showAd() {
        try {
            currentSplash = splashAdList.get(currentAdIndex);
            Glide.with(hostContext).load(currentSplash.getUrl()).into(binding.ivSplashAdv);

            // Marking the ad visible and persisting it makes SplashActivity skip one-time ads
            // (repeat 1) on later launches.
            currentSplash.setIsVisible(true);
            currentSplash.setVisibleTime(System.currentTimeMillis());
            splashCache.updateSplash(currentSplash);

            // The previous timer is cancelled so two timers cannot both call showNextAdOrJump.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            updateSkipText(currentSplash.getSkip_btn(), currentSplash.getSplash_interval());
            // The interval is in milliseconds. For example, 3000 first shows 3 from the line
            // above, then a tick slightly under 3000 shows 2 through integer division.
            countDownTimer = new CountDownTimer(currentSplash.getSplash_interval(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    updateSkipText(currentSplash.getSkip_btn(), millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    showNextAdOrJump();
                }
            }.start();

            // The reset comes before the preload, so skipping before the next image arrives exits.
            // On the last ad no preload runs, so the flag stays false and the next step exits.
            adImageLoaded = false;
            currentAdIndex++;
            if (currentAdIndex < splashAdList.size()) {
                preloadAdImage(currentAdIndex);
            }
        } catch (Exception e) {
            // Any failure, such as a load or index error, leaves to main or login.
            jumpToMain();
        }
    }

    /**
     * skipType 1 shows seconds with the skip label and enables the button; any other value shows
     * seconds only and disables it. For example, 2500 ms shows 2.
     */
    private void updateSkipText(int skipType, long millis) {
        if (skipType == 1) {
            binding.tvJump.setText(millis / 1000 + "s跳过");
            binding.tvJump.setEnabled(true);
        } else {
            binding.tvJump.setText(millis / 1000 + "s");
            binding.tvJump.setEnabled(false);
        }
    }

    /**
     * Uses the same login test as SplashActivity.navigateByLoginState, without its check for an
     * existing MainActivity.
     */
    private void jumpToMain() {
        long reExp = (long) LoginCache.get("re_exp", 0L);
        String features = (String) LoginCache.get("features", "");
        if ((System.currentTimeMillis() - reExp < 0) && !TextUtils.isEmpty(features)) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
        } else {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
        }
        finish();
    }
}
