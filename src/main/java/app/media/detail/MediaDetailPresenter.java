/*
 * Sends one of three POST requests through ApiClient and passes the reply to a MediaDetailView.
 * The fetch methods differ only in the endpoint they call, and all share the handleResponse
 * parser. Each callback checks isDetached first, so a reply that arrives after the view is gone
 * touches nothing. Otherwise loading is dismissed and either a list or an error text is shown.
 */
package app.media.detail;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.MediaBean;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

public final class MediaDetailPresenter extends MediaDetailBasePresenter {
    public MediaDetailPresenter(Context context, MediaDetailView view) {
        super(context, view);
    }

    /**
     * Parses the JSON into MediaBean. A null or non-zero errcode shows errmsg, and only errcode 0
     * passes getData to showMediaList. Exceptions thrown here reach the caller's catch.
     */
    private final void handleResponse(final String data) {
        MediaBean bean = JsonUtils.fromJson(data, MediaBean.class);
        Integer code = bean.getErrcode();
        String text = bean.getErrmsg();
        if (code == null || code != 0) {
            this.view.showError(text);
        } else {
            this.view.showMediaList(bean.getData());
        }
    }

    /**
     * Posts params to the agent place endpoint; fetchMediaDetail and fetchMediaStats follow the
     * same pattern with postAgentPlacePut and postPlacePut.
     */
    public final void fetchMediaList(String params) {
        ApiClient.getInstance().postAgentPlace(params, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                // Concatenating with an empty string yields a String even when there is no
                // exception or message; in that case the text shown is null.
                view.showError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String data, int id) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                try {
                    // Loading is dismissed before parsing, so it closes even when handleResponse
                    // throws and the fixed failure message is shown instead.
                    view.dismissLoading();
                    MediaDetailPresenter.this.handleResponse(data);
                } catch (Exception e) {
                    view.showError("数据加载失败");
                }
            }
        });
    }

    public final void fetchMediaDetail(String params) {
        ApiClient.getInstance().postAgentPlacePut(params, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String data, int id) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    MediaDetailPresenter.this.handleResponse(data);
                } catch (Exception e) {
                    view.showError("数据加载失败");
                }
            }
        });
    }

    public final void fetchMediaStats(String params) {
        ApiClient.getInstance().postPlacePut(params, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String data, int id) {
                if (MediaDetailPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    MediaDetailPresenter.this.handleResponse(data);
                } catch (Exception e) {
                    view.showError("数据加载失败");
                }
            }
        });
    }

    public MediaDetailPresenter() {
    }


}
