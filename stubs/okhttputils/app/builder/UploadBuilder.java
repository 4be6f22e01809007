// Stand-in for the app's vendored copy of OkHttpUtils (not served by any registry): its multipart
// form builder (PostFormBuilder).
package app.builder;

import java.io.File;
import java.net.URLConnection;

import app.request.OkHttpRequest;
import app.request.RequestCall;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadBuilder extends RequestBuilder<UploadBuilder> {
    private final MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public UploadBuilder addPart(String name, String fileName, File file) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        parts.addFormDataPart(name, fileName, RequestBody.create(mediaType, file));
        return this;
    }

    @Override
    public RequestCall build() {
        // With no part added, OkHttp's MultipartBody.Builder throws IllegalStateException here,
        // whereas okhttputils sends a plain form body instead.
        return new OkHttpRequest("POST", url, tag, headers, parts.build()).build().timeout(timeout);
    }
}
