/*
 * Shows the about screen, checks for an app update when it opens, and runs the update: prompt,
 * optional mobile-data warning, APK download with a progress dialog and notification, then
 * install. getPresenters creates UpdatePresenter and Downloader and hands them to the base
 * activity; initView uses updatePresenter, so getPresenters must have run first. UpdatePresenter
 * answers through onUpdateInfo. Downloader reports through setProgress, refresh (finished) and
 * reset (failed). The agreement, policy, contact and license links open WebViewActivity with URLs
 * from AdsConfig.
 */
package com.evriro.juzhenmeiti.ui.my.setting.about;

import app.dialog.DownloadProgressDialog;
import app.dialog.UpdateDialog;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import update.UpdatePresenter;
import update.UpdateView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.multiple.BaseMultiplePresenterActivity;
import com.evriro.juzhenmeiti.databinding.ActivityAboutUsBinding;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;

import ui.edit.Downloader;
import ui.edit.EditView;

import app.config.AdsConfig;

import app.util2.CommonUtils;
import app.util2.DownloadNotification;
import com.evriro.juzhenmeiti.utils.NetworkUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.base.BasePresenter;

import dialog2.ConfirmDialog2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/AboutUsActivity")
public class AboutUsActivity extends BaseMultiplePresenterActivity implements UpdateView, EditView {

    private ActivityAboutUsBinding binding;
    private UpdatePresenter updatePresenter;
    /**
     * Set by onUpdateInfo. The download, notification titles and the APK file name all read its
     * version, so each of those steps needs it already set.
     */
    private UpdateBean.UpdateData updateData;
    /**
     * 2 when compareVersion(current, force_ver) returns 2, otherwise 1 when
     * compareVersion(current, ver) returns 2, otherwise 0. It is passed to UpdateDialog.
     */
    private int updateType;
    private UpdateDialog updateDialog;
    private Downloader downloader;
    private DownloadProgressDialog downloadDialog;
    /**
     * Last percent pushed to the dialog and notification, used to skip updates smaller than one
     * point.
     */
    private int lastProgress;
    /**
     * Created only when the update dialog is opened. Its null checks decide whether progress,
     * completion and the failure toast touch the notification.
     */
    private DownloadNotification notification;
    private ConfirmDialog2 warningDialog;

    @Override
    protected View getLayoutView() {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        // Starts the update check. The result arrives later in onUpdateInfo, which may reveal
        // ivHaveUpdate.
        updatePresenter.checkUpdate();
    }

    @Override
    public void initListener() {
        binding.rlCheckUpdate.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.tvUserPolice.setOnClickListener(this);
        binding.tvContactUs.setOnClickListener(this);
        binding.tvRelatedLicenses.setOnClickListener(this);
    }

    @Override
    public List<? extends BasePresenter<?>> getPresenters() {
        List<BasePresenter<?>> presenters = new ArrayList<>();
        // Presenters are built here and kept in fields, so the click and download code can call
        // them directly.
        updatePresenter = new UpdatePresenter();
        downloader = new Downloader();
        presenters.add(updatePresenter);
        presenters.add(downloader);
        return presenters;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        String flag;
        switch (v.getId()) {
            case R.id.rl_check_update:
                // The indicator's visibility serves as the "update available" flag, since only
                // onUpdateInfo makes it visible.
                if (binding.ivHaveUpdate.getVisibility() == View.VISIBLE) {
                    notification = new DownloadNotification(hostContext);
                    updateDialog = new UpdateDialog(hostContext, updateData, updateType);
                    updateDialog.show();
                    updateDialog.setListener(new UpdateDialog.UpdateActionListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onUpgrade() {
                            // On mobile data the user must confirm in the warning dialog first; on
                            // any other network the download starts at once.
                            if (NetworkUtils.isMobileNetwork(hostContext)) {
                                showWifiWarning();
                            } else {
                                startDownload();
                            }
                        }
                    });
                } else {
                    showToast("已是最新版本");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_user_agreement:
                flag = "agreement";
                String nameUrl = AdsConfig.INSTANCE.getWebUrl(flag);
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("web_url", nameUrl)
                        .navigation();
                break;
            case R.id.tv_user_police:
                flag = "policy";
                String policeUrl = AdsConfig.INSTANCE.getWebUrl(flag);
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("web_url", policeUrl)
                        .navigation();
                break;
            case R.id.tv_contact_us:
                flag = "contact";
                String contactUrl = AdsConfig.INSTANCE.getWebUrl(flag);
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("web_url", contactUrl)
                        .navigation();
                break;
            case R.id.tv_related_licenses:
                flag = "permit";
                String url = AdsConfig.INSTANCE.getWebUrl(flag);
                ARouter.getInstance().build("/app/WebViewActivity")
                        .withString("web_url", url)
                        .navigation();
                break;
        }
    }

