/*
 * Turns the load and save requests of the release form into NewReleaseView callbacks. Each
 * callback first checks that the view is still attached and does nothing otherwise. It then
 * dismisses loading before reporting, so while the view lives every showLoading in the activity is
 * ended by the answer.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build;

import android.content.Context;
import android.text.TextUtils;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.GetReleaseBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import org.json.JSONObject;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Presenter of NewReleaseActivity: loads a release by id (GET adsmng api/v1/mng/ads/{id}) and saves it
 * as a draft or submits it (PUT adsmng api/v1/mng/ads[/{id}]?save=1 for a draft, save=0 to submit).
 */
public final class NewReleasePresenter extends BasePresenter<NewReleaseView> {

    public NewReleasePresenter(Context context, NewReleaseView view) {
        super(context, view);
    }

    /**
     * The answer is used only when errcode is 0 and data is present; otherwise errmsg is shown,
     * and an answer that fails to parse shows a fixed message.
     */
    public void loadRelease(String id) {
        ApiClient.getInstance().getAds(id, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int action) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.onError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String json, int action) {
                if (isViewDetached()) return;
                view.dismissLoading();
                try {
                    GetReleaseBean bean = JsonUtils.fromJson(json, GetReleaseBean.class);
                    if (bean.getErrcode() == 0 && bean.getData() != null) {
                        view.onReleaseLoaded(bean.getData());
                    } else {
                        view.onError(bean.getErrmsg());
                    }
                } catch (Exception e) {
                    view.onError("数据加载失败");
                }
            }
        });
    }

    public void saveRelease(String id, String body, final boolean submit) {
        // The id is appended only when present, and save is 0 when submitting. Id "abc" submitted
        // gives .../ads/abc?save=0, and a new draft gives .../ads/?save=1.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/ads/"
                + (TextUtils.isEmpty(id) ? "" : id) + "?save=" + (submit ? 0 : 1);
        ApiClient.getInstance().putUrl(url, body, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int action) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.onError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String json, int action) {
                if (isViewDetached()) return;
                view.dismissLoading();
                try {
                    JSONObject object = new JSONObject(json);
                    // A missing errcode reads as -1 and counts as a failure. A missing _id arrives
                    // as an empty string, which onReleaseSaved ignores.
                    if (object.optInt("errcode", -1) == 0) {
                        JSONObject data = object.optJSONObject("data");
                        view.onReleaseSaved(data != null ? data.optString("_id") : null, submit);
                    } else {
                        view.onError(object.optString("errmsg"));
                    }
                } catch (Exception e) {
                    view.onError("数据异常");
                }
            }
        });
    }
}
