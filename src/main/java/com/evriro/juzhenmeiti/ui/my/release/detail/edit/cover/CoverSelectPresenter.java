/*
 * Asks the API client for the cover configuration and relays the outcome to the attached view.
 * Both callbacks first check isViewDetached, so a screen that has gone away is never touched. The
 * response is passed on as a raw string, without parsing.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.cover;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Fetches the cover styles for the cover picker.
 */
public class CoverSelectPresenter extends BasePresenter<CoverSelectView> {

    public CoverSelectPresenter(Context context, CoverSelectView view) {
        super(context, view);
    }

    /**
     * The progress shown by the screen is closed either way; the answer goes to onCoverResult,
     * a failure to a toast.
     */
    public void requestCovers() {
        // Results that arrive after the view detaches are dropped without any other effect.
        ApiClient.getInstance().getCoverConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissProgress();
                    // The empty-string prefix makes a null message show as the text null instead
                    // of throwing.
                    view.showLongToast("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    view.dismissProgress();
                    view.onCoverResult(response);
                }
            }
        });
    }
}
