/*
 * Loads the put-link data for a place key, parses it into PutLinkMediaListBean and passes the data
 * to PutLinkMediaListView, or an error text on failure. A detached view gets nothing, and parse
 * exceptions show 获取数据失败.
 */
package app.upload2;

import com.evriro.juzhenmeiti.network.bean.PutLinkMediaListBean;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.callback.HttpCallback;

import okhttp3.Call;

public final class PutLinkMediaListPresenter extends BaseUploadPresenter {
    public final void getPutLinkData(String key) {
        ApiClient.getInstance().getPlaceLink(key, new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    mView.hideLoading();
                    PutLinkMediaListPresenter.this.parseResponse(result);
                } catch (Exception e) {
                    mView.showError("获取数据失败");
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

    private final void parseResponse(String body) {
        PutLinkMediaListBean bean = JsonUtils.fromJson(body, PutLinkMediaListBean.class);
        Integer errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        // errcode is a boxed Integer, so the null check comes first to avoid an unboxing
        // NullPointerException. A missing errcode is treated as failure and shows errmsg, which
        // may itself be null.
        if (errcode != null && errcode == 0) {
            mView.onPutLinkDataLoaded(bean.getData());
        } else {
            mView.showError(errmsg);
        }
    }
}
