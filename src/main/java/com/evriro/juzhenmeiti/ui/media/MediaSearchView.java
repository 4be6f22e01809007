/*
 * The presenter calls onSearchResult on success, and on error it calls dismissLoading and then
 * onLoadFailed with a message that may be null.
 */
package com.evriro.juzhenmeiti.ui.media;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View of MediaSearchActivity: the raw search response, or the error message of a failed request.
 */
public interface MediaSearchView extends BaseView {

    void onSearchResult(String result);

    void onDataLoaded(String data);

    void onLoadFailed(String error);

    void onMessageReceived(String message);
}
