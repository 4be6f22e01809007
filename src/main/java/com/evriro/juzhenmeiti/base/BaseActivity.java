/*
 * Common base for presenter-backed activities. It fixes the setup order, records each live
 * activity in AppHolder, and offers toast, loading-dialog and EventBus helpers. onCreate runs
 * layout, status bar, registration, createPresenter, initView, loadData and initListener in that
 * order, so presenter is already set when the three subclass hooks run. onDestroy detaches the
 * presenter and removes the activity from AppHolder. getResources is overridden so that every
 * resource lookup uses the stored font scale.
 */
package com.evriro.juzhenmeiti.base;

import app.config.ParamsCache;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.progress_dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import app.statusbar.StatusBarHelper;
import app.util2.AppHolder;
import app.util2.ToastUtils;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView,View.OnClickListener {

    /**
     * Null until onCreate calls createPresenter; onDestroy checks for a null result.
     */
    public T presenter;
    protected Context context;
    /**
     * Created on the first showProgress call and reused after that.
     */
    private LoadingDialog progressDialog = null;

    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    public abstract void initListener();

    public abstract void initView();

    public abstract void loadData();

    /**
     * Does nothing below API 23; subclasses can override it to pick another color.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.white));
            StatusBarHelper.setDarkStatusBar(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        setStatusBar();
        AppHolder.getInstance().addActivity(this);
        presenter = createPresenter();
        initView();
        loadData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        AppHolder.getInstance().removeActivity(this);
    }

    @Override
    public void dismissLoading() {
        // Returns early once the activity is finishing, and does nothing when no dialog exists yet
        // or it is already hidden.
        if (isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String toast) {
        ToastUtils.show(context, toast, Toast.LENGTH_SHORT);
    }

    public boolean isEventBusRegistered(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    /**
     * The key listener is attached again on every call, even when the dialog was already showing.
     */
    public void showProgress() {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        progressDialog.setOnKeyListener(keyListener);
    }
    /**
     * Returning false leaves the key event unconsumed, so the dialog's own handling of the key
     * still runs after dismissProgress and onBackPressed.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //监听到按下返回键就结束进度条
                dismissProgress();
                onBackPressed();
            }
            return false;
        }
    };

    /**
     * EventBus throws when an object is registered twice, so an object that is already registered
     * is skipped.
     */
    public void registerEventBus(Object subscribe) {
        if (!isEventBusRegistered(subscribe)) {
            EventBus.getDefault().register(subscribe);
        }
    }

    @Override
    public void showLongToast(String text) {
        ToastUtils.show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Checking first means that calling this twice, or before registerEventBus, does nothing.
     */
    public void unregisterEventBus(Object subscribe) {
        if (isEventBusRegistered(subscribe)) {
            EventBus.getDefault().unregister(subscribe);
        }
    }

    /**
     * Runs on every resource lookup. It reads fontSizeScale from ParamsCache, using 1 when the
     * value is absent, and writes it into the configuration. A stored 1.2 therefore makes sp-sized
     * text 20% larger, whatever the system font setting is.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.fontScale = (float) ParamsCache.get("fontSizeScale", 1f);
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }
}
