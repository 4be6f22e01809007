/*
 * Runs HTTP requests on a shared OkHttpClient and delivers their results to a ResultCallback on
 * the executor supplied by ExecutorSupplier. The static builder methods start requests, and
 * enqueue runs a built RequestCall. Cancellation, gateway errors and tag mismatches are turned
 * into failures before parsing, and parsing happens on OkHttp's callback thread. notifySuccess and
 * notifyFailure then post the listener calls, ending each one with onAfter.
 */
package app.network;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import app.builder.DeleteBuilder;
import app.builder.GetBuilder;
import app.builder.PostBuilder;
import app.builder.PutBuilder;
import app.builder.UploadBuilder;

import okhttp3.Call;
import okhttp3.Callback;

import app.callback.ResultCallback;

import app.request.RequestCall;

import app.platform.ExecutorSupplier;

public class HttpManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built manager.
     */
    private static volatile HttpManager instance;
    private OkHttpClient okHttpClient;
    private ExecutorSupplier executorSupplier;


    /**
     * A null client falls back to a new default OkHttpClient.
     */
    public HttpManager(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            this.okHttpClient = new OkHttpClient();
        } else {
            this.okHttpClient = okHttpClient;
        }
        executorSupplier = ExecutorSupplier.getInstance();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostBuilder post() {
        return new PostBuilder();
    }

    public static HttpManager getInstance() {
        return getInstance(null);
    }

    /**
     * The client argument matters only on the first call; later calls return the existing instance
     * and ignore it.
     */
    public static HttpManager getInstance(OkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager(okHttpClient);
                }
            }
        }
        return instance;
    }

    public static PutBuilder put() {
        return new PutBuilder();
    }

    public static DeleteBuilder delete() {
        return new DeleteBuilder();
    }

    public static UploadBuilder upload() {
        return new UploadBuilder();
    }

    /**
     * Because a null callback is replaced with DEFAULT_CALLBACK, the null checks in the notify
     * methods never trigger from here.
     */
    public void enqueue(final RequestCall requestCall, ResultCallback resultCallback) {
        if (resultCallback == null)
            resultCallback = ResultCallback.DEFAULT_CALLBACK;

        final ResultCallback finalResultCallback = resultCallback;
        final int id = requestCall.getOkHttpRequest().getId();

        requestCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // A timeout is reported as a fresh IOException carrying a fixed message, which
                // drops the original exception.
                if (e instanceof SocketTimeoutException) {
                    notifyFailure(call, new IOException("网络超时"), finalResultCallback, id);

                } else {
                    notifyFailure(call, e, finalResultCallback, id);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                //需要手动关闭响应体
                try {
                    if (call.isCanceled()) {
                        notifyFailure(call, new IOException("Canceled!"), finalResultCallback, id);
                        return;
                    }
                    // Only 502 and 504 are rejected here; other non-2xx codes still go to
                    // parseNetworkResponse.
                    if (response.code() == 504 || response.code() == 502) {
                        notifyFailure(call, new IOException("网络信号差，请检查网络后再试"), finalResultCallback, id);
                        return;
                    }

                    //响应对应的请求标记与当前请求不一致时按取消处理
                    if (!requestCall.getRequest().tag().equals(response.request().tag())) {
                        notifyFailure(call, new IOException("Canceled!"), finalResultCallback, id);
                        return;
                    }
                    try {
                        // Parsing runs on OkHttp's thread, and only the listener calls are posted
                        // to the executor.
                        Object object = finalResultCallback.parseNetworkResponse(response, id);
                        notifySuccess(object, finalResultCallback, id, response.headers());
                    } catch (Exception e) {
                        notifyFailure(call, e, finalResultCallback, id);
                    }

                } catch (Exception e) {
                    notifyFailure(call, e, finalResultCallback, id);
                } finally {
                    // The finally block runs on the early returns too. body() is closed only when it
                    // is non-null.
                    if (null != response.body()) {
                        response.body().close();
                    }
                }
            }
        });
    }

    public Executor getCallbackExecutor() {
        return executorSupplier.getCallbackExecutor();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void notifyFailure(final Call call, final Exception exception, final ResultCallback callback, final int id) {
        if (callback == null) return;

        executorSupplier.execute(new Runnable() {
            @Override
            public void run() {
                // A host lookup failure is shown as a fixed network message instead of the
                // original exception.
                if (exception instanceof UnknownHostException) {
                    callback.onError(call, new Exception("网络异常，请检查网络后再试"), id);
                } else {
                    callback.onError(call, exception, id);
                }
                callback.onAfter(id);
            }
        });
    }

    public void notifySuccess(final Object object, final ResultCallback callback, final int id, final  Headers headers) {
        if (callback == null) return;
        executorSupplier.execute(new Runnable() {
            @Override
            public void run() {
                // Listeners see onResponse, then onAfter, then onHeaders; failures never get
                // onHeaders.
                callback.onResponse(object, id);
                callback.onAfter(id);
                callback.onHeaders(headers);
            }
        });
    }


}
