package app.payment;

import app.net.HttpCall;

import app.callback.HttpCallback;

/**
 * Callback that ignores both outcomes, for requests whose result the caller does not need.
 */
public final class EmptyCallback extends HttpCallback {

    EmptyCallback() {
        super();
    }

    @Override
    public void onSuccess(String result, int flag) {
    }

    @Override
    public void onFailure(HttpCall call, Exception e, int flag) {
    }
}
