// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): its
// StringCallback. Callers override either onError/onResponse or their aliases onFailure/onSuccess.
package app.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class HttpCallback extends ResultCallback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailure(call, e, id);
    }

    @Override
    public void onResponse(String response, int id) {
        onSuccess(response, id);
    }

    public void onFailure(Call call, Exception e, int id) {
    }

    public void onSuccess(String response, int id) {
    }
}
