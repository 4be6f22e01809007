/*
 * Shows the account-cancellation rules in a WebView loaded from the "cancel" URL in the app
 * config. Tapping the unregister button starts cancellation: the screen shows a loading state and
 * asks the presenter for cancellation data. When the data arrives through showCancelData, it is
 * passed as a Parcelable to the second-step screen, which continues the process.
 */
package com.evriro.juzhenmeiti.ui.my.setting.security.unregister;

import android.annotation.SuppressLint;
import android.view.View;

import app.config.AdsConfig;
import app.util2.WebViewUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.single.BaseActivity;
import com.evriro.juzhenmeiti.databinding.ActivityUnregisterAccountBinding;
import com.evriro.juzhenmeiti.network.bean.CancelData;

import web.BaseWebViewClient;

import app.cancel.CancelPresenter;
import app.cancel.CancelView;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/app/UnregisterAccountActivity")
public class UnregisterAccountActivity extends BaseActivity<CancelPresenter> implements CancelView {

    private ActivityUnregisterAccountBinding binding;

    @Override
    protected View getLayoutView() {
        binding = ActivityUnregisterAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregister_account;
    }

    @Override
    public void initView() {
        String rule = AdsConfig.AppUrls.getUrl("cancel");

        // The WebView is configured and given its client before loadUrl, so the rule page loads
        // with those settings.
        WebViewUtils.initWebView(hostContext, binding.webRule, true);
        binding.webRule.setWebViewClient(new BaseWebViewClient());
        binding.webRule.loadUrl(rule);

    }

    @Override
    public void initListener() {
        binding.ivUnregisterBack.setOnClickListener(this);
        binding.tvUnregister.setOnClickListener(this);
    }

    @Override
    protected CancelPresenter createPresenter() {
        return new CancelPresenter(this, this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_unregister_back:
                finish();
                break;
            case R.id.tv_unregister:
                showLoading();
                // The result arrives asynchronously in showCancelData, and this screen does
                // nothing further until then.
                presenter.requestCancelData();
                break;
        }
    }

    @Override
    public void showCancelData(CancelData cancelData) {
        // The data is passed under the key "cancelData". This screen is not finished, so it stays
        // on the back stack behind the second step.
        ARouter.getInstance().build("/app/UnregisterSecondStepActivity")
                .withParcelable("cancelData", cancelData)
                .navigation();
    }

    @Override
    public void onCancelSuccess() {

    }

}
