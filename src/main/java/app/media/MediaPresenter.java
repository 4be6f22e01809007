/*
 * Requests a QR short link and the media type configuration through ApiClient and reports the
 * results to the MediaView. Each public method sends an asynchronous request. Its callback does
 * nothing once the view is detached; otherwise it dismisses loading and passes the raw JSON body
 * to a private handler, which parses it with JsonUtils and picks the view call. The media type
 * body is also stored in ParamsCache under media_type_data after handling finishes without
 * throwing.
 */
package app.media;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.network.bean.GenQrShortUrlBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;
import com.evriro.juzhenmeiti.network.bean.SubBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;

import app.config.ParamsCache;

import okhttp3.Call;

import app.callback.HttpCallback;

import java.util.Iterator;
import java.util.List;

public final class MediaPresenter extends BaseMediaPresenter {

    public MediaPresenter(Context context, MediaView view) {
        super(context, view);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * A null error code, whether from a missing bean or a missing field, or a nonzero code toasts
     * the server message. Code 0 shows the data's href, or a fixed error toast when data is
     * absent.
     */
    private void handleQrShortUrl(String rspBody) {
        GenQrShortUrlBean bean = JsonUtils.fromJson(rspBody, GenQrShortUrlBean.class);
        Integer errcode = bean != null ? bean.getErrcode() : null;
        String errmsg = bean != null ? bean.getErrmsg() : null;
        if (errcode == null || errcode != 0) {
            view.showToast(errmsg);
        } else {
            if (bean.getData() != null) {
                view.showUrl(bean.getData().getHref());
            } else {
                view.showToast("获取数据异常");
            }
        }
    }

    // Looks up the sub type whose id matches and shows its publish types.
    private void handleMediaTypes(String rspBody, String subTypeId) {
        // Groups are scanned in order, and the first sub type in any group whose id equals
        // subTypeId wins; with no match the method returns and shows nothing. Example: with groups
        // A (subs 1, 2) and B (sub 3), subTypeId 3 skips A and shows the pubtype of sub 3. A null
        // parsed bean throws here.
        MediasTypeBean typesBean = JsonUtils.fromJson(rspBody, MediasTypeBean.class);
        int errcode = typesBean.getErrcode();
        String errmsg = typesBean.getErrmsg();
        List<MediasTypeData> data = typesBean.getData();
        if (errcode == 0) {
            SubBean subBean;
            if (data != null) {
                Iterator<MediasTypeData> it = data.iterator();
                while (it.hasNext()) {
                    List<SubBean> sub = it.next().getSub();
                    if (sub != null) {
                        subBean = null;
                        for (SubBean candidate : sub) {
                            // areEqual treats two null ids as equal, so a null subTypeId matches a
                            // sub type whose id is null.
                            if (Intrinsics.areEqual(candidate.getId(), subTypeId)) {
                                subBean = candidate;
                                break;
                            }
                        }
                    } else {
                        subBean = null;
                    }
                    if (subBean != null) {
                        view.showPubType(subBean.getPubtype());
                        return;
                    }
                }
                return;
            }
            view.showToast("获取数据异常");
            return;
        }
        view.showToast(errmsg);
    }

    public final void genQrShortUrl(String mediaId, String type) {
        ApiClient.getInstance().getQrShortUrl(mediaId, type, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callback can arrive after the screen has gone, so a detached view is left
                // alone. A missing exception or message is toasted as the text null because of the
                // string concatenation.
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        // Loading is dismissed before parsing, so if the handler throws, the fixed
                        // toast below still appears with the spinner hidden.
                        handleQrShortUrl(response);
                    } catch (Exception e) {
                        view.showToast("获取数据异常");
                    }
                }
            }
        });
    }

    /**
     * subTypeId only picks the sub type whose publish types are shown; the request does not send it.
     */
    public final void loadMediaTypes(final String subTypeId) {
        ApiClient.getInstance().getPlaceConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        handleMediaTypes(response, subTypeId);
                        // Caching comes after handling, so a non-empty body is stored even when
                        // errcode is nonzero. If handling throws, nothing is stored and the empty
                        // catch shows nothing.
                        if (!TextUtils.isEmpty(response)) {
                            ParamsCache.put("media_type_data", response);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
