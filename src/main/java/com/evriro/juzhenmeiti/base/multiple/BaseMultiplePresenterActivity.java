/*
 * Lets a screen declare its presenters in a list instead of attaching and detaching each one by
 * hand; the list is read once and kept until onDestroy.
 */
package com.evriro.juzhenmeiti.base.multiple;

import android.os.Bundle;

import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.base.BasePresenter;

import java.util.List;

/**
 * Screen with several presenters. getPresenters runs before the base onCreate (so before initView);
 * each presenter is attached to this screen, and all are detached when it is destroyed.
 */
public abstract class BaseMultiplePresenterActivity extends BaseCommonActivity {

    private List<? extends BasePresenter> presenters;

    protected List<? extends BasePresenter> getPresenters() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Attaching before super.onCreate lets initData and initView start requests through
        // presenters that already have this view.
        presenters = getPresenters();
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this, this);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching after super.onDestroy, which has already closed the dialog, makes late
        // callbacks find isViewDetached true and leave the view alone.
        super.onDestroy();
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.detachView();
            }
        }
    }
}
