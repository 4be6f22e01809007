/*
 * Sends three requests through the ApiClient singleton and reports results to a CommonView. Every
 * response callback first checks isViewDetached, so nothing reaches a view that has gone. sendCode
 * and verifyCode parse the reply as CommonBean and notify the view only when errcode is 0, handing
 * back the caller's tag unchanged. requestWithType passes the raw response string straight to the
 * view.
 */
package app.commonrequest;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

public class CommonPresenter extends BaseCommonPresenter {

    public CommonPresenter() {
        super();
    }

    /**
     * @param context 上下文对象
     * @param view    视图类接口
     */
    public CommonPresenter(Context context, CommonView view) {
        super(context, view);
    }

    /**
     * Echoes codeFrom back so the view can tell which request finished; a non-zero errcode
     * produces no callback at all.
     */
    private void handleCodeResult(String response, String codeFrom) {
        CommonBean commonBean = JsonUtils.fromJson(response, CommonBean.class);
        if (commonBean.getErrcode() == 0) {
            view.onCodeSent(codeFrom);
        }
    }

    private void handleCheckResult(String response, String checkFrom) {
        CommonBean commonBean = JsonUtils.fromJson(response, CommonBean.class);
        if (commonBean.getErrcode() == 0) {
            view.onCheckPassed(checkFrom);
        }
    }

    /**
     * Neither a network error nor a parse exception reaches the view here; only a zero errcode
     * does.
     */
    public void sendCode(String code, String codeFrom) {
        ApiClient.getInstance().deleteUserPlace(code, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    if (!isViewDetached()) {
                        handleCodeResult(response, codeFrom);
                    }
                } catch (Exception e) {
                }
            }
        });

    }

    public void verifyCode(String code, String checkFrom, String sms) {
        // The second argument is always sent as an empty string.
        ApiClient.getInstance().updateUserPlace(code, "", sms, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        handleCheckResult(response, checkFrom);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Unlike the other two calls, errors here reach the view through showError2 and then
     * hideLoading.
     */
    public void requestWithType(int type, String code, String username) {
        ApiClient.getInstance().getUserPlaceList(type, code, username, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.showError2(e.getMessage());
                    view.hideLoading();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        // hideLoading runs first, so an exception thrown by showData is reported
                        // with the fixed data-error message after loading is already hidden.
                        view.hideLoading();
                        view.showData(response);
                    } catch (Exception e) {
                        view.showError2("数据异常");
                    }
                }
            }
        });

    }
}
