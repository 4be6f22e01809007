/*
 * Sends media and place requests through the ApiClient singleton and turns each JSON reply into
 * calls on the MediaDetailView. Each public method starts one asynchronous request with an
 * anonymous HttpCallback. On success, the raw string goes to a private handle method that parses
 * it with JsonUtils into a bean and branches on its errcode, where 0 means success. Every callback
 * except the empty failure handler in loadMediaView first checks isDetached() and does nothing
 * once it is true.
 */
package app.mvp;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiClient;
import app.config.ParamsCache;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediaReleaseBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeBean;
import com.evriro.juzhenmeiti.network.bean.MediasTypeData;

import okhttp3.Call;

import java.util.ArrayList;

import app.callback.HttpCallback;

public final class MediaPresenter extends BaseMediaPresenter {

    public MediaPresenter(Context context, MediaDetailView view) {
        super(context, view);
    }

    /**
     * Parses a type-list reply. An errcode of 0 passes the data list to showMediaTypes, and any
     * other code shows errmsg as an error. The list is read before the branch but is used only on
     * success.
     */
    private final void handleTypesResult(String data) {
        MediasTypeBean bean = JsonUtils.fromJson(data, MediasTypeBean.class);
        int ret = bean.getErrcode();
        String msg = bean.getErrmsg();
        ArrayList<MediasTypeData> list = bean.getData();
        if (ret == 0) {
            view.showMediaTypes(list);
        } else {
            view.showError(msg);
        }
    }

    /**
     * Unlike the other handlers, this one toasts errmsg on every reply, after showSuccess when
     * errcode is 0, so a success also shows the server's message.
     */
    private final void handleCommonResult(String data) {
        CommonBean bean = JsonUtils.fromJson(data, CommonBean.class);
        int ret = bean.getErrcode();
        String msg = bean.getErrmsg();
        if (ret == 0) {
            view.showSuccess();
        }
        view.showToast(msg);
    }

    /**
     * enabled is the state the caller asked for. It reaches the view only when errcode is 0, while
     * errmsg is toasted in both cases.
     */
    private final void handleStatusResult(String data, boolean enabled) {
        CommonBean bean = JsonUtils.fromJson(data, CommonBean.class);
        int ret = bean.getErrcode();
        String msg = bean.getErrmsg();
        if (ret == 0) {
            view.showMediaStatus(enabled);
        }
        view.showToast(msg);
    }

    /**
     * An errcode of 0 hands the parsed data to showMediaDetailView. Otherwise errmsg goes through
     * showError rather than a toast.
     */
    private final void handleViewResult(String data) {
        MediaDetailViewBean bean = JsonUtils.fromJson(data, MediaDetailViewBean.class);
        int ret = bean.getErrcode();
        String msg = bean.getErrmsg();
        MediaDetailViewData viewData = bean.getData();
        if (ret == 0) {
            view.showMediaDetailView(viewData);
        } else {
            view.showError(msg);
        }
    }

    /**
     * Shared by createMedia and editMedia. A rejected reply is reported as a toast, not through
     * showError, and a success shows no server message at all.
     */
    private final void handleReleaseResult(String data) {
        MediaReleaseBean bean = JsonUtils.fromJson(data, MediaReleaseBean.class);
        int ret = bean.getErrcode();
        String msg = bean.getErrmsg();
        if (ret == 0) {
            view.showReleaseSuccess();
        } else {
            view.showToast(msg);
        }
    }

    /**
     * Shared by loadMediaDetail, reloadMediaDetail and refreshMediaDetail. The data bean is read
     * only when errcode is 0.
     */
    private final void handleDetailResult(String data) {
        MediaDetailBean bean = JsonUtils.fromJson(data, MediaDetailBean.class);
        int ret = bean.getErrcode();
        String msg = bean.getErrmsg();
        if (ret == 0) {
            MediaDetailBean.DataBean details = bean.getData();
            view.showMediaDetail(details);
        } else {
            view.showError(msg);
        }
    }

