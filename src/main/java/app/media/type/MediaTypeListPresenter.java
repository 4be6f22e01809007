/*
 * Loads the media type configuration and media content through ApiClient and passes the results to
 * a MediaTypeView. loadMediaTypes also caches the raw type response in ParamsCache, and
 * loadMediaContent fetches whatever url it is given. Both callbacks return early once the
 * presenter is detached. Otherwise they dismiss loading and hand the body to a parser that shows a
 * toast for a non-zero errcode.
 */
package app.media.type;

import android.content.Context;
import android.text.TextUtils;

import com.evriro.juzhenmeiti.network.bean.MediaContentBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;

import app.api.ApiClient;
import app.config.ParamsCache;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.ArrayList;

public class MediaTypeListPresenter extends MediaTypeBasePresenter {
    public MediaTypeListPresenter() {}

    public MediaTypeListPresenter(Context context, MediaTypeView view) {
        super(context, view);
    }

    /**
     * On errcode 0 the view always gets a list, because null data becomes an empty ArrayList.
     */
    private void parseMediaContent(String data) {
        MediaContentBean bean = JsonUtils.fromJson(data, MediaContentBean.class);
        int errcode = bean.getErrcode();
        String errMsg = bean.getErrmsg();
        if (errcode != 0) {
            view.showToast(errMsg);
            return;
        }

        ArrayList<MediaDetailViewData> records;
        if (bean.getData() != null) {
            records = bean.getData();
        } else {
            records = new ArrayList<>();
        }

        view.showMediaContent(records);
    }

    /**
     * Unlike parseMediaContent, this passes getData on unchanged, so the view may receive null.
     */
    private void parseMediaTypes(String data) {
        MediasTypeBean bean = JsonUtils.fromJson(data, MediasTypeBean.class);
        int errcode = bean.getErrcode();
        String errMsg = bean.getErrmsg();
        if (errcode != 0) {
            view.showToast(errMsg);
            return;
        }

        ArrayList<MediasTypeData> records = bean.getData();
        view.showMediaTypes(records);
    }

    /**
     * Requests the place configuration and takes no parameters.
     */
    public void loadMediaTypes() {
        ApiClient.getInstance().getPlaceConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (MediaTypeListPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast("" + e.getMessage());
            }

            @Override
            public void onResponse(String data, int id) {
                if (MediaTypeListPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    // The parser returns normally after a non-zero errcode toast, so the body is
                    // cached in that case too. Only an exception from parsing skips caching, and
                    // then nothing is shown.
                    parseMediaTypes(data);
                    if (!TextUtils.isEmpty(data)) {
                        // keep the raw response for later use
                        ParamsCache.put("media_type_data", data);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches the given url as is and lets parseMediaContent decide what is shown.
     */
    public void loadMediaContent(String url) {
        ApiClient.getInstance().getPlainUrl(url, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (MediaTypeListPresenter.this.isDetached()) {
                    return;
                }
                view.showToast("" + e.getMessage());
                view.dismissLoading();
                // A failed request ends with the empty view, as does a parse exception below; a
                // non-zero errcode only shows a toast.
                view.showEmptyView();
            }

            @Override
            public void onResponse(String data, int id) {
                if (MediaTypeListPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    parseMediaContent(data);
                } catch (Exception e) {
                    view.showEmptyView();
                }
            }
        });
    }
}
