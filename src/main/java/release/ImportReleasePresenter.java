/*
 * Requests one page of the caller's releases through ApiClient.getManagedPlaces and hands the raw
 * answer to ImportReleaseView without parsing it; errcode checks and parsing are left to the view.
 */
package release;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.api.ApiClient;
import app.callback.HttpCallback;
import mvp.ReleaseListPresenter;
import okhttp3.Call;

/**
 * Loads one page of my releases of a state (-1 drafts, 0 waiting, 1 published) for the tabs of
 * ImportContentActivity, from which one release is picked to reuse.
 */
public class ImportReleasePresenter extends BasePresenter<ImportReleaseView> {

    public ImportReleasePresenter(Context context, ImportReleaseView view) {
        super(context, view);
    }

    public void loadPage(int state, int page) {
        // Shares ReleaseListPresenter.PAGE_SIZE so offsets match the release tabs: page 1 sends
        // offset 20.
        ApiClient.getInstance().getManagedPlaces(state, page * ReleaseListPresenter.PAGE_SIZE, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                // The error path calls onLoadFinished rather than dismissLoading, leaving the view
                // to decide how to end the load.
                view.showToast((e != null ? e.getMessage() : null) + "");
                view.onLoadFinished();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.onResponse(response);
            }
        });
    }
}
