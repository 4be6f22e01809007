/*
 * initWebView and addJsBridge prepare a WebView, buildHtml and formatHtml produce page text that
 * shares the same head() styles, and handlePageFinished adjusts pages after they load. openUrl
 * dispatches by address: http goes to the in-app web screen through ARouter, the mini-program
 * prefix goes to launchMiniProgram, and anything else goes to an intent. openLink and
 * openMiniProgram choose among several candidate addresses and fall back to openUrl, openInBrowser
 * or a toast.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.utils.jsbridge.LMBridge;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.jsbridge.JsBridge;

/**
 * WebView helpers: settings, the JS bridge, the HTML page around article content, and opening links
 * (in-app web page, other apps, the browser, WeChat mini programs).
 */
public class WebViewUtils {

    /** Links of the form lmjump://weixin?appId=..&path=..&ghId=.. open a WeChat mini program. */
    private static final String MINI_PROGRAM_PREFIX = "lmjump://weixin";

    /**
     * Common settings: JavaScript, DOM storage, UTF-8, no text zoom. With fitScreen a page is laid out
     * with its own viewport and zoomed out to the screen width; without, at the WebView's width.
     */
    public static void initWebView(Context context, WebView webView, boolean fitScreen) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Text zoom is fixed at 100% so the system font size setting does not scale page text.
        settings.setTextZoom(100);
        settings.setUseWideViewPort(fitScreen);
        settings.setLoadWithOverviewMode(fitScreen);
        // Lets page script open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // An https page may still load some http content, such as images.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The article page's script (buildHtml) opens a tapped picture in the viewer through it.
        webView.addJavascriptInterface(new ImageJsBridge(context), "imagelistener");
    }

    /** Exposes the bridge to the page's script as window.LMJSBridge. */
    public static void addJsBridge(WebView webView, JsBridge bridge) {
        // JavaScript is switched on here too, so the bridge also works on a WebView that
        // initWebView never set up; the object is available to pages loaded after this call.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new LMBridge(bridge), "LMJSBridge");
    }

    /**
     * The article page: title, author line (logo, nick name, verified mark when authState is 1, date),
     * a follow link when isColl is 0 ("已关注" when 1, nothing when negative), then the content, whose
     * pictures open in the picture viewer when tapped.
     */
    public static String buildHtml(Context context, String logoUrl, String nickName, String date, String title,
                                   String content, int isColl, int authState) {
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>").append(head()).append("</head><body>");
        if (!TextUtils.isEmpty(title)) {
            // The title, nick name and date are HTML-escaped, unlike the content further down.
            sb.append("<h2 class=\"title\">").append(TextUtils.htmlEncode(title)).append("</h2>");
        }
        sb.append("<div class=\"author\">");
        if (!TextUtils.isEmpty(logoUrl)) {
            sb.append("<img class=\"logo\" src=\"").append(logoUrl).append("\"/>");
        }
        if (!TextUtils.isEmpty(nickName)) {
            sb.append("<span class=\"name\">").append(TextUtils.htmlEncode(nickName)).append("</span>");
        }
        if (authState == 1) {
            sb.append("<span class=\"auth\">已认证</span>");
        }
        if (!TextUtils.isEmpty(date)) {
            sb.append("<span class=\"date\">").append(TextUtils.htmlEncode(date)).append("</span>");
        }
        if (isColl == 0) {
            sb.append("<a class=\"follow\" href=\"liangmei://noticer\">关注</a>");
        } else if (isColl > 0) {
            sb.append("<span class=\"follow\">已关注</span>");
        }
        // The content is appended as raw markup so its own tags render; null becomes an empty
        // block.
        sb.append("</div><div class=\"content\">").append(content == null ? "" : content).append("</div>");
        // The script goes after the content so that its images already exist when the script
        // collects them.
        sb.append(IMAGE_TAP_SCRIPT).append("</body></html>");
        return sb.toString();
    }

    /** Tapping a picture of the content hands all the content's pictures and the tapped one to the image bridge. */
    private static final String IMAGE_TAP_SCRIPT = "<script>(function(){var e=document.querySelectorAll('.content img'),s=[],i;"
            + "for(i=0;i<e.length;i++){s.push(e[i].src);e[i].onclick=function(){window.imagelistener.openImage(s,this.src);};}})()</script>";

    /** Wraps an HTML fragment in a page that fits the screen width. */
    public static String formatHtml(String content) {
        // Shares head() with buildHtml but has no author line and no tap script.
        return "<html><head>" + head() + "</head><body>" + (content == null ? "" : content) + "</body></html>";
    }

    private static String head() {
        // The viewport meta fixes the scale at 1 and turns off pinch zoom; the style caps images,
        // videos and tables at the page width.
        return "<meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no\"/>"
                + "<style>body{margin:12px;word-wrap:break-word;}img,video{max-width:100%;height:auto;}"
                + "table{max-width:100%;}.title{margin:0 0 8px 0;}.author{color:#999;font-size:13px;margin-bottom:12px;}"
                + ".logo{width:24px;height:24px;border-radius:12px;vertical-align:middle;margin-right:6px;}"
                + ".author span{margin-right:8px;}.follow{float:right;color:#3b7cff;text-decoration:none;}</style>";
    }

    /** After a page loaded: images and tables are scaled down to the page width. */
    public static void handlePageFinished(WebView webView) {
        if (webView == null) return;
        // Setting the styles inline after load also covers pages whose head lacks these styles;
        // the script's result is discarded.
        webView.evaluateJavascript("javascript:(function(){var i,e=document.getElementsByTagName('img');"
                + "for(i=0;i<e.length;i++){e[i].style.maxWidth='100%';e[i].style.height='auto';}"
                + "e=document.getElementsByTagName('table');for(i=0;i<e.length;i++){e[i].style.maxWidth='100%';}})()", null);
    }

    /**
     * http(s) addresses open in the in-app web page (with the JS bridge when bridge is set), mini-program
     * links in WeChat, any other scheme in the app that handles it. newTask starts it in a new task, for
     * callers that finish right after (the launcher screen).
     */
    public static void openUrl(Context context, String url, boolean bridge, boolean newTask) {
        if (TextUtils.isEmpty(url)) return;
        // Any address starting with "http" counts as web, so both http and https open in the app.
        if (url.startsWith("http")) {
            // The address goes in the web_url extra; with bridge set, the flag extra carries
            // "liangMeiBridge".
            Postcard postcard = ARouter.getInstance().build("/app/WebViewActivity").withString("web_url", url);
            if (bridge) postcard.withString("flag", "liangMeiBridge");
            if (newTask) postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            postcard.navigation(context);
        } else if (url.startsWith(MINI_PROGRAM_PREFIX)) {
            launchMiniProgram(context, Uri.parse(url));
        } else {
            try {
                // URI_INTENT_SCHEME parses intent: addresses as well as plain custom schemes.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // Requiring BROWSABLE and clearing the component and selector means only
                // activities that accept browsable links can receive the intent, whatever the
                // address names.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                // A parse error and a missing app both end in the not-installed toast.
                Toast.makeText(context, "未安装该应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens the installed app by its link; without it the download link in the browser; else the web
     * link (in the app when inApp, else in the browser).
     */
    public static void openLink(Context context, String webUrl, String appSchema, String downUrl, int type,
                                String appName, boolean inApp) {
        // Mini-program links skip the installed-app check because launchMiniProgram goes through
        // the WeChat SDK rather than an intent.
        if (!TextUtils.isEmpty(appSchema) && (appSchema.startsWith(MINI_PROGRAM_PREFIX) || canOpenUri(context, Uri.parse(appSchema)))) {
            openUrl(context, appSchema, false, false);
        } else if (!TextUtils.isEmpty(downUrl)) {
            openInBrowser(context, downUrl);
        } else if (!TextUtils.isEmpty(webUrl)) {
            if (inApp) openUrl(context, webUrl, false, false);
            else openInBrowser(context, webUrl);
        } else if (!TextUtils.isEmpty(appSchema)) {
            // The toast appears only when an app link was given and nothing else could be opened;
            // with no address at all, nothing happens.
            Toast.makeText(context, "未安装" + (appName == null ? "该应用" : appName), Toast.LENGTH_SHORT).show();
        }
    }

    /** The mini program named by pageUrl (lmjump://weixin?...) in WeChat; without WeChat, webUrl in the app. */
    public static void openMiniProgram(Context context, String webUrl, String pageUrl, int id, String appName, boolean newTask) {
        // A launch that fails, including when WeChat is missing, falls through to the web address.
        if (!TextUtils.isEmpty(pageUrl) && launchMiniProgram(context, Uri.parse(pageUrl))) return;
        if (!TextUtils.isEmpty(webUrl)) {
            openUrl(context, webUrl, false, newTask);
        } else {
            // The toast shows whenever neither the mini program nor a web address could be opened.
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean launchMiniProgram(Context context, Uri uri) {
        // For a link with appId A, path P and ghId G, the request targets user name G at path P
        // and is registered under app id A.
        String appId = uri.getQueryParameter("appId");
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
        // False here, or from sendReq, tells openMiniProgram to try the web address instead.
        if (!api.isWXAppInstalled()) return false;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = uri.getQueryParameter("ghId");
        req.path = uri.getQueryParameter("path");
        // Always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }

    /** Opens the address in the system browser. */
    public static void openInBrowser(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A context that is not an Activity can start an activity only with a new task.
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // No app for the address, or an address that cannot be parsed, gives the no-browser
            // toast.
            Toast.makeText(context, "未找到浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    /** Whether an installed app can open the address. */
    public static boolean canOpenUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, as
        // startActivity requires for implicit intents.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
