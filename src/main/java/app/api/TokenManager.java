/*
 * Gatekeeper for authenticated calls: execute checks the stored expiry instants, refreshes the
 * access token when needed, then doRequest builds signed headers and dispatches by method name.
 * Token, refresh token, their private key and both expiry instants live in LoginCache, and each
 * step reads or rewrites them there. A refresh generates a new key pair, sends the public half,
 * and on success stores the new token joined to the private half, which buildHeaders later splits
 * off to sign requests. Near expiry a request either waits for the refresh or goes out at once
 * while the refresh runs silently.
 */
package app.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.application.AppContext;
import com.evriro.juzhenmeiti.network.bean.DictTokenBean;
import com.evriro.juzhenmeiti.network.bean.TokenBean;
import com.evriro.juzhenmeiti.ui.account.login.LoginActivity;

import app.config.DictCache;
import app.config.LoginCache;
import app.util2.AppCleaner;
import app.util2.AppConfig;
import app.util2.AppHolder;
import app.util2.CommonUtils;
import app.util2.JsonHelper;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;
import app.util2.UrlParams;

import com.alibaba.android.arouter.launcher.ARouter;
import okhttp3.Call;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import app.network.HttpManager;
import crypto.Base64Encoder;
import crypto.Base64Util;
import crypto.CryptoUtil;
import crypto.KeyHolder;
import crypto.SignUtil;
import app.callback.HttpCallback;
import app.callback.ResultCallback;

public class TokenManager {

    private static TokenManager instance;
    /**
     * Milliseconds before access-token expiry at which a refresh starts; the default is ten
     * minutes.
     */
    private long tokenTimeout = 600 * 1000;
    /**
     * Margin in milliseconds under which a close refresh-token expiry adds type 1 to the refresh
     * body; the default is one day.
     */
    private long refreshTokenTimeout = 24 * 60 * 60 * 1000;

