/*
 * HTTP callback that ignores both success and failure; PaymentPresenter passes it where the
 * response is not used.
 */
package app.payment;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class EmptyCallback extends HttpCallback {

    EmptyCallback() {
        super();
    }

    @Override
    public void onSuccess(String result, int id) {
    }

    @Override
    public void onFailure(Call call, Exception e, int id) {
    }
}
