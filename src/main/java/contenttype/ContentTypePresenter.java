/*
 * Issues one getAdsClsAll request per loadContentTypes call. Whatever the outcome, the loading
 * indicator is dismissed first. On success the class list and the show flag go to
 * onContentTypesLoaded. A transport error, a nonzero errcode or an unparsable body shows a toast
 * and then calls onLoadFailed. A detached view receives nothing.
 */
package contenttype;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.ReleaseClsBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Loads the release content types (ads api/v1/ads/clsall) for the content editors; show asks the
 * view to open its picker once they arrive.
 */
public class ContentTypePresenter extends BasePresenter<ContentTypeView> {

    public void loadContentTypes(boolean show) {
        ApiClient.getInstance().getAdsClsAll(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // A null exception turns into the text "null" through the concatenation.
                view.showToast((e != null ? e.getMessage() : null) + "");
                view.onLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                try {
                    ReleaseClsBean bean = JsonUtils.fromJson(response, ReleaseClsBean.class);
                    if (bean.getErrcode() == 0) {
                        view.onContentTypesLoaded(bean.getData(), show);
                        // This return skips the shared onLoadFailed call below, which every
                        // failure path falls through to.
                        return;
                    }
                    view.showToast(bean.getErrmsg());
                } catch (Exception e) {
                    view.showToast("获取数据失败");
                }
                view.onLoadFailed();
            }
        });
    }
}
