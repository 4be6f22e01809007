/*
 * Sends a logout request without telling the view anything, because its callback discards both the
 * response and any error.
 */
package app.presenter.refresh;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

public final class SilentRefreshPresenter extends BaseRefreshPresenter {
    public SilentRefreshPresenter(Context context, RefreshView refreshView) {
        super(context, refreshView);
    }

    public final void requestLogout() {
        ApiClient.getInstance().logout(new EmptyCallback());
    }

    // The response is ignored
    private static final class EmptyCallback extends HttpCallback {

        /**
         * Private, so only the enclosing presenter can create instances.
         */
        private EmptyCallback() {
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
        }
    }
}
