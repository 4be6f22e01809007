/*
 * Mutable description of one HTTP call: its url, headers, body text or JSON, multipart parts and
 * sign or encrypt switches, assembled through the nested builder. TokenManager and
 * RequestDispatcher read it. Callers also write back into it: TokenManager.buildHeaders may
 * rewrite url and body, and doRequest replaces headers, so an instance reflects the request as it
 * was last sent.
 */
package app.api;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class RequestConfig {

    /**
     * May be rewritten by TokenManager.buildHeaders with its query parameters sorted.
     */
    public String url;
    public Object tag;
    /**
     * Replaced by doRequest with the full sorted header set, including token and signature.
     */
    public Map<String, String> headers;
    public Map<String, String> extraHeaders;
    public int timeout;
    public MultipartParams files;
    public String body;
    /**
     * Key passed to SignUtil.sign when encrypted is set.
     */
    public byte[] signKey;
    /**
     * When set, buildHeaders adds an x-access-sign header computed over the request.
     */
    public boolean signed;
    /**
     * When set, buildHeaders needs jsonBody to be non-null, and it overwrites body with the
     * encrypted, signed JSON.
     */
    public boolean encrypted;
    public JSONObject jsonBody;

    /**
     * Copies references one by one, so the maps, the key array and the JSON object are shared with
     * the builder.
     */
    public RequestConfig(RequestConfigBuilder builder) {
        this.url = builder.url;
        this.tag = builder.tag;
        this.headers = builder.headers;
        this.extraHeaders = builder.extraHeaders;
        this.timeout = builder.timeout;
        this.files = builder.files;
        this.body = builder.body;
        this.signed = builder.signed;
        this.encrypted = builder.encrypted;
        this.jsonBody = builder.jsonBody;
        this.signKey = builder.signKey;
    }


    public static class RequestConfigBuilder {
        private String url;
        private Object tag;
        private Map<String, String> headers;
        private Map<String, String> extraHeaders;
        private int timeout;
        private MultipartParams files;
        private String body;
        private boolean signed;
        private boolean encrypted;
        private JSONObject jsonBody;
        private byte[] signKey;

        /**
         * The url is the only value the builder requires. Everything not set stays null, false or
         * 0.
         */
        public RequestConfigBuilder(String url) {
            this.url = url;
        }

        public RequestConfig build() {
            return new RequestConfig(this);
        }


        public RequestConfigBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public RequestConfigBuilder setKey(byte[] signKey) {
            this.signKey = signKey;
            return this;
        }

        public RequestConfigBuilder setJson(JSONObject jsonBody) {
            this.jsonBody = jsonBody;
            return this;
        }

        public RequestConfigBuilder setEncrypt(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public RequestConfigBuilder setSign(boolean signed) {
            this.signed = signed;
            return this;
        }

        public RequestConfigBuilder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestConfigBuilder setFileParams(MultipartParams files) {
            this.files = files;
            return this;
        }

    }
}
