// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): a builder for a
// request with a string body (POST string, PUT, DELETE).
package app.builder;

import app.request.OkHttpRequest;
import app.request.RequestCall;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BodyBuilder<T extends BodyBuilder<T>> extends RequestBuilder<T> {
    private final String method;
    private String body;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    protected BodyBuilder(String method) {
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public T body(String body) {
        this.body = body;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return (T) this;
    }

    @Override
    public RequestCall build() {
        // A null body goes out empty here, whereas okhttputils throws IllegalArgumentException for
        // a POST string request whose content is null.
        RequestBody requestBody = RequestBody.create(mediaType, body == null ? "" : body);
        return new OkHttpRequest(method, url, tag, headers, requestBody).build().timeout(timeout);
    }
}
