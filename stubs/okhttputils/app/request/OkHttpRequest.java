// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): one request as
// its builder described it (verb, url, tag, headers, body or multipart parts).
package app.request;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpRequest {
    private static int nextId;
    private final int id;
    private final Request request;

    public OkHttpRequest(String method, String url, Object tag, Map<String, String> headers, RequestBody body) {
        // Ids are numbered here from 0, one per request built; okhttputils instead takes the id
        // the caller set on the builder, 0 by default.
        synchronized (OkHttpRequest.class) {
            id = nextId++;
        }
        Headers.Builder hb = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    hb.add(e.getKey(), e.getValue());
                }
            }
        }
        Request.Builder builder = new Request.Builder().url(url).headers(hb.build()).method(method, body);
        // like the library, an untagged request is tagged with its url, so the response can be matched to it
        builder.tag(tag != null ? tag : url);
        request = builder.build();
    }

    public int getId() {
        return id;
    }

    public Request generateRequest() {
        return request;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }
}
