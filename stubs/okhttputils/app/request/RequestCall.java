// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the built
// request handle; enqueue hands it to HttpManager.
package app.request;

import java.util.concurrent.TimeUnit;

import app.callback.ResultCallback;
import app.network.HttpManager;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RequestCall {
    private final OkHttpRequest okHttpRequest;
    private long timeout;
    private boolean retryOnFailure;
    private Call call;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    public RequestCall timeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestCall retryOnFailure(boolean retry) {
        this.retryOnFailure = retry;
        return this;
    }

    public Call buildCall() {
        OkHttpClient client = HttpManager.getInstance().getOkHttpClient();
        // One timeout here sets the read, write and connect timeouts alike; okhttputils keeps
        // three separate ones and copies the client when any of them is above zero.
        if (timeout > 0 || retryOnFailure != client.retryOnConnectionFailure()) {
            OkHttpClient.Builder builder = client.newBuilder().retryOnConnectionFailure(retryOnFailure);
            if (timeout > 0) {
                builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
                        .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                        .connectTimeout(timeout, TimeUnit.MILLISECONDS);
            }
            client = builder.build();
        }
        call = client.newCall(getRequest());
        return call;
    }

    public void enqueue(ResultCallback callback) {
        buildCall();
        HttpManager.getInstance().enqueue(this, callback);
    }

    public Call getCall() {
        return call;
    }

    public Request getRequest() {
        return okHttpRequest.generateRequest();
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }
}
