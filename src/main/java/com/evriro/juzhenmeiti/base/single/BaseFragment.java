/*
 * Fragment base that owns one presenter of type T, built by createPresenter when the base class
 * calls initPresenter, detached in onDestroy and attached again in onResume.
 */
package com.evriro.juzhenmeiti.base.single;

import com.evriro.juzhenmeiti.base.BaseCommonFragment;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseFragment<T extends BasePresenter> extends BaseCommonFragment {

    protected T presenter;

    @Override
    protected void initPresenter() {
        presenter = createPresenter();
    }

    /**
     * 创建Presenter
     */
    protected abstract T createPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Still null if initPresenter never ran or createPresenter returned null.
        if (null != presenter) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attach the view when the presenter has lost it
        if (null!=presenter && presenter.isViewDetached()) {
            presenter.attachView(context, this);
        }
    }
}
