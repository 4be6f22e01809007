/*
 * Builds and dispatches the app's HTTP requests through one shared singleton. The requests cover
 * ads, place management, posters, users, friends, favourites, wallet and auth services. Most
 * methods read a service, config or param URL from AdsConfig.AppUrls at call time, append a fixed
 * path and unencoded query values, and wrap the result in a RequestConfig. That config can carry a
 * body, a JSON object, key bytes, headers, a sign flag or an encrypt flag. The config then goes to
 * the TokenManager singleton, either through send(method, config, callback) or through
 * execute(method, config, callback, flag). Only the callback sees the outcome, because every
 * request method returns void. The class keeps no request state, so base URLs, cached login values
 * and common query parameters are read fresh on each call, and a change to any of them applies to
 * the next request.
 */
package app.api;

import android.net.Uri;
import android.text.TextUtils;

import app.callback.ExportCallback;
import app.callback.FileCallback;
import app.callback.HttpCallback;
import app.callback.ImageCodeCallback;
import app.config.AdsConfig;
import app.config.LoginCache;
import app.config.ParamsCache;
import app.config.WalletSettings;
import app.util2.AppConfig;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class ApiClient {

    /**
     * Created eagerly when the class initialises, so getInstance never returns null and every
     * caller shares this one object. The class has no other fields, so the instance carries
     * nothing from one request to the next.
     */
    private static ApiClient instance = new ApiClient();

    /**
     * The request methods reach their base URLs through this accessor rather than through this.
     * Because it always returns the same object, the effect is identical either way.
     */
    public static ApiClient getInstance() { return instance; }

    /**
     * Builds a signed PUT to the ads base at api/v1/ads/rewards/{eventID}/{aid}, with uid as the
     * first query value. strUrl is appended right after uid with no separator added, so it must
     * begin with its own & or it merges into the uid value. For example, uid "7" and strUrl "&x=1"
     * give ?uid=7&x=1. Caller headers and the body pass through unchanged.
     */
    public void putAdsReward(String body, String strUrl, String uid, String aid, String eventID, final HashMap<String, String> headers, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads/rewards/"+eventID+"/"+aid+"?uid=" + uid + strUrl;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    /**
     * Sends a bare GET to the URL exactly as given: no base is prepended and nothing is encoded.
     * No body, headers or signing are set, and getPlainUrl builds the same config.
     */
    public void getRawUrl(String url, HttpCallback cb) {
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    /**
     * Same bare GET as getRawUrl, so the URL must already be complete and encoded before it
     * reaches this method.
     */
    public void getPlainUrl(String url, HttpCallback cb) {
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    /**
     * Unsigned POST of the body to the adsmng placeput path. It goes through execute with the flag
     * set to true rather than through send.
     */
    public void postPlacePut(String body, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placeput";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    /**
     * u is treated as a URL that already holds a query string, because the package list is joined
     * with & and never with ?.
     */
    public void getPkgList(String u, HashMap<String, String> headers, HttpCallback cb) {
        // appends the cached package list when there is one
        String aip = (String) ParamsCache.get("pkg_list", "");
        // When the cache holds nothing, u is sent unchanged. Otherwise u "...?a=1" with cached
        // "p1" becomes "...?a=1&aip=p1". The cached value is appended raw, so it must already be
        // URL-safe.
        final String url = (!TextUtils.isEmpty(aip)) ? u + "&aip=" + aip : u;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getTracking(String ac, String uid, String aid, String msgItem, HttpCallback cb) {

        // ac, uid and aid are concatenated without encoding. msgItem is appended verbatim after
        // aid, so any further parameters it carries need their own leading separator.
        final String url = ApiClient.getInstance().getCommBaseUrl() + "api/v1/comm/tracking?ac="+ac+"&uid="+uid+"&aid="+aid+msgItem;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    /**
     * Signed PUT of the trade body to api/v1/wallet/dotrade, built on the adsmng base rather than
     * on getWalletBaseUrl.
     */
    public void tradeWallet(String body, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/wallet/dotrade";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    /**
     * Each base URL helper reads its named entry from AdsConfig.AppUrls on every call and caches
     * nothing. Request paths such as "api/v1/ads/clsall" are appended directly to the result, so a
     * base has to end in a slash for the joined URL to be well formed.
     */
    public String getAdsBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("ads");
    }

    public String getAdsMngBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("adsmng");
    }

    public String getAuthBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("auth");
    }

    public String getUserBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("user");
    }

    public String getUserExtBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("userext");
    }

    /**
     * The resource getters resolve through getResUrl instead of getServiceUrl. They only return a
     * string to callers; no method in this class sends a request to these URLs.
     */
    public String getAuthResUrl() {
        String ru = AdsConfig.AppUrls.getResUrl("res_auth");
        return ru;
    }

    public String getResUrl() {
        String ru = AdsConfig.AppUrls.getResUrl("res");
        return ru;
    }

    public String getLogoResUrl() {
        String ru = AdsConfig.AppUrls.getResUrl("res_logo");
        return ru;
    }

    public String getVideoResUrl() {
        String ru = AdsConfig.AppUrls.getResUrl("res_video");
        return ru;
    }

    /**
     * Unsigned GET of all ad classes from the ads base, sent through send. putAdsCls writes to the
     * same service.
     */
    public void getAdsClsAll(HttpCallback cb) {
        String url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads/clsall";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getPkgConfig(HttpCallback cb) {
        // The whole URL comes from getConfigUrl("pkg"), so no path is appended here, unlike the
        // service-base methods.
        String url = AdsConfig.AppUrls.getConfigUrl("pkg");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getPlaces(String id, HttpCallback cb) {

        // id fills the last path segment without encoding.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/places/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void putPlaces(String id, String pid, HttpCallback cb) {

        // The path puts pid before id, the reverse of the argument order. deletePlace uses the
        // same path with DELETE. The empty body is set explicitly alongside signing, so the
        // request carries no payload.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/places/"+pid+"/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void updatePlaceService(String id, String serviceId, String body, HttpCallback cb) {

        // Signed PUT through execute with true. deletePlaceService targets the same
        // {id}/{serviceId} path with DELETE and an empty body.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placeservice/"+id+"/"+serviceId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void deletePlaceService(String id, String serviceId, HttpCallback cb) {

        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placeservice/"+id+"/"+serviceId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("DELETE", requestConfig, cb, true);
    }

    /**
     * Base for the poster theme endpoints below, read from AdsConfig on each call like the other
     * service bases.
     */
    public String getPosterBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("poster");
    }

    public void getCoverConfig(HttpCallback callback) {
        // The URL comes whole from getParamUrl("cover"). Several param and config lookups pass
        // false to execute: this one, getParams, getPlaceConfig, getDictConfig and the three table
        // lookups. getMaterialConfig, getPosterTemplate, getPosterSubtitle and getHpTop pass true
        // instead.
        String url = AdsConfig.AppUrls.getParamUrl("cover");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, callback, false);
    }

    public void getParams(HttpCallback cb) {
        // This is the only endpoint fixed in code and not resolved through AdsConfig. It is
        // unaffected by any change to the service URL config; the system property
        // "app.params.url" (read only here) points it elsewhere, e.g. at a local server.
        String url = System.getProperty("app.params.url", "https://s.appserver.example/param/params2");
        // No body, headers or signing are set; the config goes through execute with false, like
        // getCoverConfig.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, false);
    }

    public void getMaterialConfig(HttpCallback cb) {
        // Config URL taken whole from getConfigUrl("material") and sent through execute with true,
        // whereas getPkgConfig uses send.
        String url = AdsConfig.AppUrls.getConfigUrl("material");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getPosterTheme(String gid, String cur, HttpCallback cb) {

        // gid and cur go into the query unencoded. For example, gid "g1" and cur "2" give
        // ?gid=g1&cur=2 after api/v1/mng/poster/theme.
        final String strUrl = "?gid="+gid+"&cur="+cur;

        final String url = ApiClient.getInstance().getPosterBaseUrl() + "api/v1/mng/poster/theme" + strUrl;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getPosterTemplate(HttpCallback cb) {
        // The template and subtitle lookups each take a whole param URL and go through execute
        // with true.
        String url = AdsConfig.AppUrls.getParamUrl("poster_tpl");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getPosterSubtitle(HttpCallback cb) {
        String url = AdsConfig.AppUrls.getParamUrl("poster_subtitle");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void savePosterTheme(String gid, String body, HttpCallback cb) {

        // Signed PUT to theme/upsave/{gid}. gid is always appended, so an empty gid leaves the
        // path ending in a slash. updatePosterTheme, by contrast, picks a separate path for that
        // case.
        final String url = ApiClient.getInstance().getPosterBaseUrl() + "api/v1/mng/poster/theme/upsave/" + gid;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void updatePosterTheme(String gid, String body, HttpCallback cb) {

        // TextUtils.isEmpty treats null and "" alike, so either one gives a path ending at
        // theme/up with no trailing slash. Any other gid, for example "9", gives theme/up/9.
        final String url = ((TextUtils.isEmpty(gid)))? ApiClient.getInstance().getPosterBaseUrl() + "api/v1/mng/poster/theme/up" : ApiClient.getInstance().getPosterBaseUrl() + "api/v1/mng/poster/theme/up/" + gid;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void deletePosterTheme(String id, HttpCallback cb) {

        // Uses the same theme/up/{id} path as updatePosterTheme, but with DELETE and an empty
        // signed body.
        final String url = ApiClient.getInstance().getPosterBaseUrl() + "api/v1/mng/poster/theme/up/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("DELETE", requestConfig, cb, true);
    }

    public void updatePosterFav(String id, HttpCallback cb) {

        // Both favourite calls share the path theme/favs/{id}: this one sends PUT and
        // deletePosterFav sends DELETE. Each carries an empty signed body and goes through execute
        // with true.
        final String url = ApiClient.getInstance().getPosterBaseUrl() + "api/v1/mng/poster/theme/favs/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void deletePosterFav(String id, HttpCallback cb) {

        final String url = ApiClient.getInstance().getPosterBaseUrl() + "api/v1/mng/poster/theme/favs/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("DELETE", requestConfig, cb, true);
    }

    public void updateCollectionTable(String type, String id, String body, HttpCallback cb) {

        // In the collection table calls, type and, for updates, id fill path segments without
        // encoding. Updates are signed PUTs, while postCollectionTable and postCollectionTotal
        // send their body unsigned.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/table/collection/tb/"+type+"/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void postCollectionTable(String type, String body, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/table/collection/tb/"+type;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void getCollectionTable(String type, String self, HttpCallback cb) {
        // self is passed as a query value without encoding and the request goes through execute
        // with true.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/table/collection/tb/"+type + "?self=" + self;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void postCollectionTotal(String type, String body, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/table/collection/total/tb/"+type;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void exportCollectionTotal(String type, String body, ExportCallback cb) {

        // Posts to the tbout variant of the totals path, with out=excel fixed in the query. It
        // hands an ExportCallback rather than an HttpCallback to execute, so the response arrives
        // through that callback type.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/table/collection/total/tbout/"+type+"?out=excel";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    /**
     * The wallet endpoints below use this base, except tradeWallet, which builds on the adsmng
     * base.
     */
    public String getWalletBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("wallet");
    }

    public void postWalletLogs(String body, HttpCallback cb) {
        // Unsigned POST through send. postWalletIncome and postWalletChangeCash follow the same
        // pattern on their own paths.
        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/logs";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    public void postAdsReport(String body, String id, HttpCallback cb) {

        // The report query posts an unsigned body to rp/{id}, and postAdsReportSum does the same
        // to rpsum/{id}. Both go through execute with true.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/report/ads/placeref/rp/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void postAdsReportSum(String body, String id, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/report/ads/placeref/rpsum/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void postMapBuilding(String body, HttpCallback cb) {

        // Unsigned POST on the user base through send, with the body passed as given.
        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/map/building";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    public void putRegAuth(String body, HttpCallback cb) {

        // putRegAuth and putRegEpAuth differ only in the final path segment; both sign the body
        // and use send.
        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/regauth";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void putRegEpAuth(String body, HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/regepauth";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void putGenMake(String body, HttpCallback cb) {

        // Built on the adsmng base even though its path reads api/v1/user/genmake. It is a signed
        // PUT through execute with true.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/user/genmake";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void putWalletCash(JSONObject json, byte[] key, HttpCallback cb) {

        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/cash";
        // Encrypted request: the JSON object and the caller's key bytes go into the config
        // together with the encrypt and sign flags, and no string body is set. This class does not
        // keep the key; it only passes it on in the config.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setKey(key).setEncrypt(true).setJson(json).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void putWalletSecret(JSONObject json, byte[] key, HashMap<String, String> headers, HttpCallback cb) {

        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/secret";
        // Same secret path and flags as putWalletSecretBasic, plus the caller's headers.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setEncrypt(true).setKey(key).setJson(json).setSign(true).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void putWalletSecretBasic(JSONObject json, byte[] key, HttpCallback cb) {

        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/secret";
        // putWalletSecretBasic and putWalletSecretSigned build identical configs: encrypt, key,
        // JSON and sign, with no headers. Only the order of builder calls differs between them.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setEncrypt(true).setKey(key).setJson(json).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void putWalletSecretSigned(JSONObject json, byte[] key, HttpCallback cb) {

        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/secret";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setEncrypt(true).setKey(key).setJson(json).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void putComplaint(String type, String body, String id, HttpCallback cb) {

        final String url;
        // Only the exact string "media" selects placecomplaint. Any other type falls through to
        // complaint, including null, because equals is called on the literal.
        if ("media".equals(type)) {
            url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/placecomplaint/" + id;
        } else {
            url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/complaint/" + id;
        }
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void updateUserMaterial(String id, String body, HttpCallback cb) {

        // Signed PUT to material/{id}. getUserMaterial and getUserMaterialCount read the list and
        // its count through execute with true.
        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/material/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void getUserMaterial(HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/material";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getUserMaterialCount(HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/materialct";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getAds(String id, HttpCallback cb) {

        // GET through send on mng/ads/{id}. updateAds writes to the separate adss path.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/ads/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getManagedPlaces(int state, int offset, HttpCallback cb) {

        // state and offset are ints, so they format as plain decimals. For example, state 0 and
        // offset 20 give ?state=0&offset=20.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng?state="+state+"&offset="+offset;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getManagedList(int offset, String type, HttpCallback cb) {

        // Same list path as getManagedPlaces, with state fixed at 1 and type passed unencoded as
        // ads.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng?state=1&offset="+offset+"&ads="+type;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getPlace(String placeId, HttpCallback cb) {

        // Reads mng/place/{placeId}; savePlace writes to the same path with ?save=1.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/place/" + placeId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getPlaceList(int offset, HttpCallback cb) {

        // offset is the only query value on the place list path.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/place?offset="+offset;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void deletePlace(String pid, String id, HttpCallback cb) {

        // Same places/{pid}/{id} path as putPlaces, sent as a signed DELETE with an empty body.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/places/"+pid+"/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void updateAds(String id, String state, HttpCallback cb) {

        // state comes before id in the path. For example, state "2" and id "a" give mng/adss/2/a.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/adss/" + state + "/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void requestVerifyCode(String body, HttpCallback cb) {

        // Signed PUT on the user base. postVerifyCode instead sends an unsigned POST to the auth
        // base's sendVerifyCode path.
        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/sendVerifyCode";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void postFriendReport(String uid, String body, HttpCallback cb) {

        // uid fills rp1/{uid}, and the body is posted unsigned through send.
        final String url = ApiClient.getInstance().getFriendBaseUrl() + "api/v1/friend/rp1/"+uid;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    /**
     * Base for every friend request below, read fresh on each call.
     */
    public String getFriendBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("friend");
    }

    public void postFriendSum(String body, HttpCallback cb) {

        // Unsigned POST of the body through send; getFriendCount reads the count with a bare GET.
        final String url = ApiClient.getInstance().getFriendBaseUrl() + "api/v1/friend/sum";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    public void getFriendCount(HttpCallback cb) {

        final String url = ApiClient.getInstance().getFriendBaseUrl() + "api/v1/friend/count";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getFriendsToday(int offset, HttpCallback cb) {
        // Uses a fixed s=today filter, with only offset varying.
        String url = ApiClient.getInstance().getFriendBaseUrl() + "api/v1/friend?offset="+offset+"&s=today";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getFriends(int offset, String key, HttpCallback cb) {

        String url = ApiClient.getInstance().getFriendBaseUrl() + "api/v1/friend?offset="+offset;
        // isEmpty skips the key for null or empty input, so offset 20 with no key gives
        // friend?offset=20. Key "ab" gives friend?offset=20&k=ab, and the key is not encoded.
        if (!TextUtils.isEmpty(key)) {
            url = url + "&k=" + key;
        }
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void putFriend(String body, HttpCallback cb) {

        // Signed PUT to the friend collection through send. updateFriend targets friend/{id}
        // through execute with true.
        String url = ApiClient.getInstance().getFriendBaseUrl() + "api/v1/friend";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void updateFriend(String id, String body, HttpCallback cb) {

        String url = ApiClient.getInstance().getFriendBaseUrl() + "api/v1/friend/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void getFavs(int offset, String key, String kby, HttpCallback cb) {

        String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/favs?offset="+offset;
        // Each filter is appended only when non-empty, always key before kby. For example, offset
        // 0 with only kby "t" gives favs?offset=0&kby=t. getHistory applies the same rules to the
        // history path.
        if (!TextUtils.isEmpty(key)) {
            url = url + "&key=" + key;
        }
        if (!TextUtils.isEmpty(kby)) {
            url = url + "&kby=" + kby;
        }
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getHistory(int offset, String key, String kby, HttpCallback cb) {

        String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/history?offset="+offset;
        if (!TextUtils.isEmpty(key)) {
            url = url + "&key=" + key;
        }
        if (!TextUtils.isEmpty(kby)) {
            url = url + "&kby=" + kby;
        }
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getUserPlaceList(int offset, String id, String key, HttpCallback cb) {

        // Only key is encoded, with Uri.encode, so a key containing spaces or & stays inside its
        // own parameter. offset and id are concatenated as given, and key is always present in the
        // query.
        String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/place?offset="+offset+"&id="+id+"&key="+Uri.encode(key);
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getUserPlace(String placeId, HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/place/" + placeId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void updateUserPlace(String id, String ref, String lbs, HttpCallback cb) {

        String url;
        // ref follows lbs only when it is non-empty. lbs is always present and is not encoded.
        if (!TextUtils.isEmpty(ref)) {
            url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/place/" + id + "?lbs=" + lbs + "&ref=" + ref;
        } else {
            url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/place/" + id + "?lbs=" + lbs;
        }
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void deleteUserPlace(String id, HttpCallback cb) {

        // Signed DELETE of userext/place/{id} with an empty body.
        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/place/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void putPlaceTop(String id, HttpCallback cb) {

        // Built on the adsmng base with a userext path. putPlaceTop and deletePlaceTop send a
        // signed PUT and a signed DELETE to the same placetop/{id}.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/userext/placetop/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void deletePlaceTop(String id, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/userext/placetop/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void getUserPlaceNotifyList(String pid, int offset, int size, HttpCallback cb) {

        // size is sent as limit. With ints, offset 10 and size 20 give &offset=10&limit=20 after
        // the unencoded pid.
        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/placenotify?pid=" + pid + "&offset=" + offset + "&limit=" + size;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getUserPlaceNotify(String id, HttpCallback cb) {

        // Reads one notice by id from the userext base through send.
        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/placenotify/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void deleteHistory(String body, HttpCallback cb) {

        // deleteHistory and deleteFavs send the caller's body with DELETE to a path ending in a
        // slash. The /all variants send an empty body instead, and all four are signed.
        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/history/";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void deleteAllHistory(HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/history/all";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void deleteAllFavs(HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/favs/all";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void deleteFavs(String body, HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/favs/";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void putFav(String id, HttpCallback cb) {

        // putFav and deleteFav share favs/{id}, using PUT and DELETE respectively with an empty
        // signed body.
        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/favs/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void deleteFav(String id, HttpCallback cb) {

        final String url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/userext/favs/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("DELETE", requestConfig, cb);
    }

    public void postPlaceRefAds(String body, String id, HttpCallback cb) {

        // postPlaceRefAds and postPlaceRef post an unsigned body to their {id} paths through
        // execute with true.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placerefads/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void postPlaceRef(String body, String id, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placeref/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void updatePlaceRef(String item, String state, HttpCallback cb) {

        // item precedes state in this path, the opposite order to updateAds.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placeref/" + item + "/" + state;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void updateRemarks(String id, String body, HttpCallback cb) {

        // Signed PUT of the remarks body to remarks/{id} through execute with true.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/remarks/" + id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void putAdsCls(String body, HttpCallback cb) {

        // Signed PUT to the ads base, the same service getAdsClsAll reads from.
        String url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads/cls";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void getQrCode(String code, String lbs, String query, HttpCallback cb) {
        // c stays empty only if UTF-8 were unsupported, which the Java platform rules out, so in
        // practice code is always form-encoded. For example, "a b&c" becomes "a+b%26c".
        String c = "";
        try {
            c = URLEncoder.encode(code, "utf-8");
        } catch (UnsupportedEncodingException e) {

        }
        // lbs is inserted unencoded and query is appended verbatim, so extra parameters in it need
        // their own leading &.
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "api/v1/user/qr?c="+c+"&lbs="+lbs+query;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getIvCode(String code, HttpCallback cb) {
        // code goes unencoded after iv?c= on the auth base. Unlike getQrCode, no URLEncoder step
        // is applied.
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "iv?c=" + code;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getPlaceLink(String id, HttpCallback cb) {

        // getPlaceLink and getPlaceService read by id through execute with true.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placelink/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getPlaceService(String id, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placeservice/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getPlaceConfig(HttpCallback cb) {
        // Param URL for place settings, fetched through execute with false.
        String url = AdsConfig.AppUrls.getParamUrl("place");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, false);
    }

    public void getDictConfig(HttpCallback cb) {
        // Config URL for the dictionary, fetched through execute with false.
        String url = AdsConfig.AppUrls.getConfigUrl("dict");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, false);
    }

    public void getAgentPlace(String placeId, HttpCallback cb) {
        // getAgentPlace, postAgentPlace and postAgentPlacePut all go through execute with true;
        // the two POSTs send their body unsigned.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/agent/place/" + placeId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void postAgentPlace(String body, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/agent/place";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void postAgentPlacePut(String body, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/agent/placeput";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void getPlaceNotify(String pid, String nid, HttpCallback cb) {

        // pid precedes nid in the path, and the request goes through send.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placenotify/"+pid+"/"+nid;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getPlaceAds(String itemId, int offset, HttpCallback cb) {

        // itemId fills the path and offset the query. getPlaceNotifyList follows the same shape on
        // placenotify.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placeads/"+itemId+"?offset="+offset;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getPlaceNotifyList(String itemId, int offset, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placenotify/"+itemId+"?offset="+offset;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void postWalletIncome(String body, HttpCallback cb) {
        // Unsigned POST of the income query body through send.
        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/income";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    public void postWalletCash(String body, HttpCallback cb) {
        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/cash";
        // Signed POST of a string body. putWalletCash, by contrast, sends an encrypted JSON
        // payload with PUT to the same cash path.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    public void postWalletChangeCash(String body, HttpCallback cb) {
        final String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/chcash";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    public void getWalletNonce(HttpCallback cb) {
        // The symbol comes from WalletSettings each time this is called, so a symbol change takes
        // effect on the next request.
        String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet/nonce?symbol="+WalletSettings.getSymbol();
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getWallet(HttpCallback cb) {
        // Bare GET of the wallet resource on the wallet base.
        String url = ApiClient.getInstance().getWalletBaseUrl() + "api/v1/wallet";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getTableSet(HttpCallback cb) {
        // The three table lookups each take a whole param URL and go through execute with false.
        String url = AdsConfig.AppUrls.getParamUrl("table_set");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, false);
    }

    public void getTableRules(HttpCallback cb) {
        String url = AdsConfig.AppUrls.getParamUrl("table_rules");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, false);
    }

    public void getTableItem(HttpCallback cb) {
        String url = AdsConfig.AppUrls.getParamUrl("table_item");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, false);
    }

    public void uploadImage(File f, String type, HttpCallback cb) {
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/upload/"+type;
        MultipartParams params = new MultipartParams();
        // The multipart entry is named from "android" plus the current epoch milliseconds, with
        // the ".jpg" suffix and the file, so two uploads started in the same millisecond get the
        // same name. POST_FILE is passed to send where other methods pass an HTTP verb.
        params.add("android" + System.currentTimeMillis(), ".jpg", f);
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setFileParams(params).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST_FILE", requestConfig, cb);
    }

    /**
     * Identical to uploadImage except for the ".mp4" suffix. In both methods, type picks the last
     * upload path segment.
     */
    public void uploadVideo(File f, String type, HttpCallback cb) {
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/upload/"+type;
        MultipartParams params = new MultipartParams();
        params.add("android" + System.currentTimeMillis(), ".mp4", f);
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setFileParams(params).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST_FILE", requestConfig, cb);
    }

    public void getBindInfo(HttpCallback cb) {
        // Bare GET of bind info on the user base through send.
        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/bindinfo";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void postPlaceLink(String body, HttpCallback cb) {
        // Unsigned POST through execute with true, unlike the signed placelink PUTs below.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placelink";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, true);
    }

    public void savePlace(String body, String id, HttpCallback cb) {

        String url;
        // A non-empty id gives place/{id}?save=1. An empty or null id gives place/?save=1, which
        // keeps the slash before the query.
        if (!TextUtils.isEmpty(id)) {
            url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/place/" + id + "?save=1";
        } else {
            url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/place/?save=1";
        }
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void savePlaceNotify(String id, String notify, HttpCallback cb) {

        String url;
        // Here an empty id gives placenotify?save=1 with no slash before the query, unlike
        // savePlace. The notify string becomes the signed body.
        if (TextUtils.isEmpty(id)) {
            url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placenotify?save=1";
        } else {
            url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placenotify/"+id+"?save=1";
        }
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(notify).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void updatePlaceNotify(String itemId, String pid, HttpCallback cb) {

        // pid precedes itemId in placenotifys/{pid}/{itemId}, and the body is empty but signed.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placenotifys/"+pid+"/"+itemId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }


    public void updatePlaceLinkItem(String id, String itemId, HttpCallback cb) {

        // Signed PUT with an empty body on placelink/{id}/{itemId}; getPlaceLinkItem reads the
        // same path.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placelink/"+id+"/"+itemId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody("").setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void updatePlaceLink(String id, String body, HttpCallback cb) {

        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placelink/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void changePlaces(String body, String id, HttpCallback cb) {

        // changePlaces goes through send, whereas changeCover and changePlacePrice go through
        // execute with true.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/places/change/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void changeCover(String id, String body, HttpCallback cb) {

        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/places/changecover/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void changePlacePrice(String item, String id, HttpCallback cb) {

        // item is the request body, not a path value; id fills changeprice/{id}.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/places/changeprice/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(item).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void updatePay(String itemId, String body, HttpCallback cb) {

        // Signed PUT of the pay body to pay/{itemId} through execute with true.
        String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/pay/"+itemId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void getPlaceLinkItem(String id, String itemId, HttpCallback cb) {

        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/placelink/"+id+"/"+itemId;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void putMake(String id, String body, HttpCallback cb) {

        // Signed PUT of the make body to make/{id} through execute with true.
        final String url = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/make/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("PUT", requestConfig, cb, true);
    }

    public void updateUserInfos(String body, HttpCallback cb) {
        // Signed PUT to user/infos. getUserInfos reads the same path with GET and caller headers.
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/infos";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void putFeedback(String body, HttpCallback cb) {
        // putFeedback and bindUser both send signed PUTs with the caller's body through send.
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/feedback";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void bindUser(String body, HttpCallback cb) {
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/bind";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void getHpTop(HttpCallback cb) {
        // Param URL fetched through execute with true, unlike most other param lookups.
        String url = AdsConfig.AppUrls.getParamUrl("hptop");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getUrl(String url, HttpCallback cb) {
        // Unlike getRawUrl and getPlainUrl, this GET goes through execute with true. The URL is
        // still used exactly as given.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void putUrl(String strUrl, String body, HttpCallback cb) {
        // Signed PUT of body to a complete URL supplied by the caller, sent through send.
        String url = strUrl;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void getNotifyList(int type, int offset, HttpCallback cb) {

        // type and offset are ints formatted as plain decimals in the query.
        String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/notify?type="+type+"&offset="+offset;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void putNotify(String id, HttpCallback cb) {

        // Signed PUT with an empty body on notify/{id}.
        String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/notify/"+id;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setBody("").build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void getUser(HttpCallback cb) {
        // Bare GET of the current user on the user base.
        String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getQrShortUrl(String id, String type, HttpCallback cb) {

        String url;

        // icode is read from LoginCache on each call and defaults to empty, which leaves c= with
        // no value when nothing is cached.
        String icode = (String) LoginCache.get("icode", "");

        // Only the type "agent" adds ref with the cached uid; any other type, null included, omits
        // ref.
        if ("agent".equals(type)) {
            String uid = (String) LoginCache.get("uid", "");

            url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/user/map/genQrShortUrl?id="+id+"&c="+icode+"&ref="+uid;
        } else {
            url = ApiClient.getInstance().getUserExtBaseUrl() + "api/v1/user/map/genQrShortUrl?id="+id+"&c="+icode;
        }

        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getSplash(HttpCallback cb) {
        // The common parameter string must hold at least one character, because the next step
        // removes its last one. substring(0, -1) on an empty string throws
        // StringIndexOutOfBoundsException.
        final String msgItem = AppConfig.getInstance().getCommonParams();
        // drops the trailing separator of the common parameters
        final String commonQuery = msgItem.substring(0, msgItem.length()-1);

        final String url = ApiClient.getInstance().getCommBaseUrl() + "api/v1/comm/splash?"+commonQuery;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, true);
    }

    public void getVersionCheck(HttpCallback cb) {

        // Bare GET with no query on the comm base, sent through send.
        final String url = ApiClient.getInstance().getCommBaseUrl() + "api/v1/comm/checkver";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    /**
     * Base for the tracking, splash, version check and location requests.
     */
    public String getCommBaseUrl() {
        return AdsConfig.AppUrls.getServiceUrl("comm");
    }

    public String getCoverResUrl() {
        return AdsConfig.AppUrls.getResUrl("res_cover");
    }

    /**
     * The coordinates are formatted to exactly six decimals as strings. For example, 31.2 becomes
     * "31.200000". The "#" pattern drops extra integer padding. The format symbols are fixed to
     * Locale.US, so the decimal separator is always a dot.
     */
    public void postLocation(double latitude, double longitude, HttpCallback cb) {

        NumberFormat nf = new DecimalFormat("######0.000000", DecimalFormatSymbols.getInstance(Locale.US));

        // JSONObject(true) makes fastjson keep insertion order, so latitude is serialised before
        // longitude. The values are strings, so they appear quoted in the body.
        JSONObject coordinates = new JSONObject(true);
        coordinates.put("latitude", nf.format(latitude));
        coordinates.put("longitude", nf.format(longitude));

        final String msgItem = AppConfig.getInstance().getCommonParams();

        // As in getSplash, the last character of the common parameters is removed before they
        // follow the ?, and the same non-empty requirement applies.
        final String commonQuery = msgItem.substring(0, msgItem.length()-1);

        final String url = ApiClient.getInstance().getCommBaseUrl() + "api/v1/comm/location?"+commonQuery;
        // The coordinate JSON becomes the unsigned POST body, while the common parameters travel
        // in the query.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(coordinates.toString()).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("POST", requestConfig, cb);
    }

    public void postVerifyCode(String body, HashMap<String, String> headers, HttpCallback cb) {
        // Unsigned, whereas postAuth, postAuth1 and postReg sign their bodies. It goes through
        // execute with false and passes the caller's headers.
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "sendVerifyCode";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, false);
    }

    public void postAuth(String body, HashMap<String, String> headers, HttpCallback cb) {
        // postAuth and postAuth1 differ only in the final path segment; both sign the body and
        // send caller headers.
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "auth";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, false);
    }

    public void postAuth1(String body, HashMap<String, String> headers, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "auth1";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, false);
    }

    public void postAuthBind(String body, boolean signed, HashMap<String, String> headers, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "authBind";
        // The caller decides signing through signed, whereas the other auth posts fix it.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(signed).setHeaders(headers).setBody(body).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, false);
    }

    public void postAuthBindGen(String type, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "authBindGen";
        // Builds the body itself as a JSON object with one type field. For example, type "x" gives
        // {"type":"x"}, and fastjson escapes the value, so no manual quoting is needed.
        JSONObject body = new JSONObject();
        body.put("type", type);
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body.toString()).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, false);
    }

    public void postReg(String body, HashMap<String, String> headers, HttpCallback cb) {
        // Signed POST of the registration body with caller headers through execute with false.
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "reg";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, false);
    }

    public void getUserInfos(HashMap<String, String> headers, HttpCallback cb) {
        // GET with caller headers through send, on the same path that updateUserInfos writes.
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/infos";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void payWallet(JSONObject json, byte[] key, HttpCallback cb) {
        final String url = ApiClient.getInstance().getWalletBaseUrl()+"api/v1/wallet/pay";
        // Encrypted, signed PUT on wallet/pay that carries the JSON object and key bytes rather
        // than a string body.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setEncrypt(true).setJson(json).setKey(key).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void logout(HttpCallback cb) {

        // Bare GET through send on the auth base; this method itself does not touch LoginCache.
        String url = ApiClient.getInstance().getAuthBaseUrl() + "api/v1/user/logout";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getSignedUrl(String url, String path, String uid, String referer, String sid, HttpCallback cb) {

        String signedUrl;
        // sid is added only when non-empty, and referer is appended verbatim last, so it needs its
        // own separator. For example, url "base/", path "p", uid "1", sid "" and referer "&r=2"
        // give base/p?uid=1&r=2. The method sets no signing flag itself.
        if (!TextUtils.isEmpty(sid)) {
            signedUrl = url + path + "?uid=" + uid + "&sid=" + sid + referer;
        } else {
            signedUrl = url + path + "?uid=" + uid + referer;
        }

        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(signedUrl).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getAdsReward(String channel, String eventID, String aid, String uid, String sid, String pid, HttpCallback cb) {

        String url;
        // There are four URL shapes: the channel literal checked here adds pid, and a non-empty
        // sid then adds sid. For example, that channel with uid "1", pid "5" and sid "s" ends
        // ?uid=1&pid=5&sid=s, while any other channel with an empty sid ends ?uid=1.
        if ("pailide".equals(channel)) {
            if (TextUtils.isEmpty(sid)) {
                url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads/rewards/"+eventID+"/"+aid+"?uid="+uid+"&pid="+pid;
            } else {
                url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads/rewards/"+eventID+"/"+aid+"?uid="+uid+"&pid="+pid+"&sid="+sid;
            }
        } else if (TextUtils.isEmpty(sid)) {
            url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads/rewards/"+eventID+"/"+aid+"?uid="+uid;
        } else {
            url = ApiClient.getInstance().getAdsBaseUrl() + "api/v1/ads/rewards/"+eventID+"/"+aid+"?uid="+uid+"&sid="+sid;
        }
        // The common parameters are appended unchanged, trailing character included, unlike
        // getSplash and postLocation, which trim it.
        url = url + AppConfig.getInstance().getCommonParams();

        // the cached feature flags travel in a request header
        String features = (String) LoginCache.get("features", "");
        HashMap<String, String> headers = new HashMap<>();
        // The header is set even when the cache is empty, in which case its value is an empty
        // string.
        headers.put("x-access-features", features);
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void untieUser(JSONObject json, byte[] key, HashMap<String, String> headers, HttpCallback cb) {

        // Encrypted, signed PUT with the JSON object, key bytes and caller headers on user/untie.
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/untie";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setJson(json).setEncrypt(true).setKey(key).setSign(true).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void cancelUser(JSONObject json, byte[] key, HashMap<String, String> headers, HttpCallback cb) {
        // uid is read from LoginCache at call time and defaults to empty. The common parameters
        // are appended right after it, unchanged.
        final String uid = (String) LoginCache.get("uid", "");
        final String msgItem = AppConfig.getInstance().getCommonParams();
        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/cancel?uid="+uid+msgItem;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setSign(true).setEncrypt(true).setKey(key).setJson(json).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void checkCancelUser(HttpCallback cb) {
        final String uid = (String) LoginCache.get("uid", "");
        final String msgItem = AppConfig.getInstance().getCommonParams();
        // Same URL as cancelUser, sent as a plain GET with no body, key or encryption.
        final String url = ApiClient.getInstance().getUserBaseUrl() + "api/v1/user/cancel?uid="+uid+msgItem;
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void getArea(HttpCallback cb) {
        // Param URL area2 is fetched through send rather than execute, unlike the other param
        // lookups.
        String url = AdsConfig.AppUrls.getParamUrl("area2");
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("GET", requestConfig, cb);
    }

    public void setPassword(JSONObject json, byte[] key, HashMap<String, String> headers, HttpCallback cb) {
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/setpwd";
        // Encrypted, signed PUT with caller headers. setPasswordPlain builds the same encrypted,
        // signed config at the same path, only without headers.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setEncrypt(true).setKey(key).setJson(json).setHeaders(headers).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void setPasswordPlain(JSONObject json, byte[] key, HttpCallback cb) {
        final String url = ApiClient.getInstance().getUserBaseUrl()+"api/v1/user/setpwd";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setEncrypt(true).setKey(key).setJson(json).setSign(true).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.send("PUT", requestConfig, cb);
    }

    public void getImageCode(final ImageCodeCallback cb) {
        // Takes an ImageCodeCallback instead of an HttpCallback and passes it to execute with
        // false.
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "getImgCode";
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("GET", requestConfig, cb, false);
    }

    public void postGetPwd(String body, HashMap<String, String> headers, HttpCallback cb) {
        final String url = ApiClient.getInstance().getAuthBaseUrl() + "getpwd";
        // Signed POST with caller headers through execute with false, like postReg.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(url).setBody(body).setSign(true).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("POST", requestConfig, cb, false);
    }

    public void downloadFile(String item, final HashMap<String, String> headers, final FileCallback cb) {
        // item is used as the full download URL together with the caller's headers. DOWNLOAD_FILE
        // stands in for an HTTP verb, and the FileCallback receives the result.
        final RequestConfig requestConfig = new RequestConfig.RequestConfigBuilder(item).setHeaders(headers).build();
        TokenManager tokenManager = TokenManager.getInstance();
        tokenManager.execute("DOWNLOAD_FILE", requestConfig, cb, false);
    }

}
