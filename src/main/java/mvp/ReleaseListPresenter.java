/*
 * Requests one page of the caller's releases through ApiClient.getManagedPlaces and passes the raw
 * answer string to the view without parsing it. After the detach check, each callback dismisses
 * loading, and every failure ends in onLoadError.
 */
package mvp;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Loads one page of my releases of a state (adsmng api/v1/mng?state=&offset=) for the release tabs:
 * -1 drafts, 0 waiting, 1 published. Pages hold PAGE_SIZE releases.
 */
public class ReleaseListPresenter extends BasePresenter<ReleaseListView> {
    /**
     * Public so that other presenters of the same list compute offsets the same way;
     * ImportReleasePresenter uses it.
     */
    public static final int PAGE_SIZE = 20;

    public ReleaseListPresenter(Context context, ReleaseListView view) {
        super(context, view);
    }

    public void loadReleaseList(int status, int page) {
        // Pages count from 0 and are turned into a row offset: page 2 sends offset 40.
        ApiClient.getInstance().getManagedPlaces(status, page * PAGE_SIZE, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast((e != null ? e.getMessage() : null) + "");
                view.onLoadError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                try {
                    // The try also covers the view's own handling, so an exception the view throws
                    // while parsing the answer is reported as onLoadError instead of escaping the
                    // callback.
                    view.onDataLoaded(response);
                } catch (Exception e) {
                    view.onLoadError();
                }
            }
        });
    }
}
