/*
 * Requests one page of notices for a media id through ApiClient.getPlaceNotifyList and gives the
 * parsed list to MediaNotifyListView. Each callback returns if the view has detached, dismisses
 * loading, and ends in either showNotifyList or onLoadError.
 */
package notifylist;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyListBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Loads one page of all notices of the caller's media (adsmng placenotify/{id}) for
 * MediaNotifyListActivity. A non-zero errcode shows its message and counts as a failed load.
 */
public class MediaNotifyListPresenter extends BasePresenter<MediaNotifyListView> {

    public MediaNotifyListPresenter(Context context, MediaNotifyListView view) {
        super(context, view);
    }

    public void loadNotifyList(String mediaId, int page) {
        // page is passed unchanged rather than turned into an offset as ReleaseListPresenter does,
        // and no page size is sent.
        ApiClient.getInstance().getPlaceNotifyList(mediaId, page, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // A network failure shows no toast, unlike the server-error branch below.
                view.onLoadError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                try {
                    MediaNotifyListBean bean = JsonUtils.fromJson(response, MediaNotifyListBean.class);
                    if (bean.getErrcode() == 0) {
                        view.showNotifyList(bean.getData());
                    } else {
                        view.showToast(bean.getErrmsg());
                        view.onLoadError();
                    }
                } catch (Exception e) {
                    // Parse failures, such as getErrcode on a null bean, also end in onLoadError
                    // without any message.
                    view.onLoadError();
                }
            }
        });
    }
}
