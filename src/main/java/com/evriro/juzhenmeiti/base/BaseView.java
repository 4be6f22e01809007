/*
 * Two abstract hooks plus forwarding defaults: an implementer writes only dismissLoading and
 * showToast, and showLongToast shows a short toast unless overridden, as both screen bases do.
 */
package com.evriro.juzhenmeiti.base;

/**
 * MVP view base: the loading and toast hooks that every presenter calls on its view. The screen
 * bases implement dismissLoading and showToast; the other names are the same hooks under the names
 * some presenters and screens use.
 */
public interface BaseView {

    void dismissLoading();

    void showToast(String msg);

    default void hideLoading() {
        dismissLoading();
    }

    default void dismissProgress() {
        dismissLoading();
    }

    default void showMessage(String msg) {
        showToast(msg);
    }

    default void showShortToast(String msg) {
        showToast(msg);
    }

    default void showLongToast(String msg) {
        showToast(msg);
    }
}
