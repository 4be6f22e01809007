/*
 * Sends one getManagedList request per loadReleaseData call and reports to the SpCache view. When
 * errcode is 0, onFilterDataLoaded gets the page's items. Otherwise a toast is shown and then
 * onFilterLoadFailed is called. Every failure path, whether transport, server or parse, ends in
 * that same onFilterLoadFailed call, and a detached view is never touched.
 */
package contract;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import mvp.ReleaseListPresenter;
import okhttp3.Call;

/**
 * Presenter of ReleaseFilterActivity: one page of my published releases (adsmng api/v1/mng?state=1),
 * limited to the given comma-separated release ids when ids is not empty.
 */
public class RemoteUrlConfig extends BasePresenter<SpCache> {

    public RemoteUrlConfig(Context context, SpCache view) {
        super(context, view);
    }

    public void loadReleaseData(int page, String ids) {
        // page counts from 0 and the first argument is page times ReleaseListPresenter.PAGE_SIZE.
        // So page 0 sends 0, and each following page sends one PAGE_SIZE more.
        ApiClient.getInstance().getManagedList(page * ReleaseListPresenter.PAGE_SIZE, ids, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.showToast((e != null ? e.getMessage() : null) + "");
                view.onFilterLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                try {
                    ReleaseContentBean bean = JsonUtils.fromJson(response, ReleaseContentBean.class);
                    if (bean.getErrcode() == 0) {
                        view.onFilterDataLoaded(bean.getData());
                        // This return keeps success from falling through to onFilterLoadFailed.
                        return;
                    }
                    view.showToast(bean.getErrmsg());
                } catch (Exception e) {
                    view.showToast("获取数据失败");
                }
                view.onFilterLoadFailed();
            }
        });
    }
}
