/*
 * Activity base that owns one presenter of type T, built by the subclass's createPresenter and
 * detached from its view when the activity is destroyed.
 */
package com.evriro.juzhenmeiti.base.single;

import android.os.Bundle;

import com.evriro.juzhenmeiti.base.BaseCommonActivity;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseActivity<T extends BasePresenter> extends BaseCommonActivity {

    public T presenter;

    /**
     * 创建Presenter
     */
    protected abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's onCreate already sees it.
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
