/*
 * Runs the app's main five-page screen: a bottom bar bound to a non-swipeable pager, where
 * reselecting the home tab spins its icon and broadcasts a refresh until a completion event resets
 * it. Three presenters are created in getPresenters and report back through showUpdate,
 * showSplash, showScanResult, setProgress, refresh and reset. The update path runs showUpdate,
 * then a dialog, an optional mobile-data warning, a download with a progress dialog and
 * notification, and finally the installer on the cached APK. Location requests are throttled to
 * one per two hours through ParamsCache and handler message 2. EventBus subscribers drive the red
 * dot, QR submissions and profile reloads.
 */
package com.evriro.juzhenmeiti.ui.main;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.ViewPagerAdapter;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.databinding.ActivityMainBinding;
import com.evriro.juzhenmeiti.network.bean.HomeQrBean;
import com.evriro.juzhenmeiti.network.bean.HomeScanBean;
import com.evriro.juzhenmeiti.network.bean.HomeVisibleDot;
import com.evriro.juzhenmeiti.network.bean.Splash;
import com.evriro.juzhenmeiti.network.bean.SplashBean;
import com.evriro.juzhenmeiti.network.bean.TabRefreshCompletedEvent;
import com.evriro.juzhenmeiti.network.bean.TabRefreshEvent;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;
import com.evriro.juzhenmeiti.network.bean.UpdatePersonalData;
import com.evriro.juzhenmeiti.ui.home.HomeFragment;
import com.evriro.juzhenmeiti.ui.main.release.HomeReleaseFragment;
import com.evriro.juzhenmeiti.ui.media.HomeMediaFragment;
import com.evriro.juzhenmeiti.ui.my.PersonalFragment;
import com.evriro.juzhenmeiti.ui.wallet.WalletFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chaychan.library.BottomBarItem;

import app.startup.HomeTabFragment;
import app.startup.LocationThread;
import app.startup.MainView;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.dialog.AgreeChangeDialog;
import app.dialog.DownloadProgressDialog;
import app.dialog.UpdateDialog;

import dialog2.ConfirmDialog2;

import app.config.AppState;
import app.config.ParamsCache;
import app.config.AppUrls;

import app.util2.AppConfig;
import app.util2.AppHolder;
import app.util2.CommonUtils;
import app.util2.DownloadNotification;
import app.util2.FileUtils;
import app.util2.LocationPermissionHelper;
import com.evriro.juzhenmeiti.utils.NetworkUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import app.util2.SessionManager;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

import manager.DialogManager;
import manager.LocationServicePrompt;

import app.location2.LocationUpdater;

import app.splash.SplashRepository;

import app.scan.ScanHandler;

import app.scan2.HomeScanPresenter;
import app.scan2.ScanView;

import app.statusbar.StatusBarHelper;

