/*
 * Runs the launch screen. initView reads the splash-ad switch and the cached ads, and starts a
 * Glide preload of the first eligible ad. It then checks the cached params and dictionary data
 * before asking DictPresenter to load data. When both caches are present, navigation happens
 * through splashHandler after a fixed one-second delay, whatever the load result. Otherwise a
 * loading state is shown and navigation waits for onAllDataLoaded or onLoadFailed. navigateNext
 * then picks a deep link, the ad page or the login-based route, and finishes this activity; the ad
 * page is chosen only if the image preload completed before that moment.
 */
package com.evriro.juzhenmeiti.ui.splash;

import app.config.AdsConfig;
import app.config.DictCache;
import app.config.LoginCache;
import app.config.ParamsCache;
import app.dialog.SplashErrorDialog;
import app.presenter.dict.DictPresenter;
import app.presenter.dict.DictView;
import app.splash.SplashRepository;
import app.util2.AppHolder;
import app.util2.WebViewUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.Splash;
import com.evriro.juzhenmeiti.ui.main.MainActivity;
import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import app.statusbar.StatusBarHelper;

/**
 * 启动页：加载基础数据、预加载开屏广告，然后跳转到广告页、主页或登录页。
 */
@Route(path = "/app/SplashActivity")
public class SplashActivity extends com.evriro.juzhenmeiti.base.single.BaseActivity<DictPresenter>
        implements DictView {

    /**
     * Main-looper handler whose message 1 is posted only on the cached-data path of
     * checkLaunchState, and which then runs navigateNext.
     */
    @SuppressLint("HandlerLeak")
    private Handler splashHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                navigateNext();
            }
        }
    };
    /**
     * Set only by the Glide callback once the first ad image is ready; it stays false if the load
     * is slower than navigation or fails.
     */
    private boolean adShown;
    /**
     * Holds ads_splash_open, which defaults to 1; only the value 0 enables ad loading and the ad
     * route in navigateNext.
     */
    private int splashOpenFlag;
    /**
     * Decides who navigates: when true the delayed message does, and the presenter callbacks only
     * dismiss loading.
     */
    private boolean hasCachedData;
    /**
     * Stays null unless the flag is 0 and the repository returned ads; it may end up empty after
     * filtering.
     */
    private List<Splash> splashAdList;

    /**
     * Empty body ignores back presses, so the launch flow cannot be abandoned halfway.
     */
    @Override
    public void onBackPressed() { }

    @Override
    protected void setStatusBar() {
        // When this activity is not the task root, it finishes at once and the early return skips
        // the window setup.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        StatusBarHelper.setFullScreenTransparent(this);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        try {
            // The cast expects an Integer; any failure here falls into the catch below, which
            // leaves ads off while launch continues.
            splashOpenFlag = (int) AdsConfig.AppUrls.get("ads_splash_open", 1);
            if (splashOpenFlag == 0) {
                SplashRepository repo = new SplashRepository(hostContext);
                List<Splash> all = repo.loadAllSplashes();
                if (all != null && all.size() > 0) {
                    splashAdList = new ArrayList<>();
                    for (int i = 0; i < all.size(); i++) {
                        // 过期的广告从缓存中删除；重复广告或尚未展示过的一次性广告才参与展示
                        if (System.currentTimeMillis() > all.get(i).getExpire_ts()) {
                            repo.deleteSplash(all.get(i));
                        } else if (all.get(i).getRepeat() == 0) {
                            splashAdList.add(all.get(i));
                        } else if (all.get(i).getRepeat() == 1 && !all.get(i).getIsVisible()) {
                            splashAdList.add(all.get(i));
                        }
                    }
                    // Only index 0 is preloaded here; SplashAdvActivity preloads each following ad
                    // itself.
                    if (splashAdList.size() > 0) {
                        // 预加载第一张广告图，加载完成才会进入广告页
                        Glide.with(hostContext)
                                .load(splashAdList.get(0).getUrl())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        adShown = true;
                                    }
                                });
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Runs even when ad setup threw, so ad problems never block startup.
        checkLaunchState();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Chooses between a delayed navigation on the cached path and a callback-driven navigation
     * with loading on the uncached path; in both cases the data load is started.
     */
    private void checkLaunchState() {
        String dictPendText = DictCache.getDictString("place_fees");
        String paramsJsonStr = (String) ParamsCache.get("params", "");
        // 有参数缓存但缺少字典数据时清空缓存，只保留协议同意状态和手机号信息
        if (!TextUtils.isEmpty(paramsJsonStr) && TextUtils.isEmpty(dictPendText)) {
            // Phone values are read before clearAll so they can be written back after the wipe.
            String phoneInfo = (String) ParamsCache.get("phone_info", "");
            String phone = (String) ParamsCache.get("phone", "");
            ParamsCache.clearAll();
            DictCache.clearDict();
            AdsConfig.AppUrls.clear();
            // paramsJsonStr still holds the value read before the wipe, so the branch below then
            // depends on dict_data alone.
            ParamsCache.put("isAgree", true);
            ParamsCache.put("phone_info", phoneInfo);
            ParamsCache.put("phone", phone);
        }
        String dictJsonStr = (String) ParamsCache.get("dict_data", "");
        // With both caches, data refreshes in the background while navigation is fixed at one
        // second through message 1.
        if (!TextUtils.isEmpty(paramsJsonStr) && !TextUtils.isEmpty(dictJsonStr)) {
            hasCachedData = true;
            presenter.loadData();
            splashHandler.sendEmptyMessageDelayed(1, 1000);
        } else {
            // Without caches, the loading view stays up until a presenter callback decides what
            // happens next.
            hasCachedData = false;
            showLoading();
            presenter.loadData();
        }
    }

    /**
     * Navigates only on the uncached path, because the cached path already has message 1 queued.
     */
    @Override
    public void onAllDataLoaded() {
        dismissLoading();
        if (!hasCachedData) {
            navigateNext();
        }
    }

    /**
     * On the uncached path it shows an error dialog whose listener retries through
     * goToHomeAfterPrivacy; on the cached path a failure is ignored because the timer still
     * navigates.
     */
    @Override
    public void onLoadFailed() {
        dismissLoading();
        if (!hasCachedData) {
            SplashErrorDialog dialog = new SplashErrorDialog(hostContext);
            dialog.show();
            dialog.setListener(this::goToHomeAfterPrivacy);
        }
    }

    @Override
    protected DictPresenter createPresenter() {
        return new DictPresenter(this, this);
    }

    /**
     * Priority: intent data wins and opens the URL in a web view while also starting the
     * login-based route; next comes the ad page, when ads are enabled and preloaded; otherwise
     * only the login-based route. The activity always finishes afterwards.
     */
    private void navigateNext() {
        Uri data = getIntent().getData();
        if (data != null) {
            WebViewUtils.openUrl(hostContext, data.toString(), false, true);
            navigateByLoginState();
        } else if (splashOpenFlag == 0 && splashAdList != null && adShown) {
            // The list is passed whole as a Serializable extra, and the cast relies on it being
            // the ArrayList built in initView.
            ARouter.getInstance().build("/app/SplashAdvActivity")
                    .withSerializable("splash_adv", (Serializable) splashAdList)
                    .navigation();
        } else {
            navigateByLoginState();
        }
        finish();
    }

    /**
     * Goes to main only when re_exp lies in the future and features is non-empty. For example,
     * re_exp = now + 1000 gives -1000 < 0 and leads to main, while the default 0 leads to login.
     * The route is skipped when AppHolder already tracks a MainActivity.
     */
    public void navigateByLoginState() {
        long reExp = (long) LoginCache.get("re_exp", 0L);
        String features = (String) LoginCache.get("features", "");
        if ((System.currentTimeMillis() - reExp < 0) && !TextUtils.isEmpty(features)) {
            if (AppHolder.getInstance().findActivity(MainActivity.class) != null) return;
            ARouter.getInstance().build("/app/MainActivity").navigation();
        } else {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
        }
    }

    /**
     * Retry from the error dialog: hasCachedData is still false, so a successful load now
     * navigates through onAllDataLoaded.
     */
    private void goToHomeAfterPrivacy() {
        showLoading();
        presenter.loadData();
    }
}
