/*
 * Holds one view under two field names, view and mView, which are always set and cleared together;
 * every attachment query reads view alone.
 */
package com.evriro.juzhenmeiti.base;

import android.content.Context;

/**
 * MVP presenter base: holds the context and the view. A presenter made with the no-argument
 * constructor gets both from attachView (the multiple-presenter screens attach theirs). Callbacks
 * check isViewDetached (or one of its other names) before touching the view, because detachView
 * clears it when the screen is destroyed.
 */
public class BasePresenter<V extends BaseView> {

    /**
     * detachView does not clear this, so it stays set after the view is gone.
     */
    public Context context;
    public V view;
    public V mView;

    public BasePresenter() {
    }

    public BasePresenter(Context context, V view) {
        attachView(context, view);
    }

    /**
     * A later call replaces context and view, so the presenter follows whichever screen attached
     * it last.
     */
    public void attachView(Context context, V view) {
        this.context = context;
        this.view = view;
        this.mView = view;
    }

    public void detachView() {
        view = null;
        mView = null;
    }

    public boolean isViewDetached() {
        return view == null;
    }

    public boolean isDetached() {
        return isViewDetached();
    }

    public boolean isViewDestroyed() {
        return isViewDetached();
    }

    public boolean isViewAttached() {
        return !isViewDetached();
    }
}
