// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the common part
// of its request builders (url, tag, headers, timeout).
package app.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import app.request.RequestCall;

public abstract class RequestBuilder<T extends RequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected long timeout;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T headers(Map<String, String> headers) {
        // The map is copied, so later extraHeaders calls leave the caller's map alone; okhttputils
        // keeps the caller's map itself.
        this.headers = new LinkedHashMap<>();
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return self();
    }

    public T extraHeaders(Map<String, String> extraHeaders) {
        if (extraHeaders != null) {
            headers.putAll(extraHeaders);
        }
        return self();
    }

    public T timeout(long timeout) {
        this.timeout = timeout;
        return self();
    }

    public abstract RequestCall build();
}
