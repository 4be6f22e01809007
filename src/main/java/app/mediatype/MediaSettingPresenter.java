/*
 * Fetches one place's detail by key and the place configuration list through ApiClient, parses
 * each JSON reply and routes success or error to MediaSettingView. Both callbacks stop once
 * isViewDetached() is true, and otherwise hide loading first. Parse exceptions become the generic
 * 数据异常 error, and transport errors show the exception message.
 */
package app.mediatype;

import android.text.TextUtils;

import com.evriro.juzhenmeiti.network.bean.MediaDetailBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;

import app.api.ApiClient;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import java.util.ArrayList;

import app.callback.HttpCallback;

/**
 * Loads one place's detail and the media type list, and caches the raw type-list response.
 */
public final class MediaSettingPresenter extends BaseMediaTypePresenter {
    public final void fetchDetail(String key) {
        ApiClient.getInstance().getPlace(key, new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    mView.hideLoading();
                    MediaSettingPresenter.this.parseDetail(result);
                } catch (Exception e) {
                    mView.showError("数据异常");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                mView.hideLoading();
                String message = null;
                if (e != null) {
                    message = e.getMessage();
                }
                // Appending "" turns a null exception or null message into the string "null"
                // instead of passing null.
                mView.showError(message + "");
            }
        });
    }

    public final void fetchMediaTypes() {
        ApiClient.getInstance().getPlaceConfig(new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    mView.hideLoading();
                    // Parsing runs before caching, so a body that throws while parsing is never
                    // stored. A body that parses but carries a nonzero errcode is still cached, as
                    // long as it is non-empty.
                    MediaSettingPresenter.this.parseMediaTypes(result);
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    // Stores the raw response text under media_type_data, not the parsed list.
                    ParamsCache.put("media_type_data", result);
                } catch (Exception e) {
                    mView.showError("数据异常");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                mView.hideLoading();
                String message = null;
                if (e != null) {
                    message = e.getMessage();
                }
                mView.showError(message + "");
            }
        });
    }

    private final void parseDetail(String body) {
        MediaDetailBean bean = JsonUtils.fromJson(body, MediaDetailBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        if (errcode == 0) {
            mView.showDetail(bean.getData());
        } else {
            mView.showError(errmsg);
        }
    }

    /**
     * Checks in order. A nonzero errcode shows errmsg, and a zero errcode with a null data list
     * shows 获取数据异常. Only after both checks pass does the list go to showMediaTypes, and an empty
     * list still counts as success.
     */
    private final void parseMediaTypes(String body) {
        MediasTypeBean bean = JsonUtils.fromJson(body, MediasTypeBean.class);
        int code = bean.getErrcode();
        String message = bean.getErrmsg();
        ArrayList<MediasTypeData> list = bean.getData();
        if (code != 0) {
            mView.showError(message);
        } else if (list == null) {
            mView.showError("获取数据异常");
        } else {
            mView.showMediaTypes(list);
        }
    }
}