    /**
     * Thresholds from DictCache replace the defaults; any exception while reading them leaves the
     * defaults in place.
     */
    public TokenManager() {
        try {
            DictTokenBean dictTokenBean = DictCache.getToken();
            if (dictTokenBean != null) {
                refreshTokenTimeout = dictTokenBean.getRetoken_time();
                tokenTimeout = dictTokenBean.getToken_time();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

    /**
     * isSilentRefresh decides who hears the outcome. When false, a success replays the original
     * request and failures reach callback. When true, only the cache is updated and errors are
     * dropped.
     */
    private void refreshToken(final boolean isSilentRefresh, long reExp, final String method, final RequestConfig config, final ResultCallback callback) {
        // The private half stays in the closure so handleRefreshResponse can store it beside the
        // new token.
        final KeyHolder keyHolder = KeyHolder.generate(true);
        final long timestamp = System.currentTimeMillis();
        JSONObject tokenUpdateBody = new JSONObject(true);
        tokenUpdateBody.put("key", Base64Encoder.encode(keyHolder.getPublicKey()));
        tokenUpdateBody.put("ts", timestamp);
        // the refresh token is close to expiry as well
        if (reExp - timestamp < refreshTokenTimeout) {
            tokenUpdateBody.put("type", 1);
        }
        HashMap<String, String> tokenUpdateHeaders = new HashMap<>();
        tokenUpdateHeaders.put("x-access-otoken", "1");
        String suffix = AppConfig.getInstance().getSignSuffix();

        final String uid = (String) LoginCache.get("uid", "");
        String tokenUpdateEndpoint = ApiClient.getInstance().getUserBaseUrl()
                + "api/v1/user/token?uid="
                + uid
                + suffix;

        final RequestConfig tokenUpdateConfig = new RequestConfig.RequestConfigBuilder(tokenUpdateEndpoint)
                .setBody(tokenUpdateBody.toString())
                .setHeaders(tokenUpdateHeaders)
                .setSign(true)
                .build();

        // Signed with the refresh token and its key instead of the access token. This also sorts
        // the url query and may rewrite tokenUpdateConfig.url, which is why the send below reads
        // the url from the config.
        HashMap<String, String> authHeaders = buildHeaders(tokenUpdateConfig, true, "PUT", true);

        HttpManager.put()
                .url(tokenUpdateConfig.url)
                .body(tokenUpdateConfig.body)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(CommonUtils.toSortedMap(authHeaders))
                .tag(tokenUpdateConfig.tag)
                .timeout(tokenUpdateConfig.timeout)
                .build()
                .retryOnFailure(true)
                .enqueue(new HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        if (!isSilentRefresh) {
                            callback.onError(call, e, 0);
                        }
                    }

                    // A reply that throws while being parsed or stored becomes a generic
                    // update-failed error, and only for non-silent refreshes.
                    @Override
                    public void onSuccess(String result, int id) {
                        try {
                            handleRefreshResponse(result, keyHolder, isSilentRefresh, method, config, callback);
                        } catch (Exception e) {
                            if (!isSilentRefresh) {
                                callback.onError(null, new Exception("token更新失败"), 0);
                            }
                        }
                    }
                });
    }

    /**
     * Reports the error to the caller first, then opens login and clears app data only if the
     * login screen is not already running.
     */
    public static void logoutOnInvalid(Context context, ResultCallback callback) {
        callback.onError(null, new Exception("token失效"), 0);
        boolean isLoginShown = AppHolder.getInstance().isActivityRunning(context, LoginActivity.class);
        if (!isLoginShown) {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
            new AppCleaner().clearAppData(context);
        }
    }

    private void handleRefreshResponse(String response, KeyHolder keyHolder, boolean isSilentRefresh, String method, RequestConfig config, ResultCallback callback) {
        TokenBean tokenBean = JsonUtils.fromJson(response, TokenBean.class);
        int code = tokenBean.getErrcode();
        String msg = tokenBean.getErrmsg();
        if (code == 0) {
            TokenBean.TokenData data = tokenBean.getData();
            String encodedPrivateKey = Base64Util.encode(keyHolder.getPrivateKey());
            LoginCache.put("x-access-token", data.getToken());
            LoginCache.put("token&privateKey", (data.getToken()) + "@@" + encodedPrivateKey);
            // The server's exp counts seconds from now. Example: 7200 is stored as the current
            // time plus 7,200,000 ms, an absolute instant that execute compares against.
            LoginCache.put("exp", ((data.getExp() * 1000L) + System.currentTimeMillis()));
            // A missing refresh token keeps the previous entry, paired with its old key; a re_exp
            // of 0 likewise keeps the stored one.
            if (!TextUtils.isEmpty(data.getRefresh_token())) {
                LoginCache.put("refresh_token&privateKey", (data.getRefresh_token()) + "@@" + encodedPrivateKey);
                if (data.getRe_exp() != 0) {
                    LoginCache.put("re_exp", ((data.getRe_exp() * 1000L) + System.currentTimeMillis()));
                }
            }

            if (!isSilentRefresh) {
                // Replays through doRequest rather than execute, so the expiry checks are not run
                // again for this call.
                doRequest(method, config, callback, true);
            }
        } else {
            if (!isSilentRefresh) {
                callback.onError(null, new Exception(msg), 0);
            }
        }

    }

    /**
     * The map it builds is also the input to the signature, so order matters. Token, timestamp and
     * encoding go in first, then the config's own headers, which override any default with the
     * same name.
     */
    public static HashMap<String, String> buildHeaders(RequestConfig config, boolean hasToken, String method, boolean useRefreshToken) {
        HashMap<String, String> headers = new HashMap<>();
        // stored as "<token>@@<private key>"
        String token = (String) LoginCache.get(
                useRefreshToken ? "refresh_token&privateKey" : "token&privateKey"
                , "");
        // Signing reads index 1, so when config.signed is set the stored value must contain the
        // separator.
        String[] tokenAndKey = token.split("@@");
        if (hasToken && !TextUtils.isEmpty(tokenAndKey[0])) {
            headers.put("x-access-token", tokenAndKey[0]);
        }
        headers.put("x-access-timestamp", System.currentTimeMillis() + "");
        headers.put("x-access-encode", "base58");
        Map<String, String> configHeaders = config.headers;
        if (configHeaders != null) {
            headers.putAll(configHeaders);
        }
        Uri uri = Uri.parse(config.url);
        String query = "";
        if (!TextUtils.isEmpty(uri.getEncodedQuery())) {
            query = uri.getEncodedQuery();
        }

        // rewrite the url with its query parameters in canonical order
        if (!TextUtils.isEmpty(query)) {
            String localUrlFragment = TextUtils.isEmpty(uri.getFragment()) ? "" : "#" + uri.getFragment();
            String[] array = query.split("&");
            // The sorted query feeds both the rewritten url and the signature below, so the two
            // always agree.
            query = UrlParams.joinSorted(array);
            config.url = uri.getScheme() + "://" + uri.getAuthority() + uri.getEncodedPath() + "?" + query + localUrlFragment;
        }
        // Encryption must run before signing because it replaces config.body, which the signature
        // covers. It needs jsonBody and signKey to be set.
        if (config.encrypted) {

            String uid = (String) LoginCache.get("uid", "");
            byte[] encrypted = CryptoUtil.encryptWithKey(JsonHelper.toSortedJson(config.jsonBody), uid);
            // The sign field is added after encryption, so the final body is the sorted JSON
            // including that field.
            config.jsonBody.put("sign", SignUtil.sign(encrypted, config.signKey));
            config.body = JsonHelper.toSortedJson(config.jsonBody);
        }
        if (config.signed) {
            String bodyText = "";
            if (!TextUtils.isEmpty(config.body)) {
                bodyText = config.body;
            }
            String canonicalHeaders = SignUtil.canonicalize(headers);
            String authority = uri.getAuthority();
            String path = uri.getEncodedPath();
            // Covers method, host, path, sorted query, every header gathered so far and the body
            // text. User-Agent is added afterwards and is not covered.
            String sign = SignUtil.buildSignature(method, authority, path, query, canonicalHeaders, bodyText, tokenAndKey[1]);
            headers.put("x-access-sign", sign);
        }
        headers.put("User-Agent", ScreenUtils.getUserAgent(AppContext.getContext()));
        return headers;
    }


    /**
     * Dispatches by method name. Any other string sends nothing, and the callback is never called.
     */
    private void doRequest(String method, RequestConfig config, ResultCallback callback, boolean hasToken) {

        HashMap<String, String> headers = buildHeaders(config, hasToken, method, false);
        // The sorted headers are stored back onto the config, replacing whatever the caller passed
        // in.
        config.headers = (CommonUtils.toSortedMap(headers));
        if ("GET".equals(method)) {
            RequestDispatcher.get(config, callback);
        } else if ("POST".equals(method)) {
            RequestDispatcher.postJson(config, callback);
        } else if ("PUT".equals(method)) {
            RequestDispatcher.putJson(config, callback);
        } else if ("DELETE".equals(method)) {
            RequestDispatcher.delete(config, callback);
        } else if ("POST_FILE".equals(method)) {
            RequestDispatcher.uploadFiles(config, callback);
        } else if ("DOWNLOAD_FILE".equals(method)) {
            RequestDispatcher.download(config, callback);
        }
    }

    /**
     * Always sends with the access token attached.
     */
    public void send(String method, RequestConfig config, ResultCallback callback) {
        execute(method, config, callback, true);
    }

    public void execute(String method, RequestConfig config, ResultCallback callback, boolean hasToken) {
        // Accepts both http and https; anything else fails at once, before any token is read.
        if (!config.url.startsWith("http")) {
            callback.onError(null, new Exception("请求网址无效"), 0);
        } else {
            if (hasToken) {
                long reExp = (long) LoginCache.get("re_exp", 0L);
                // A missing re_exp reads as 0, so a call with no stored refresh expiry logs out.
                if (System.currentTimeMillis() - reExp > 0) {
                    logoutOnInvalid(AppContext.getContext(), callback);
                    return;
                }
                // A missing exp reads as 1, an instant long past, so the request waits for a
                // refresh.
                long exp = (long) LoginCache.get("exp", 1L);
                long timeout = exp - System.currentTimeMillis();
                // within the last minute the request waits for the new token, otherwise it refreshes in the background
                if (exp != 0 && timeout <= tokenTimeout) {
                    // Example: with the ten-minute default, an exp five minutes away gives
                    // 300,000. A silent refresh starts and the request still goes out with the old
                    // token. An exp 30 seconds away, or already past, blocks the request until the
                    // new token arrives.
                    if (timeout <= 1 * 60 * 1000) {
                        refreshToken(false, reExp, method, config, callback);
                        return;
                    } else {
                        refreshToken(true, reExp, method, config, callback);
                    }
                }
            }
            doRequest(method, config, callback, hasToken);

        }
    }


}
