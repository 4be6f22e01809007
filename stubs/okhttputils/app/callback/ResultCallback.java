// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the generic
// callback (OkHttpUtils' Callback<T>) that HttpManager drives.
package app.callback;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public abstract class ResultCallback<T> {

    public static final ResultCallback DEFAULT_CALLBACK = new ResultCallback() {
        @Override
        public Object parseNetworkResponse(Response response, int id) {
            return null;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(Object response, int id) {
        }
    };

    /** Runs on the network thread; the result goes to onResponse on the main thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    public void onAfter(int id) {
    }

    /** On the main thread, while a body is written: the fraction written so far of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }

    public void onHeaders(Headers headers) {
    }
}
