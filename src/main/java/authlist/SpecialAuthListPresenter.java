/*
 * Fetches two lists over ApiClient, the user's qualification materials and the material config,
 * and hands each one to the view. Both requests take one path: drop the reply if the view was
 * detached meanwhile, close the loading dialog, parse the body, then call the success hook on
 * errcode 0 or onError otherwise. The two calls share only the view, so they can run in either
 * order or together.
 */
package authlist;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.SelectSpecialListBean;
import com.evriro.juzhenmeiti.network.bean.SpecialAuthListBean;

import app.api.ApiClient;
import app.callback.HttpCallback;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

/**
 * Loads the user's special qualifications and the qualification categories (the "material" config).
 */
public final class SpecialAuthListPresenter extends BasePresenter<SpecialAuthListView> {

    /**
     * Attaches the view at construction, so no attachView call is needed before loading.
     */
    public SpecialAuthListPresenter(Context context, SpecialAuthListView view) {
        super(context, view);
    }

    public void loadAuthList() {
        ApiClient.getInstance().getUserMaterial(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // detachView sets view to null, so any view call past this check would throw.
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // Concatenating with an empty string turns a null exception or a null message into
                // the text "null", so onError always gets a non-null string.
                view.onError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                SpecialAuthListBean bean = JsonUtils.fromJson(response, SpecialAuthListBean.class);
                if (bean != null && bean.getErrcode() == 0) {
                    view.onSpecialAuthListSuccess(bean.getData());
                } else {
                    // A null bean gets the fixed fallback message; a parsed bean with a nonzero
                    // errcode passes on the server's errmsg, which may itself be null.
                    view.onError(bean != null ? bean.getErrmsg() : "数据异常");
                }
            }
        });
    }

    /**
     * Same flow as loadAuthList, with the category config parsed into SelectSpecialListBean.
     */
    public void loadSelectSpecialList() {
        ApiClient.getInstance().getMaterialConfig(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                view.onError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                SelectSpecialListBean bean = JsonUtils.fromJson(response, SelectSpecialListBean.class);
                if (bean != null && bean.getErrcode() == 0) {
                    view.onSelectSpecialListSuccess(bean.getData());
                } else {
                    view.onError(bean != null ? bean.getErrmsg() : "数据异常");
                }
            }
        });
    }
}
