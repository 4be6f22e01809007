/*
 * Base for presenter-backed fragments that keeps one inflated view for the fragment's whole life
 * and loads data lazily. The first onCreateView inflates the layout and sets it up; later calls
 * only detach the cached view from its old parent and return it. onResume marks the fragment
 * visible and calls tryLazyLoad, which runs lazyLoad only when the view exists and the fragment is
 * visible. onPause and onDestroyView clear visibility and call releaseView, which hides the
 * loading dialog and runs initView. The dialog helpers cast the attached context to Activity.
 */
package com.evriro.juzhenmeiti.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evriro.juzhenmeiti.widget.progress_dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import app.util2.ToastUtils;

/**
 * Fragment基类
 */

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView,View.OnClickListener{

    /**
     * Set true in onResume and false in onPause and onDestroyView; tryLazyLoad reads it.
     */
    public boolean userVisible;
    /**
     * While this is true, every tryLazyLoad call runs lazyLoad again; nothing here clears it.
     */
    public boolean needRefresh;
    public Context context;
    protected T presenter;
    /**
     * Kept across onCreateView calls, so the layout is inflated once per fragment instance.
     */
    private View rootView;
    private LoadingDialog progressDialog = null;
    /**
     * Set when the first inflation finishes and never reset, since rootView is kept too.
     */
    private boolean viewCreated;
    private boolean lazyLoaded;

    protected abstract int getLayoutId();

    public abstract void initView();

    protected abstract T createPresenter();

    public abstract void initListener();

    public abstract void lazyLoad();

    protected abstract void initViews(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to a container from an earlier view cycle. It has to
        // be removed before it is returned, because a view can have only one parent and adding it
        // again would throw.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflating with a null parent drops the layout_ attributes of the layout's root. The
            // presenter, initViews and initListener run only on this first pass.
            rootView = inflater.inflate(getLayoutId(), null);
            presenter = createPresenter();
            initViews(rootView);
            initListener();
            viewCreated = true;
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userVisible = false;
        releaseView();
    }

    @Override
    public void onPause() {
        super.onPause();
        userVisible = false;
        // releaseView calls initView, so a subclass's initView runs on every pause and view
        // teardown; initViews is the hook that runs at creation.
        releaseView();
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissProgress();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        userVisible = true;

        tryLazyLoad();

    }

    public void releaseView(){
        if (progressDialog != null && progressDialog.isShowing()) {
            dismissProgress();
        }
        initView();
    }

    // 懒加载：视图已创建且可见时只加载一次，needRefresh为true时重新加载
    public void tryLazyLoad() {

        // Trace: the first onResume after onCreateView finds viewCreated and userVisible true and
        // lazyLoaded false, so lazyLoad runs and lazyLoaded becomes true. A later resume skips
        // lazyLoad unless needRefresh is true, which resets lazyLoaded first.
        if (needRefresh){
            lazyLoaded = false;
        }

        if (viewCreated && userVisible && !lazyLoaded) {
            lazyLoad();
            lazyLoaded = true;
        }

    }

    @Override
    public void dismissLoading() {
        // Needs context to be the host Activity, and returns early once that activity is
        // finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isEventBusRegistered(Object subscribe) {
        return EventBus.getDefault().isRegistered(subscribe);
    }

    /**
     * The dialog is created before the finishing check, so a call made while finishing still
     * leaves one cached. show runs without checking isShowing, and the key listener is set on
     * every call.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(context);
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        progressDialog.show();
        progressDialog.setOnKeyListener(keyListener);
    }
    /**
     * The back key dismisses the dialog and then forwards to the host activity's onBackPressed;
     * returning false leaves the event unconsumed.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                //监听到按下返回键就结束进度条
                dismissProgress();
                ((Activity) context).onBackPressed();
            }
            return false;
        }
    };


    /**
     * Skips objects that are already registered, because EventBus throws on a second registration.
     */
    public void registerEventBus(Object subscribe) {
        if (!isEventBusRegistered(subscribe)) {
            EventBus.getDefault().register(subscribe);
        }
    }

    @Override
    public void showToast(String text) {
        ToastUtils.show(context, text, Toast.LENGTH_SHORT);
    }


    public void unregisterEventBus(Object subscribe) {
        if (isEventBusRegistered(subscribe)) {
            EventBus.getDefault().unregister(subscribe);
        }
    }

}
