/*
 * Presenter of one home feed page. loadAds passes the raw feed response straight to the view,
 * which parses it. preloadDetail silently fetches one content detail and offers the raw JSON to
 * the view for caching. Every callback returns early once the view has detached.
 */
package homecontent;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.ContentDetailBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.HashMap;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Home feed presenter: loads one page of a channel's feed, and preloads a content detail so that
 * the detail screen can open it from the cache.
 */
public class HomeClassContentPresenter extends BasePresenter<HomeClassContentView> {

    public HomeClassContentPresenter(Context context, HomeClassContentView view) {
        super(context, view);
    }

    /**
     * url is the complete feed URL; headers carry the user's features.
     */
    public void loadAds(String url, HashMap<String, String> headers) {
        ApiClient.getInstance().getPkgList(url, headers, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // The exception message is appended to "", so the view always gets a String.
                    view.onLoadFailed("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        // onLoadStart always comes right before onLoadSuccess. If the view throws
                        // in either one, it receives onLoadFailed with the generic message.
                        view.onLoadStart();
                        view.onLoadSuccess(response);
                    } catch (Exception e) {
                        view.onLoadFailed("数据异常");
                    }
                }
            }
        });
    }

    /**
     * Fetches the detail of idcode (url + idcode, as the detail screen does) and keeps it only
     * when the server answered with errcode 0. adParams is appended as it stands ("&...").
     */
    public void preloadDetail(String url, String idcode, String userId, String adParams) {
        ApiClient.getInstance().getSignedUrl(url, idcode, userId, adParams, "", new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    ContentDetailBean bean = JsonUtils.fromJson(response, ContentDetailBean.class);
                    // The detail is cached only if it parses and carries errcode 0 and a data
                    // part; otherwise nothing happens, and parse errors are swallowed.
                    if (bean != null && bean.getErrcode() == 0 && bean.getData() != null) {
                        // idcode comes from the enclosing call, so each response is stored under
                        // the content it was requested for.
                        view.saveCache(response, idcode);
                    }
                } catch (Exception ignored) {
                }
            }
        });
    }
}
