/*
 * Both load methods use a callback built by callback(), so reader and owner requests are handled
 * the same way. The loading indicator is dismissed first. Then showDetailData runs when errcode is
 * 0; otherwise showError gets the server message, the exception message or a fixed text. A new
 * callback object is made per request, and a detached view is left untouched.
 */
package detail;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyDetailBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Loads one notice of a media: as a reader (userext placenotify/{id}) or as the media's owner
 * (mng placenotify/{mediaId}/{id}). An errcode other than 0 shows the server's message.
 */
public final class DetailPresenter extends BasePresenter<DetailView> {
    public DetailPresenter(Context context, DetailView view) {
        super(context, view);
    }

    public final void loadNotifyDetail(String id) {
        ApiClient.getInstance().getUserPlaceNotify(id, callback());
    }

    public final void loadReleaseNotifyDetail(String mediaId, String id) {
        ApiClient.getInstance().getPlaceNotify(mediaId, id, callback());
    }

    private HttpCallback callback() {
        return new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) return;
                view.dismissLoading();
                // A null exception yields the text "null" through the string concatenation.
                view.showError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) return;
                view.dismissLoading();
                try {
                    MediaNotifyDetailBean bean = JsonUtils.fromJson(response, MediaNotifyDetailBean.class);
                    if (bean.getErrcode() == 0) {
                        view.showDetailData(bean.getData());
                    } else {
                        view.showError(bean.getErrmsg());
                    }
                } catch (Exception e) {
                    // Parse failures, a null bean, and exceptions from the bean's getters or from
                    // the view all end here.
                    view.showError("数据异常");
                }
            }
        };
    }
}
