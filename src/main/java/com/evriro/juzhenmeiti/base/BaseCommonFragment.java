/*
 * Builds its view once per fragment instance and hands that same view back on later onCreateView
 * calls, so the init hooks never rerun when the view is recreated. Lazy loading rests on two
 * flags: mIsViewCreated, set after the init hooks, and mIsDataLoaded, set just before loadData.
 * mContext and context both hold the attached context from onAttach, which comes before the view
 * is built.
 */
package com.evriro.juzhenmeiti.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evriro.juzhenmeiti.widget.progress_dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import app.util2.ToastUtils;

/**
 * Root fragment. The view is inflated once from getLayoutId; then initPresenter, afterInflate,
 * initView and initListener run. loadData runs once, on the first resume after the view exists,
 * so a page of a pager loads when it is first shown. Holds the loading dialog, the toasts and the
 * EventBus helpers.
 */
public abstract class BaseCommonFragment extends Fragment implements BaseView, View.OnClickListener {

    public Context mContext;
    public Context context;
    protected boolean mIsViewCreated;
    protected boolean hidden;
    private boolean mIsDataLoaded;
    private View rootView;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initPresenter() {
    }

    protected void afterInflate(View rootView) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void loadData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // The view is kept across onDestroyView; it is taken off its old parent first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initPresenter();
        afterInflate(rootView);
        initView();
        initListener();
        // Set last, so onResume never calls loadData against a half-initialised view.
        mIsViewCreated = true;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a three-page pager resumes only page 0 at first, so only page 0 loads; swiping
        // to page 1 resumes and loads it; going back to page 0 finds mIsDataLoaded true and loads
        // nothing.
        if (mIsViewCreated && !mIsDataLoaded) {
            // The flag is never reset, so loadData runs at most once per fragment instance, even
            // across view recreation.
            mIsDataLoaded = true;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
    }

    public void showLoading() {
        // No activity, or a finishing one, means no dialog; unlike the activity base, no back-key
        // listener is attached.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        // A no-op when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // mContext is null until onAttach, so a toast requested before attachment is dropped.
        if (mContext != null) {
            ToastUtils.show(mContext, msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void showLongToast(String msg) {
        if (mContext != null) {
            ToastUtils.show(mContext, msg, Toast.LENGTH_LONG);
        }
    }

    public void registerEventBus(Object subscriber) {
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
    public void onDestroy() {
        // The dialog is closed before super.onDestroy so its window does not outlive the fragment.
        dismissLoading();
        super.onDestroy();
    }
}
