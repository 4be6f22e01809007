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

/**
 * Fetches QR short links and media type config for MediaView.
 */
public final class MediaPresenter extends BaseMediaPresenter {

    public MediaPresenter(Context context, MediaView view) {
        super(context, view);
        // Repeats the base class null checks on context and view.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
    }

    private void handleQrShortUrl(String rspBody) {
        GenQrShortUrlBean bean = JsonUtils.fromJson(rspBody, GenQrShortUrlBean.class);
        // A bean that fails to parse is treated like an error with a null message.
        Integer errcode = bean != null ? bean.getErrcode() : null;
        String errmsg = bean != null ? bean.getErrmsg() : null;
        // Both a missing errcode and any nonzero one show errmsg.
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
    private void handleMediaTypes(String rspBody, String token) {
        MediasTypeBean urlBean = JsonUtils.fromJson(rspBody, MediasTypeBean.class);
        int errcode = urlBean.getErrcode();
        String errmsg = urlBean.getErrmsg();
        List<MediasTypeData> data = urlBean.getData();
        if (errcode == 0) {
            SubBean subBean;
            if (data != null) {
                // The first match across all groups wins; later groups are not searched.
                Iterator<MediasTypeData> it = data.iterator();
                while (it.hasNext()) {
                    List<SubBean> sub = it.next().getSub();
                    if (sub != null) {
                        subBean = null;
                        for (SubBean subBean2 : sub) {
                            // Compares the sub type id with the token argument, not an auth token.
                            if (Intrinsics.areEqual(subBean2.getId(), token)) {
                                subBean = subBean2;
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

    public final void genQrShortUrl(String token, String num) {
        ApiClient.getInstance().getQrShortUrl(token, num, new HttpCallback() {
            @Override
            public void onError(Call h, Exception e, int s) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String rst, int s) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        // Parse and view failures fall back to the generic data toast.
                        handleQrShortUrl(rst);
                    } catch (Exception e) {
                        view.showToast("获取数据异常");
                    }
                }
            }
        });
    }

    /**
     * The token is only used to pick the sub type; the request itself takes no token.
     */
    public final void loadMediaTypes(final String token) {
        ApiClient.getInstance().getPlaceConfig(new HttpCallback() {
            @Override
            public void onError(Call h, Exception e, int s) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String rst, int s) {
                if (!isViewDetached()) {
                    try {
                        view.dismissLoading();
                        // The raw body is cached only after handling succeeds; a handler exception
                        // skips caching silently.
                        handleMediaTypes(rst, token);
                        if (!TextUtils.isEmpty(rst)) {
                            // Stored regardless of errcode, as long as the body is non-empty.
                            ParamsCache.put("media_type_data", rst);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
