/*
 * requestNotifyList fetches one page of a media's notices through ApiClient, always asking for
 * PAGE_SIZE entries, and routes the answer to the RemoteUrlConfig view. Every outcome first
 * dismisses the loading indicator. A transport error or JSON that throws while parsing ends in
 * onLoadFailed, a nonzero errcode shows the server's errmsg, and errcode 0 passes the data list
 * on. Callbacks that arrive after the view detaches are dropped.
 */
package s2;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Presenter of MediaBusinessNotifyFragment (the name is reused): loads one page of the notices a
 * media has published (userext placenotify), PAGE_SIZE a page.
 */
public class AppWxHolder extends BasePresenter<RemoteUrlConfig> {

    /**
     * Page size sent on every request; it is not a parameter, so all callers page in steps of ten
     * entries.
     */
    private static final int PAGE_SIZE = 10;

    public AppWxHolder(Context context, RemoteUrlConfig view) {
        super(context, view);
    }

    public void requestNotifyList(String mediaId, int page) {
        ApiClient.getInstance().getUserPlaceNotifyList(mediaId, page, PAGE_SIZE, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.onLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                HomeMediaNotifyListBean bean;
                try {
                    bean = JsonUtils.fromJson(response, HomeMediaNotifyListBean.class);
                } catch (Exception e) {
                    view.onLoadFailed();
                    return;
                }
                // errcode 0 is the only success; any other code shows the server's own errmsg
                // instead of calling onLoadFailed.
                if (bean.getErrcode() == 0) {
                    view.onDataLoaded(bean.getData());
                } else {
                    view.showErrorText(bean.getErrmsg());
                }
            }
        });
    }
}
