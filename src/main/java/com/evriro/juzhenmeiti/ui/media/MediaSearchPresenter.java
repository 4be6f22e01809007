/*
 * Wraps one ApiClient call: searchMedia passes page, id and keyword straight through, and the
 * callback forwards the outcome to the view. Each request is independent and no page or result is
 * kept here, so the activity tracks paging itself.
 */
package com.evriro.juzhenmeiti.ui.media;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Searches the followed media (userext place list) by keyword, one page at a time, for
 * MediaSearchActivity. The raw response goes to onSearchResult; a failed request to onLoadFailed.
 */
public class MediaSearchPresenter extends BasePresenter<MediaSearchView> {

    public MediaSearchPresenter(Context context, MediaSearchView view) {
        super(context, view);
    }

    public void searchMedia(int page, String id, String keyword) {
        ApiClient.getInstance().getUserPlaceList(page, id, keyword, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int requestId) {
                // Callbacks can arrive after the screen is gone, so both paths return early
                // instead of touching a detached view.
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.onLoadFailed(e != null ? e.getMessage() : null);
            }

            @Override
            public void onResponse(String response, int requestId) {
                if (isViewDetached()) {
                    return;
                }
                view.onSearchResult(response);
            }
        });
    }
}
