/*
 * Requests one page of the place list and hands the raw response string to PageView.showPage
 * without parsing it.
 */
package ui.page;

import app.api.ApiClient;
import okhttp3.Call;
import app.callback.HttpCallback;

// 具体的页面 Presenter
public final class PagePresenter extends BasePagePresenter {

    public final void fetchPage(int page) {
        ApiClient.getInstance().getPlaceList(page, new HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (isViewDetached()) {
                    return;
                }
                // On failure the order is: show a toast with the error text ("null" if absent),
                // notify onRequestFailed, then dismiss loading.
                view.showToast((e != null ? e.getMessage() : null) + "");
                view.onRequestFailed();
                view.dismissLoading();
            }

            @Override
            public void onSuccess(String data, int code) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    view.showPage(data);
                } catch (Exception e) {
                    // If showPage throws, the error is not reported; hideLoading is called
                    // instead.
                    view.hideLoading();
                }
            }
        });


    }

}
