/*
 * Sends place-service requests through the ApiClient singleton and reports each outcome to the
 * CommonView held by BasePresenter. Each callback leaves the view alone when isDetached() returns
 * true. Otherwise it hides the loading indicator before it shows any result or message. Transport
 * failures surface the exception's message, and anything thrown while a response is handled is
 * caught in the callback.
 */
package app.presenter.common;

import android.content.Context;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

import okhttp3.Call;

import app.callback.HttpCallback;

/**
 * Place-service requests. deleteService and updateService parse errcode, while loadServices
 * passes the raw response through.
 */
public final class CommonPresenter extends BaseCommonPresenter {

    public CommonPresenter() { }

    public CommonPresenter(Context context, CommonView view) {
        super(context, view);
    }

    /**
     * Maps the parsed errcode onto the view: 0 calls showSuccess, and any other value passes
     * errmsg to showMessage. Nothing here catches exceptions, so the onSuccess callers turn any of
     * them into the 数据异常 message.
     */
    private final void parseCommon(String response) {
        CommonBean commonBean = JsonUtils.fromJson(response,CommonBean.class);
        int code = commonBean.getErrcode();
        String msg = commonBean.getErrmsg();
        if(code==0){
            view.showSuccess();
        }else{
            view.showMessage(msg);
        }
    }

    public final void deleteService(String mediaId, final String serviceId) {
        ApiClient.getInstance().deletePlaceService(mediaId, serviceId, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int msgId) {
                if (!isDetached()) {
                    view.hideLoading();
                    // Concatenating with "" turns a null exception or a null message into the text
                    // "null", so showMessage never receives a null reference.
                    view.showMessage((exception != null ? exception.getMessage() : null) + "");
                }
            }

            @Override
            public void onSuccess(String response, int msgId) {
                if (!isDetached()) {
                    // hideLoading sits inside the try, so a failure there also ends in the 数据异常
                    // message instead of escaping the callback.
                    try {
                        view.hideLoading();
                        parseCommon(response);
                    } catch (Exception ex) {
                        view.showMessage("数据异常");
                    }
                }
            }
        });
    }

    public final void loadServices(String mediaId) {
        ApiClient.getInstance().getPlaceService(mediaId, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int msgId) {
                if (!isDetached()) {
                    view.hideLoading();
                    view.showMessage((exception != null ? exception.getMessage() : null) + "");
                }
            }

            @Override
            public void onSuccess(String response, int msgId) {
                if (!isDetached()) {
                    try {
                        view.hideLoading();
                        view.showResult(response);
                    } catch (Exception ex) {
                        // Errors while showing the result are ignored.
                    }
                }
            }
        });
    }

    /**
     * Follows the same flow as deleteService, with params forwarded unchanged to
     * updatePlaceService, and the outcome is judged by parseCommon.
     */
    public final void updateService(String mediaId, final String serviceId, String params) {
        ApiClient.getInstance().updatePlaceService(mediaId, serviceId, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception exception, int msgId) {
                if (!isDetached()) {
                    view.hideLoading();
                    view.showMessage((exception != null ? exception.getMessage() : null) + "");
                }
            }

            @Override
            public void onSuccess(String response, int msgId) {
                if (!isDetached()) {
                    try {
                        view.hideLoading();
                        parseCommon(response);
                    } catch (Exception ex) {
                        view.showMessage("数据异常");
                    }
                }
            }
        });
    }
}
