/*
 * Runs the payment screen's network calls: each public method sends one ApiClient request with an
 * anonymous HttpCallback that reports back to the shared view. Every callback first checks
 * isDetached(), so a presenter detached from its view never touches it, and then dismisses the
 * loading indicator before showing the result. Failures appear as a toast, except in queryOrder,
 * which uses showError, and in transfer, which reports through showTransfer.
 */
package app.payment;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.network.bean.NonceBean;
import com.evriro.juzhenmeiti.network.bean.TransferSuccessData;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class PaymentPresenter
        extends BasePaymentPresenter {

    /**
     * Parses the nonce response: errcode 0 passes its data to showNonce, and any other code toasts
     * the server's errmsg. It runs inside requestNonce's try block, so a parse failure is caught
     * there.
     */
    private final void parseNonce(String json) {
        NonceBean nonceBean = JsonUtils.fromJson(json, NonceBean.class);
        int errcode = nonceBean.getErrcode();
        String errmsg = nonceBean.getErrmsg();
        if (errcode == 0) {
            NonceBean.NonceData data = nonceBean.getData();
            view.showNonce(data);
        } else {
            view.showToast(errmsg);
        }
    }

    public final void requestNonce() {
        ApiClient.getInstance().getWalletNonce(new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (!isDetached()) {
                    view.dismissLoading();
                    // Concatenating with "" turns a null exception or a null message into the text
                    // "null", so the view never receives null.
                    view.showToast((e == null ? null : e.getMessage()) + "");
                }
            }

            @Override
            public void onSuccess(String result, int code) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        parseNonce(result);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    public final void queryOrder(String orderId) {
        ApiClient.getInstance().getAds(orderId, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    // Builds the message the same way as requestNonce, but shows it through
                    // showError.
                    view.showError((e == null ? null : e.getMessage()) + "");
                }
            }

            @Override
            public void onSuccess(String json, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        view.showOrderInfo(json);
                    } catch (Exception e) {
                        // An exception while showing the order is reported with a fixed error
                        // message.
                        view.showError("数据异常");
                    }
                }
            }
        });
    }

    /**
     * Sends the payment JSON together with the image bytes in one request; on success the raw
     * response goes to showPaySuccess.
     */
    public final void pay(final JSONObject json, final byte[] image) {
        ApiClient.getInstance().payWallet(json, image, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int code) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast((e == null ? null : e.getMessage()) + "");
                }
            }

            @Override
            public void onSuccess(String result, int code) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        view.showPaySuccess(result);
                    } catch (Exception e) {
                        // An exception while showing success falls back to a fixed payment-failed
                        // toast.
                        view.showToast("支付失败");
                    }
                }
            }
        });
    }

    public final void submitOrder(String orderId, String params) {
        // Throws before any request is made if params is null; EmptyCallback ignores the response,
        // so the view gets no feedback.
        Intrinsics.checkNotNullParameter(params, "paramas");
        ApiClient.getInstance().savePosterTheme(orderId, params, new EmptyCallback());
    }

    public final void confirmPayment(String url, String taskId) {
        // Passes url and taskId to putUrl; on success the raw response goes to showVerified.
        ApiClient.getInstance().putUrl(url, taskId, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast((e == null ? null : e.getMessage()) + "");
                }
            }

            @Override
            public void onSuccess(String json, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        view.showVerified(json);
                    } catch (Exception e) {
                    }
                }

            }
        });
    }

    /**
     * Sends the payment update and reports both outcomes through showTransfer, carrying the
     * caller's successData either way.
     */
    public final void transfer(String orderId, String params, TransferSuccessData successData) {
        Intrinsics.checkNotNullParameter(params, "params");
        ApiClient.getInstance().updatePay(orderId, params, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    // On failure the view still gets showTransfer, with an empty response string,
                    // which lets it tell a failure apart from a real reply.
                    view.showTransfer("", successData);
                }

            }

            @Override
            public void onSuccess(String json, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        view.showTransfer(json, successData);
                    } catch (Exception e) {
                        view.showToast("支付失败");
                    }
                }
            }
        });
    }
}
