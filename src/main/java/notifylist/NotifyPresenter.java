/*
 * Requests one page of a media's published notices through ApiClient.getUserPlaceNotifyList,
 * sending page and PAGE_SIZE as separate values, and hands the parsed list to NotifyView.
 * Callbacks return early once the view detaches and always dismiss loading first.
 */
package notifylist;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Loads one page of the notices a media has published (userext placenotify) for
 * NotifyListActivity. A non-zero errcode shows its message and counts as a failed load.
 */
public class NotifyPresenter extends BasePresenter<NotifyView> {

    /**
     * Sent with every request as the page length, so changing it here changes how many notices the
     * server is asked for per page.
     */
    private static final int PAGE_SIZE = 10;

    public NotifyPresenter(Context context, NotifyView view) {
        super(context, view);
    }

    public void loadNotifyList(String mediaId, int page) {
        ApiClient.getInstance().getUserPlaceNotifyList(mediaId, page, PAGE_SIZE, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // Network failures go straight to onLoadError, with no message.
                view.onLoadError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                try {
                    HomeMediaNotifyListBean bean = JsonUtils.fromJson(response, HomeMediaNotifyListBean.class);
                    if (bean.getErrcode() == 0) {
                        view.showList(bean.getData());
                    } else {
                        // A server error reaches the view three times, in order: a toast, then
                        // showError with the same message, then onLoadError.
                        view.showToast(bean.getErrmsg());
                        view.showError(bean.getErrmsg());
                        view.onLoadError();
                    }
                } catch (Exception e) {
                    // Unparsable answers end in onLoadError without a toast or showError.
                    view.onLoadError();
                }
            }
        });
    }
}