    private void showWifiWarning() {
        warningDialog = new ConfirmDialog2(hostContext);
        warningDialog.title("温馨提示")
                .content("您正在使用非WIFI网络，继续下载将产生流量费用!")
                .style(1)
                .btnNum(2)
                .btnText("取消", "继续")
                .dimEnabled(true)
                .show();
        // The warning can't be dismissed by tapping outside, so the user must choose. Cancel
        // closes only the warning and leaves the update dialog open; continue closes both and
        // downloads.
        warningDialog.setCanceledOnTouchOutside(false);
        warningDialog.setOnBtnClick(
                this::dismissWifiWarning,
                this::confirmDownload
        );
    }

    private void dismissWifiWarning() {
        warningDialog.dismiss();
    }

    private void confirmDownload() {
        warningDialog.dismiss();
        updateDialog.dismiss();
        startDownload();
    }

    private void startDownload() {
        // Closes the update dialog and shows a non-cancelable progress dialog. It stays until
        // refresh or reset dismisses it.
        updateDialog.dismiss();
        downloadDialog = new DownloadProgressDialog(hostContext);
        downloadDialog.show();
        downloadDialog.setCancelable(false);
        // The version is passed along with the URL. createInstallIntent later looks for an APK
        // named with that same version.
        downloader.download(updateData.getVer(), hostContext, updateData.getUrl());
    }

    @Override
    public void onUpdateInfo(UpdateBean.UpdateData data) {
        updateData = data;

        String oldVer = ScreenUtils.getVersionName(hostContext);
        String newVer = data.getVer();
        // The same compareVersion call is used for both checks, and only the result value 2
        // counts.
        int runningStatus = CommonUtils.compareVersion(oldVer, newVer);

        String forceVer = data.getForce_ver();
        int forceStatus = CommonUtils.compareVersion(ScreenUtils.getVersionName(hostContext), forceVer);
        // The force_ver check comes first, so updateType is 2 whenever it matches, whatever the
        // ver comparison gives.
        if (forceStatus == 2) {
            updateType = 2;
        } else {
            if (runningStatus == 2) {
                updateType = 1;
            } else {
                updateType = 0;
            }
        }
        // The indicator is only ever made visible here, never hidden, so a later 0 result does not
        // clear it.
        if (updateType == 2 || updateType == 1) { // 有新版本
            binding.ivHaveUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setProgress(float progress) {
        // progress is a fraction, so it is scaled and truncated. For example, 0.237 gives 23. With
        // lastProgress 23, a later 0.238 also gives 23 and is skipped; 0.241 gives 24 and is
        // shown.
        int percent = (int) (progress * 100);
        if (percent - lastProgress >= 1) {
            downloadDialog.setProgress(percent);
            lastProgress = percent;

            if (notification != null) {
                // Uses notification id 100, the same id refresh later posts to, with the version
                // in the title.
                notification.setPriority(NotificationCompat.PRIORITY_LOW)
                        .setFlags(Notification.FLAG_ONLY_ALERT_ONCE)
                        .show(100, "正在更新版本" +
                                updateData.getVer(), lastProgress + "%", R.mipmap.small_icon);
            }
        }
    }

    @Override
    public void refresh() {
        // Download finished: the installer is launched at once. If a notification exists, it is
        // replaced by one whose tap starts the same install intent.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }

        installApk();
        if (notification != null) {
            PendingIntent pendingIntent = createInstallPendingIntent(1);
            // A null intent means updateData is missing or no APK file exists, so the notification
            // keeps its last progress text.
            if (pendingIntent == null) {
                return;
            }

            notification.setPriority(NotificationCompat.PRIORITY_LOW)
                    .setFlags(Notification.FLAG_ONLY_ALERT_ONCE)
                    .setContentIntent(pendingIntent)
                    .show(
                            100,
                            "正在更新版本" + updateData.getVer(),
                            "新版本下载完成，点击安装",
                            R.mipmap.small_icon
                    );
        }
    }

    @Override
    public void reset() {
        // Download failed: the progress dialog closes. The toast and notification cancel happen
        // only when the notification exists, which is the case after going through the update
        // dialog.
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }

        if (notification != null) {
            showToast("下载失败，请重试");
            notification.cancel();
        }
    }

    private PendingIntent createInstallPendingIntent(int flag) {
        Intent intent = createInstallIntent();
        if (intent == null) {
            return null;
        }
        // The flag is used as the request code, and FLAG_IMMUTABLE stops the intent from being
        // altered by whoever fires it.
        return PendingIntent.getActivity(this, flag, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void installApk() {
        Intent intent = createInstallIntent();
        if (intent == null) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Returns null when there is no update data or no downloaded file, which makes both installApk
     * and the tap-to-install notification do nothing.
     */
    private Intent createInstallIntent() {
        if (updateData == null) {
            return null;
        }
        String savePath = this.getExternalCacheDir() + "/";
        String sourceApkFilePath = savePath + "download";
        // The path is the external cache dir plus "/download/liangmei" plus the version plus
        // ".apk". For example, version "2.1.0" gives ".../download/liangmei2.1.0.apk".
        File file = new File(sourceApkFilePath, "liangmei" + updateData.getVer() + ".apk");
        if (!file.exists()) {
            return null;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(hostContext, "com.evriro.juzhenmeiti.file.provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start as its own task, including when the intent is later
        // fired from the notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
