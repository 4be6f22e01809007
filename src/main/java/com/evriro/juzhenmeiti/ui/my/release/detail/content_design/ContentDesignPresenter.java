/*
 * Supplies the content type list to the view, preferring a cached answer over the network. The
 * cached string is checked by the same showCls as a fresh answer, and the request goes out only
 * when that string is empty or unusable. Only a fresh answer that showCls accepts is stored, so a
 * failing answer never replaces the cache.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.content_design;

import android.content.Context;
import android.text.TextUtils;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import app.config.ParamsCache;
import okhttp3.Call;

/**
 * Presenter of ContentDesignActivity: the release content types, from the copy cached under "cls"
 * when there is one, else from ads api/v1/ads/clsall (the answer is then cached).
 */
public class ContentDesignPresenter extends BasePresenter<ContentDesignView> {

    public ContentDesignPresenter(Context context, ContentDesignView view) {
        super(context, view);
    }

    public void loadReleaseCls(String cached) {
        // An unusable cached copy shows its toast through showCls and then still falls through to
        // the request.
        if (!TextUtils.isEmpty(cached) && showCls(cached)) {
            return;
        }
        ApiClient.getInstance().getAdsClsAll(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                if (showCls(response)) {
                    ParamsCache.put("cls", response);
                }
            }
        });
    }

    /**
     * Hands a class-list answer to the view; false when it is no usable answer.
     */
    private boolean showCls(String json) {
        // Parse failures, including a null bean, end in the fixed toast, while a non-zero errcode
        // or missing data shows errmsg.
        try {
            ReleaseClsBean bean = JsonUtils.fromJson(json, ReleaseClsBean.class);
            if (bean.getErrcode() == 0 && bean.getData() != null) {
                view.dismissLoading();
                view.onReleaseClsLoaded(bean.getData());
                return true;
            }
            view.showToast(bean.getErrmsg());
        } catch (Exception e) {
            view.showToast("获取数据失败");
        }
        return false;
    }
}