    /**
     * Loads the type list and also caches the raw reply text in ParamsCache under the key
     * media_type_data.
     */
    public final void loadMediaTypes() {
        ApiClient.getInstance().getPlaceConfig(new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                // Concatenating with an empty string turns a missing message into text. If ex is
                // null, or the exception has no message, the view receives the four letters null.
                view.showError((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    handleTypesResult(result);
                    // The cache write comes after handling, so a reply whose parsing throws is
                    // never cached. A non-empty reply is cached even when its errcode is non-zero.
                    if (!TextUtils.isEmpty(result)) {
                        ParamsCache.put("media_type_data", result);
                    }
                } catch (Exception e) {
                    view.showError("数据异常");
                }
            }
        });
    }

    /**
     * Creates a media entry. The reply goes through handleReleaseResult, the same path editMedia
     * uses.
     */
    public final void createMedia(String data, String params) {
        ApiClient.getInstance().savePlace(data, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showToast((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                // Any exception from parsing or from the view is caught here and nothing is shown,
                // unlike the load methods, which show a fixed error text.
                try {
                    view.hideLoading();
                    handleReleaseResult(result);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Deletes a media entry. handleCommonResult toasts the server's errmsg whether or not the
     * delete succeeded.
     */
    public final void removeMedia(String data) {
        ApiClient.getInstance().deleteUserPlace(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showToast((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    handleCommonResult(result);
                } catch (Exception e) {
                }
            }
        });
    }

    public final void unpinMedia(String data) {
        ApiClient.getInstance().deletePlaceTop(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                // Unlike the other requests, this one and pinMedia never call hideLoading.
                if (isDetached()) return;

                view.showToast((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    // Passes false because this call unpins the media; the flag is shown only
                    // when ret is 0.
                    handleStatusResult(result, false);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Mirrors unpinMedia with the flag set to true. A failure only toasts the exception message.
     */
    public final void pinMedia(String data) {
        ApiClient.getInstance().putPlaceTop(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.showToast((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    // Passes true because this call pins the media.
                    handleStatusResult(result, true);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches detail through getAgentPlace. reloadMediaDetail and refreshMediaDetail send their
     * replies through the same handleDetailResult path but call different endpoints.
     */
    public final void loadMediaDetail(String data) {
        ApiClient.getInstance().getAgentPlace(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showError((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    handleDetailResult(result);
                } catch (Exception e) {
                    view.showError("数据以常");
                }
            }
        });
    }

    /**
     * Same handling as loadMediaDetail, but it calls the getPlace endpoint.
     */
    public final void reloadMediaDetail(String data) {
        ApiClient.getInstance().getPlace(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showError((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    handleDetailResult(result);
                } catch (Exception e) {
                    view.showError("数据异常");
                }
            }
        });
    }

    /**
     * Same handling as loadMediaDetail, but it calls the getUserPlace endpoint.
     */
    public final void refreshMediaDetail(String data) {
        ApiClient.getInstance().getUserPlace(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showError((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    handleDetailResult(result);
                } catch (Exception e) {
                    view.showError("数据异常");
                }
            }
        });
    }

    /**
     * Passes its second parameter unchanged to getPlaceLinkItem alongside data.
     */
    public final void loadPlaceLinkItem(String data, String param) {
        ApiClient.getInstance().getPlaceLinkItem(data, param, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showError((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    // loadPlaceLinkItem and refreshMediaView both feed handleViewResult.
                    handleViewResult(result);
                } catch (Exception e) {
                    view.showError("数据以常");
                }
            }
        });
    }

    /**
     * Hands the raw reply string straight to showMediaView, without parsing it or checking
     * errcode. On failure, nothing is hidden or shown.
     */
    public final void loadMediaView(String data) {
        ApiClient.getInstance().postMapBuilding(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {

            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.showMediaView(result);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Sends changes through changePlaces. Because the reply goes through handleReleaseResult, a
     * success calls showReleaseSuccess just as createMedia does.
     */
    public final void editMedia(String data, String param) {
        ApiClient.getInstance().changePlaces(data, param, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showToast((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    handleReleaseResult(result);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fetches view data through getPlaces and shows the fixed error text if handling throws.
     */
    public final void refreshMediaView(String data) {
        ApiClient.getInstance().getPlaces(data, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception ex, int code) {
                if (isDetached()) return;
                view.hideLoading();
                view.showError((ex != null ? ex.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String result, int code) {
                if (isDetached()) return;
                try {
                    view.hideLoading();
                    handleViewResult(result);
                } catch (Exception e) {
                    view.showError("数据异常");
                }
            }
        });
    }
}
