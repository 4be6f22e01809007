/*
 * Requests and submits verification codes through the ApiClient singleton and reports the outcome
 * to a VerCodeView. Both calls share parseVerCode, which turns the JSON reply into a VerCodeBean
 * and shows either its data or its error message. Every callback does nothing once the view is
 * detached.
 */
package app.presenter.sms;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.VerCodeBean;
import com.evriro.juzhenmeiti.network.bean.VerCodeData;

import java.util.HashMap;

public final class VerCodePresenter extends VerCodeBasePresenter {

    public VerCodePresenter() {
        super();
    }

    /**
     * @param context 上下文对象
     * @param view    视图类接口
     */
    public VerCodePresenter(Context context, VerCodeView view) {
        super(context, view);
    }

    /**
     * errcode 0 shows the data; any other value shows errmsg. A reply that cannot be parsed
     * throws, and the calling callbacks catch that.
     */
    private void parseVerCode(String response) {
        VerCodeBean bean = JsonUtils.fromJson(response, VerCodeBean.class);
        int errcode = bean.getErrcode();
        String errmsg = bean.getErrmsg();
        VerCodeData data = bean.getData();
        if (errcode == 0) {
            view.showVerCodeData(data);
        } else {
            view.showError(errmsg);
        }
    }

    public final void sendVerCode(final String username) {
        ApiClient.getInstance().requestVerifyCode(username, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    // Concatenating with an empty string turns a null exception or message into
                    // the text "null" instead of passing null.
                    view.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        // hideLoading runs after parsing here, so a parse failure shows the
                        // data-error message while loading stays visible; submitVerCode hides it
                        // first.
                        parseVerCode(response);
                        view.hideLoading();
                    } catch (Exception e) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }

    /**
     * params goes to the API unchanged, and the reply is handled through parseVerCode just as in
     * sendVerCode.
     */
    public final void submitVerCode(final String username, HashMap<String, String> params) {
        ApiClient.getInstance().postVerifyCode(username, params, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.hideLoading();
                    view.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        view.hideLoading();
                        parseVerCode(response);
                    } catch (Exception exception) {
                        view.showError("数据异常");
                    }
                }
            }
        });
    }
}