import ui.edit.Downloader;
import ui.edit.EditView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MainView, ScanView and EditView so the presenters it creates can call back into it;
 * startupPresenter, scanPresenter and downloader are assigned only in getPresenters, so every
 * other method that uses them relies on that having run first.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseMultiplePresenterActivity implements MainView, ScanView, EditView {
    private ActivityMainBinding binding;

    private UpdateDialog updateDialog;
    /**
     * Latest update info set in showUpdate; the dialogs, download, install intent and progress
     * notification all read it, so those paths assume showUpdate has run.
     */
    private UpdateBean.UpdateData updateData;
    private DownloadProgressDialog downloadDialog;
    private ConfirmDialog2 warningDialog;
    /**
     * Last whole percentage shown; setProgress redraws only when the new value is at least one
     * point higher.
     */
    private int downloadProgress;
    /**
     * Built lazily on the first home-tab reselect and reused after that.
     */
    private RotateAnimation refreshAnimation;
    /**
     * Created only when showUpdate offers an update; its presence gates notification work in
     * setProgress, refresh and reset, and onDestroy cancels it.
     */
    private DownloadNotification downloadNotification;
    private HomeTabFragment startupPresenter;
    private HomeScanPresenter scanPresenter;
    private Downloader downloader;

    /**
     * Bound to the main looper so message 2, sent from a background thread in initData, stamps the
     * time and asks for permission on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    // Stamping before asking makes the two-hour throttle in initData count from
                    // this attempt, even if permission is later denied.
                    ParamsCache.put("location_time", System.currentTimeMillis());
                    requestLocation();
                    break;
            }
        }
    };

    /**
     * flag is the update type chosen in showUpdate, 1 or 2. Cancelling moves on to the
     * agreement-change notice, and upgrading checks for a mobile network before downloading.
     */
    private void showUpdateDialog(int flag) {
        updateDialog = new UpdateDialog(AppHolder.getInstance().getContext(), updateData, flag);
        updateDialog.setListener(new UpdateDialog.UpdateActionListener() {
            @Override
            public void onCancel() {
                showChangeNotice(updateData);
            }

            @Override
            public void onUpgrade() {
                if (NetworkUtils.isMobileNetwork(AppHolder.getInstance().getContext())) {//为使用移动网络
                    showMobileDataWarning();
                } else {
                    startDownload();
                }
            }
        });

        DialogManager.instance.show(this, updateDialog, 4, getSupportFragmentManager());
    }

    /**
     * Asks for the LOCATION permission group. A grant or confirm re-enables LocationServicePrompt,
     * which initData disabled, and lets it show if needed.
     */
    private void requestLocation() {
        LocationPermissionHelper.INSTANCE.requestPermissionGroup(hostContext, "LOCATION", new ActionListener() {
            @Override
            public void onGranted() {
                LocationServicePrompt.getInstance().setEnabled(true);
                LocationServicePrompt.getInstance().showIfNeeded(MainActivity.this, getSupportFragmentManager());
            }

            @Override
            public void onConfirm() {
                LocationServicePrompt.getInstance().setEnabled(true);
                LocationServicePrompt.getInstance().showIfNeeded(MainActivity.this, getSupportFragmentManager());
                // Only the confirm path starts a location refresh, using an updater tagged home
                // with a 120-second interval.
                LocationUpdater smartLocationUpdater = new LocationUpdater(hostContext, null, true, "home");
                smartLocationUpdater.setIntervalSeconds(120);
                smartLocationUpdater.refreshLocation();
            }

            @Override
            public void onDenied() {
                LifecycleHelper.onDenied(this);
            }
        });
    }

    /**
     * Does nothing when no animation is attached to the icon.
     */
    private void clearIconAnimation(BottomBarItem bottomBarItem) {
        Animation animation = bottomBarItem.getImageView().getAnimation();
        if (null != animation) {
            animation.cancel();
        }
    }

    /**
     * On the first call, when the stored value is 0, this only records change_ts and shows
     * nothing. After that the dialog appears only for a newer timestamp: stored 100 with change_ts
     * 150 shows it, and 100 does not. The stored value is never advanced here.
     */
    private void showChangeNotice(UpdateBean.UpdateData ud) {
        long curChangeTs = (long) ParamsCache.get("agree_change_time", 0L);
        if (curChangeTs != 0) {
            if (ud.getChange_ts() > curChangeTs) {
                AgreeChangeDialog changeDialog = new AgreeChangeDialog(AppHolder.getInstance().getActivity(), ud);
                DialogManager.instance.show(this, changeDialog, 4, getSupportFragmentManager());
            }
        } else {
            ParamsCache.put("agree_change_time", ud.getChange_ts());
        }
    }

    //流量弹窗
    private void showMobileDataWarning() {
        warningDialog = new ConfirmDialog2(AppHolder.getInstance().getContext());
        warningDialog.setTitle("温馨提示")
                .setMessage("您正在使用非WIFI网络，继续下载将产生流量费用!")
                .setStyle(1)
                .setLevel(2)
                .setButtonTexts("取消", "继续")
                .show();
        // Outside taps are off, so the user has to pick a button. The left button only dismisses,
        // and the right one dismisses and then downloads.
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.setActions(this::dismissWarning, this::cancelWarningAndDownload);
    }

    /**
     * Wraps the install intent for the finished-download notification and returns null when there
     * is no update data or no APK. An explicit mutability flag is required for PendingIntents on
     * newer Android versions.
     */
    private PendingIntent buildInstallPendingIntent(int requestCode) {
        Intent intent = buildInstallIntent();
        if (intent == null) return null;
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private Intent buildInstallIntent() {
        if (updateData == null) return null;
        // The APK is expected at <external cache>/download/liangmei<ver>.apk, for example
        // liangmei2.3.0.apk for version 2.3.0. The downloaded file has to land at this path for
        // installation to find it.
        String dirName = getExternalCacheDir() + "/";
        String downloadPath = dirName + "download";
        File file = new File(downloadPath, "liangmei" + updateData.getVer() + ".apk");
        if (!file.exists()) return null;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileProvider.getUriForFile(hostContext, "com.evriro.juzhenmeiti.file.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        // NEW_TASK lets the same intent be launched from the notification's PendingIntent as well
        // as from here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void installApk() {
        // Returns quietly when the APK is absent.
        Intent intent = buildInstallIntent();
        if (intent == null) return;
        startActivity(intent);
    }

    private void dismissWarning() {
        warningDialog.dismiss();
    }

    private void cancelWarningAndDownload() {
        warningDialog.dismiss();
        startDownload();
    }

    /**
     * 通知主线程请求位置
     */
    private void requestLocationDelayed() {
        // Called from a background thread, so it only posts message 2 and leaves the actual work
        // to the main-looper handler.
        handler.sendEmptyMessage(2);
    }

    /**
     * Reselecting home, meaning position 0 while it is already current, swaps in the loading icon,
     * spins it and posts a refresh event. Picking any other tab resets the home icon, so a spin
     * does not linger on it.
     */
    private void onTabSelected(BottomBarItem bottomBarItem, int position) {
        if (position == 0) {//切换首页当前tab刷新
            if (binding.bottomBarLayout.getCurrentItem() == position) {
                bottomBarItem.setIconSelectedResourceId(R.mipmap.tab_loading);
                bottomBarItem.setStatus(true);
                if (refreshAnimation == null) {
                    // One full turn around the icon centre every 800 ms, repeating until
                    // cancelled.
                    refreshAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
                    refreshAnimation.setDuration(800);
                    refreshAnimation.setRepeatCount(Animation.INFINITE);
                }
                View imageView = bottomBarItem.getImageView();
                imageView.setAnimation(refreshAnimation);
                imageView.startAnimation(refreshAnimation);
                postTabRefresh();
            }
        } else {
            clearIconAnimation(binding.bottomHome);
            binding.bottomHome.setIconSelectedResourceId(R.mipmap.tab_home_selected);
            binding.bottomHome.setStatus(false);
        }
    }

    //刷新首页tab
    private void postTabRefresh() {
        // Posted on the default bus. The spinner stops only when a TabRefreshCompletedEvent
        // arrives in onRefreshCompletedEvent.
        TabRefreshEvent msgEvent = new TabRefreshEvent();
        EventBus.getDefault().post(msgEvent);
    }

    /**
     * 添加ViewPager页面
     */
    private void setupViewPager(ViewPager viewPager) {
        // The order fixes the page indices used elsewhere: 0 home, 1 media, 3 wallet in
        // onNewIntent, and 0 for the tab refresh logic.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new HomeMediaFragment());
        fragments.add(new HomeReleaseFragment());
        fragments.add(new WalletFragment());
        fragments.add(new PersonalFragment());

        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        binding.bottomBarLayout.setViewPager(viewPager);
    }

    /**
     * 下载更新
     */
    private void startDownload() {
        // Replaces the update dialog with a non-cancelable progress dialog and hands the version,
        // context and URL to the downloader. The downloader then reports through setProgress,
        // refresh or reset.
        DialogManager.instance.dismiss(updateDialog);
        downloadDialog = new DownloadProgressDialog(AppHolder.getInstance().getContext());
        downloadDialog.setCancelable(false);
        DialogManager.instance.show(this, downloadDialog, 4, getSupportFragmentManager());
        downloader.download(updateData.getVer(), AppHolder.getInstance().getContext(), updateData.getUrl());
        updateDialog.dismiss();
    }

    /**
     * 实时更新进度
     */
    @Override
    public void setProgress(float progress) {
        // progress is a 0..1 fraction. For example, 0.237 becomes 23, and with 22 shown last the
        // difference of 1 passes the check, so the dialog and notification change at most once per
        // whole percent.
        int curProgress = (int) (progress * 100);
        if (curProgress - downloadProgress >= 1) {//每增加1%更新一次
            downloadDialog.setProgress(curProgress);
            downloadProgress = curProgress;
            if (downloadNotification != null) {
                // The notification is marked no-clear so it stays while the download runs.
                downloadNotification.setFlags(Notification.FLAG_NO_CLEAR).show(100, "正在更新版本" + updateData.getVer(), downloadProgress + "%", R.mipmap.small_icon);
            }
        }
    }

    /**
     * 为ViewPager/Fragment提供初始化数据调用
     */
    @Override
    public void initData() {
        // A udid is generated and stored only when none is set, so an existing one is kept.
        if (AppConfig.getInstance().params.get("udid") == null) {
            String makeUdid = AppConfig.getInstance().getUdid(hostContext);
            AppConfig.getInstance().setParam("udid", makeUdid);
        }

        SessionManager.INSTANCE.init();
        setupViewPager(binding.viewPager);
        //获取用户地理位置
        LocationServicePrompt.getInstance().setEnabled(false);

        long curTime = (long) ParamsCache.get("location_time", 0L);
        // The request runs only when the last stamp is more than 7,200,000 ms old: a stamp at 0
        // with now at 7,200,001 qualifies. The default of 0 means the first run always asks.
        if (curTime + 2 * 60 * 60 * 1000 < System.currentTimeMillis()) {//大于2小时
            // The thread only posts to the handler, so the permission request itself still runs on
            // the main thread.
            new Thread(this::requestLocationDelayed).start();
        }

        // Splash data is loaded only when ads_splash_open equals 0, so the default value of 1
        // skips it.
        if ((int) AppUrls.INSTANCE.get("ads_splash_open", 1) == 0) {
            //广告开关
            startupPresenter.loadSplash();
        }
        //本地缓存文件清理
        FileUtils.deleteOldApk(hostContext);
    }

    /**
     * 调用setContentView填充内容视图
     */
    @Override
    protected View getLayoutView() {
        // Inflates and keeps the view binding; every other view access in this class goes through
        // binding.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * 初始化提供的视图和配置
     */
    @Override
    public void initView() {
        // The version check runs once per process, because the AppState flag is cleared right
        // after.
        binding.viewPager.setNoScroll(true);
        if (AppState.getInstance().firstLaunch) {
            startupPresenter.checkVersion();
            AppState.getInstance().firstLaunch = false;
        }
        LocationThread thread = new LocationThread(hostContext);
        thread.start();
    }

    @Override
    public void reset() {
        // Download failure: closes the progress dialog. When an update was offered, it also shows
        // a failure toast and removes the notification.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        if (downloadNotification != null) {
            showToast("下载失败，请重试");
            downloadNotification.cancel();
        }
    }

    /**
     * 注册监听器调用
     */
    @Override
    public void initListener() {
        binding.bottomBarLayout.setOnItemSelectedListener((bottomBarItem, position) -> onTabSelected(bottomBarItem, position));
    }

    @Override
    protected void setStatusBar() {
        // Lets the layout extend under the status bar and requests dark status-bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        StatusBarHelper.setFullScreenTransparent(this);
        StatusBarHelper.setDarkStatusBar(this);
    }

    @Override
    public void showError(String msg) {
        // Also clears the loading indicator, so a failed request does not leave it on screen.
        showToast(msg);
        dismissLoading();
    }

    /**
     * 当前页面需要调用到的presenter
     */
    @Override
    public List<? extends BasePresenter<?>> getPresenters() {
        // Each call creates fresh presenter instances and overwrites the three fields.
        List<BasePresenter<?>> presenters = new ArrayList<>();
        startupPresenter = new HomeTabFragment();
        scanPresenter = new HomeScanPresenter();
        downloader = new Downloader();
        presenters.add(startupPresenter);//首页
        presenters.add(scanPresenter);//二维码
        presenters.add(downloader);//版本更新下载
        return presenters;
    }

    @Override
    public void showScanResult(HomeScanBean.HomeScanData result, String type) {
        dismissLoading();
        // A place result re-enables the location prompt and drops any pending message 2, so a
        // queued location request never runs.
        if ("place".equals(result.getType())) {
            LocationServicePrompt.getInstance().setEnabled(true);
            handler.removeMessages(2);
        }
        // An empty type is dispatched as link, and anything else as scan.
        ScanHandler.dispatchScan(this, TextUtils.isEmpty(type) ? "link" : "scan", result, true);
    }

    /**
     * 版本更新
     */
    @Override
    public void showUpdate(UpdateBean.UpdateData result) {
        updateData = result;
        // Compares the installed version name with ver and force_ver. When compareVersion returns
        // 2 for force_ver the type is 2; otherwise a result of 2 for ver gives type 1, and
        // anything else gives 0. Checking force first means it wins when both return 2.
        int updateResult = CommonUtils.compareVersion(ScreenUtils.getVersionName(hostContext), result.getVer());
        int updateType;
        if (CommonUtils.compareVersion(ScreenUtils.getVersionName(hostContext), result.getForce_ver()) == 2) {
            updateType = 2;
        } else if (updateResult == 2) {
            updateType = 1;
        } else {
            updateType = 0;
        }
        if (updateType == 2 || updateType == 1) {
            // Creating the notification only here is what enables progress and completion
            // notifications later.
            downloadNotification = new DownloadNotification(AppHolder.getInstance().getContext());
            showUpdateDialog(updateType);
        } else {
            showChangeNotice(result);
        }
    }

    @Override
    public void showSplash(SplashBean.SplashData info) {
        List<Splash> splashList = info.getSplash();
        // Returns without touching the repository when the list is null or empty.
        if (splashList == null || splashList.size() <= 0) return;
        SplashRepository repository = new SplashRepository(hostContext);
        for (int i = 0; i < splashList.size(); i++) {
            // Entries whose expire_ts is already past are skipped and never saved.
            if (splashList.get(i).getExpire_ts() <= System.currentTimeMillis()) continue;
            splashList.get(i).setSplash_id(info.getSplash_id());
            // The id combines splash_id with the list index, and the stored-record lookup below
            // uses that same key.
            splashList.get(i).setId(info.getSplash_id() + i);
            // Preloads the image into Glide's disk cache so it can show later without a network
            // fetch.
            Glide.with(hostContext)
                    .load(splashList.get(i).getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload();
            // Copies visibility state from any stored record with the same id before saving, so
            // that state survives the overwrite.
            Splash splash = repository.loadSplash(info.getSplash_id() + i);
            if (splash != null) {
                splashList.get(i).setIsVisible(splash.getIsVisible());
                splashList.get(i).setVisibleTime(splash.getVisibleTime());
            }
            repository.saveSplash(splashList.get(i));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1025 runs requestLocation again, so permission is re-checked
        // on return.
        if (requestCode == 1025) {
            requestLocation();
        }
    }

    /**
     * 不处理点击事件
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onBackPressed() {
        exitOnBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the update notification so it does not outlive the activity.
        if (downloadNotification != null) {
            downloadNotification.cancel();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag extra selects a page that matches the pager order, and a missing or unknown
        // flag leaves the page unchanged. Removing the extra means a later read of this intent no
        // longer finds it.
        String flag = intent.getStringExtra("flag");
        if ("home".equals(flag)) {
            binding.bottomHome.setStatus(true);
            binding.viewPager.setCurrentItem(0, false);
        } else if ("media".equals(flag)) {
            binding.bottomMedia.setStatus(true);
            binding.viewPager.setCurrentItem(1, false);
        } else if ("wallet".equals(flag)) {
            binding.bottomWallet.setStatus(true);
            binding.viewPager.setCurrentItem(3, false);
        }
        intent.removeExtra("flag");
    }

    //刷新后
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompletedEvent(TabRefreshCompletedEvent msgEvent) {
        // Always resets tab 0's icon, but marks it selected only if home is still current, because
        // the user may have switched tabs during the refresh.
        BottomBarItem bottomBarItem = binding.bottomBarLayout.getBottomItem(0);
        clearIconAnimation(bottomBarItem);
        bottomBarItem.setIconSelectedResourceId(R.mipmap.tab_home_selected);
        bottomBarItem.setStatus(binding.bottomBarLayout.getCurrentItem() == 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When home is current, any animation still attached to its icon is cancelled and the
        // normal selected icon is restored.
        LocationServicePrompt.getInstance().showIfNeeded(this, getSupportFragmentManager());
        if (binding.bottomBarLayout.getCurrentItem() == 0) {
            clearIconAnimation(binding.bottomHome);
            binding.bottomHome.setIconSelectedResourceId(R.mipmap.tab_home_selected);
            binding.bottomHome.setStatus(true);
        }
    }

    /**
     * Time of the last press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long lastBackPressTime = 0;

    public void exitOnBackPress() {
        long currentTime = System.currentTimeMillis();
        // Exiting needs two presses within 1500 ms. Presses at 10,000 and 11,200 finish the
        // activity; at 10,000 and 11,600 the second press shows the toast again and restarts the
        // window.
        if (currentTime - lastBackPressTime > 1500) {
            showToast("再按一次退出程序");
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDotData(HomeVisibleDot homeVisibleDot) {
        if (homeVisibleDot.isVisibleDot()) {
            binding.redDotView.setVisibility(View.VISIBLE);
        } else {
            binding.redDotView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showScanData(HomeQrBean homeQrBean) {
        // As a sticky event, it is delivered even if it was posted before registration, and
        // removing it at once means it is handled only once.
        EventBus.getDefault().removeStickyEvent(homeQrBean);
        //二维码
        String ocr = TextUtils.isEmpty(homeQrBean.getOcr()) ? "" : homeQrBean.getOcr();
        scanPresenter.submitScanWithExtra(homeQrBean.getEncodeUrl(), "0,0", ocr);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePersonalData(UpdatePersonalData data) {
        // Any UpdatePersonalData post triggers a user-info reload through the startup presenter.
        startupPresenter.loadUserInfo();
    }

    /**
     * 下载完成，自动执行安装
     */
    @Override
    public void refresh() {
        // Download finished: closes the progress dialog and launches the installer immediately. If
        // a notification exists, it becomes a tap-to-install notification, except when the APK
        // cannot be found, which leaves it unchanged.
        if (downloadDialog != null) {
            DialogManager.instance.dismiss(downloadDialog);
            downloadDialog.dismiss();
        }
        installApk();
        if (downloadNotification != null) {
            PendingIntent pendingIntent = buildInstallPendingIntent(1);
            if (pendingIntent == null) return;
            downloadNotification.setFlags(Notification.FLAG_NO_CLEAR).setContentIntent(pendingIntent).show(100, "正在更新版本" + updateData.getVer(), "新版本下载完成，点击安装", R.mipmap.small_icon);
        }
    }
}
