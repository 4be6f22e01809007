/*
 * Drives the background-content screen. Each public method fires one ApiClient request, and its
 * HttpCallback sends the JSON reply through a private handler that checks errcode and calls the
 * matching BackgroundView method. Loading the content list reports problems through showError,
 * while the favorite, delete and template actions use showToast. Each callback that reaches the
 * view dismisses loading first. An exception thrown while handling the reply is caught and turned
 * into a fixed failure message.
 */
package ui.background;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.PreviewBackgroundContentBean;
import com.evriro.juzhenmeiti.network.bean.PreviewBackgroundContentData;
import com.evriro.juzhenmeiti.network.bean.ThemeUpBean;
import com.evriro.juzhenmeiti.network.bean.ThemeUpData;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import java.util.ArrayList;

import app.callback.HttpCallback;

public final class BackgroundContentPresenter extends BaseBackgroundPresenter {


    private final void handleContentList(String response) {
        PreviewBackgroundContentBean bean = JsonUtils.fromJson(response, PreviewBackgroundContentBean.class);
        // These reads are null-safe. A null bean leaves errcode null, which the next check treats
        // as failure, so the view gets showError(null).
        Integer errcode = bean != null ? bean.getErrcode() : null;
        String errmsg = bean != null ? bean.getErrmsg() : null;

        // For example, errcode 0 shows the list, while errcode 1 or a missing errcode shows errmsg
        // instead.
        if (errcode == null || errcode != 0) {
            view.showError(errmsg);
        } else {
            ArrayList<PreviewBackgroundContentData> dataList = bean.getData();
            view.showBackgrounds(dataList);
        }
    }

    private final void handleDeleteResult(String response) {
        CommonBean bean = JsonUtils.fromJson(response, CommonBean.class);
        // A null bean falls to the else branch and shows a toast with a null message rather than
        // throwing.
        if (bean != null && bean.getErrcode() == 0) {
            view.onDeleteSuccess();
        } else {
            view.showToast(bean != null ? bean.getErrmsg() : null);
        }
    }

    /**
     * isUnfavorite goes straight to onFavoriteChanged so the view knows which action succeeded:
     * false after addFavorite, true after removeFavorite. This handler dereferences the bean
     * directly, so a null bean throws and the caller's catch shows its failure toast.
     */
    private final void handleFavoriteResult(String response, boolean isUnfavorite) {
        CommonBean bean = JsonUtils.fromJson(response, CommonBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();

        if (errcode == 0) {
            view.onFavoriteChanged(isUnfavorite);
        } else {
            view.showToast(errmsg);
        }
    }

    private final void handleThemeUpResult(String response) {
        ThemeUpBean bean = JsonUtils.fromJson(response, ThemeUpBean.class);
        // Errcode is an Integer here, so it is null-checked before unboxing. Success needs a
        // non-null bean whose errcode equals 0.
        boolean success = bean != null &&
                bean.getErrcode() != null &&
                bean.getErrcode().intValue() == 0;

        if (success) {
            view.onThemeUpdated(bean != null ? bean.getData() : null);
        } else {
            view.showToast(bean != null ? bean.getErrmsg() : null);
        }
    }


    /**
     * Sends the favorite request for id. A network failure and a handling exception both show the
     * same retry toast.
     */
    public final void addFavorite(String id) {
        ApiClient.getInstance().updatePosterFav(id, new HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast("收藏失败，请重试");
            }

            @Override
            public void onSuccess(String data, int code) {
                try {
                    view.dismissLoading();
                    handleFavoriteResult(data, false);
                } catch (Exception e) {
                    view.showToast("收藏失败，请重试");
                }
            }
        });

    }


    /**
     * Mirrors addFavorite using the unfavorite endpoint, and reports isUnfavorite true on success.
     */
    public final void removeFavorite(String id) {
        ApiClient.getInstance().deletePosterFav(id, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast("取消收藏失败，请重试");
            }

            @Override
            public void onSuccess(String data, int code) {
                try {
                    view.dismissLoading();
                    handleFavoriteResult(data, true);
                } catch (Exception e) {
                    view.showToast("取消收藏失败，请重试");
                }
            }
        });
    }


    /**
     * Deletes the content with this id. A network failure shows the exception text, a rejected
     * reply shows the server's errmsg, and a handling exception shows a fixed delete-failed toast.
     */
    public final void deleteContent(String id) {
        ApiClient.getInstance().deletePosterTheme(id, new HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String data, int code) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    handleDeleteResult(data);
                } catch (Exception e) {
                    view.showToast("删除失败");
                }

            }

        });
    }

    /**
     * Despite its name, this reads content for id and type, and its reply goes through
     * handleContentList to showBackgrounds.
     */
    public final void updateContent(String id, String type) {

        ApiClient.getInstance().getPosterTheme(id, type, new HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onSuccess(String data, int code) {
                if (isViewDetached()) {
                    return;
                }

                try {
                    view.dismissLoading();
                    handleContentList(data);
                } catch (Exception e) {
                    view.showError("数据异常");
                }
            }
        });
    }

    /**
     * Sends params for id to the theme update endpoint. On success the view receives the returned
     * ThemeUpData through onThemeUpdated.
     */
    public final void createTemplate(String id, String params) {

        ApiClient.getInstance().updatePosterTheme(id, params, new HttpCallback() {


            @Override
            public void onFailure(Call call, Exception e, int code) {

                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.showToast((e != null ? e.getMessage() : null) + "");

            }

            @Override
            public void onSuccess(String data, int code) {
                if (isViewDetached()) {
                    return;
                }

                try {
                    view.dismissLoading();
                    handleThemeUpResult(data);
                } catch (Exception e) {
                    view.showToast("创建模板失败");
                }
            }
        });
    }


}
