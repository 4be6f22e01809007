// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): the GET builder.
package app.builder;

import app.request.OkHttpRequest;
import app.request.RequestCall;

public class GetBuilder extends RequestBuilder<GetBuilder> {
    @Override
    public RequestCall build() {
        return new OkHttpRequest("GET", url, tag, headers, null).build().timeout(timeout);
    }
}
