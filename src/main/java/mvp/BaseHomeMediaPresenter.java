/*
 * Fetches a page of media entries from a ready-made URL through ApiClient.getPlainUrl and hands
 * the parsed list to BaseHomeMediaView. Each callback first returns if the view has detached, then
 * dismisses the loading indicator, so the indicator is cleared on success and failure alike.
 */
package mvp;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.MediaContentBean;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

/**
 * Loads one page of the media list of a type (adsmng api/v1/mng/places?offset=&type=&gid=) for the
 * media tab. A non-zero errcode shows its message and counts as a failed load.
 */
public class BaseHomeMediaPresenter extends BasePresenter<BaseHomeMediaView> {

    public BaseHomeMediaPresenter(Context context, BaseHomeMediaView view) {
        super(context, view);
    }

    /**
     * The caller builds the whole URL, offset and filters included; the presenter adds nothing to
     * it.
     */
    public void loadPlaces(String url) {
        ApiClient.getInstance().getPlainUrl(url, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast("" + e.getMessage());
                view.onLoadFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                try {
                    MediaContentBean bean = JsonUtils.fromJson(response, MediaContentBean.class);
                    if (bean.getErrcode() == 0) {
                        view.showData(bean.getData());
                    } else {
                        view.showToast(bean.getErrmsg());
                        view.onLoadFailed();
                    }
                } catch (Exception e) {
                    // Any exception here ends in onLoadFailed without a toast, for instance
                    // getErrcode on a null bean from an unparsable answer.
                    view.onLoadFailed();
                }
            }
        });
    }
}
