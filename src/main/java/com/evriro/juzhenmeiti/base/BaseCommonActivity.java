/*
 * Subclasses supply a layout and fill the three init hooks. At the end of onCreate the base
 * checks, by reflection over the subclass chain, whether to register with EventBus, and onDestroy
 * undoes that together with closing the dialog and leaving AppHolder's stack. mContext and
 * hostContext both point at the screen itself.
 */
package com.evriro.juzhenmeiti.base;

import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Root screen. onCreate sets the content (getLayoutView, or else getLayoutId), the status bar, then
 * runs initData, initView and initListener in that order. It also holds the loading dialog, the
 * toasts and the EventBus helpers that screens and presenters call, and keeps the screen in
 * AppHolder's stack while it lives.
 */
public abstract class BaseCommonActivity extends AppCompatActivity implements BaseView, View.OnClickListener {

    /**
     * Both are set to this in onCreate, for code that expects either name.
     */
    public Context mContext;
    public Context hostContext;
    private LoadingDialog loadingDialog;

    /**
     * Zero means no layout id; a non-null getLayoutView wins over it, and with neither no content
     * view is set.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected View getLayoutView() {
        return null;
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void setStatusBar() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.white));
        StatusBarHelper.setDarkStatusBar(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        hostContext = this;
        AppHolder.getInstance().addActivity(this);
        View layoutView = getLayoutView();
        if (layoutView != null) {
            setContentView(layoutView);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // The status bar and the init hooks run after setContentView, so initView can find its
        // views.
        setStatusBar();
        initData();
        initView();
        initListener();
        // a screen that declares @Subscribe methods receives events while it exists
        if (hasSubscribers()) {
            // EventBus.register throws for a class without @Subscribe methods, hence the check;
            // registering after initView means handlers find the views already built.
            registerEventBus(this);
        }
    }

    private boolean hasSubscribers() {
        // Walks from the runtime class up to, but not including, BaseCommonActivity and checks
        // declared methods of any visibility; for example, FooActivity extending
        // BaseMultiplePresenterActivity checks just those two classes.
        for (Class<?> c = getClass(); c != BaseCommonActivity.class; c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(org.greenrobot.eventbus.Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoading() {
        // A finishing screen gets no dialog, so none is left on a window that is going away.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen, reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back closes the dialog, then goes on to the screen's own back handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        // Matching ACTION_UP alone makes one press act once, since back delivers
                        // both a down and an up event.
                        dismissLoading();
                        onBackPressed();
                    }
                    // Returning false leaves the key to the dialog's default handling as well.
                    return false;
                }
            });
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // A no-op before the first showLoading, while the dialog is still null, and when it is
        // already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLongToast(String msg) {
        ToastUtils.show(this, msg, Toast.LENGTH_LONG);
    }

    public void registerEventBus(Object subscriber) {
        // The isRegistered check makes repeated calls harmless; EventBus throws when the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so its window does not outlive the screen;
        // unregister runs whether or not onCreate registered.
        dismissLoading();
        unregisterEventBus(this);
        AppHolder.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
