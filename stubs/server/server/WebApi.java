// Part of the stand-in for the app's backend server (not to be had): a small working HTTP server on 127.0.0.1
// with in-memory state, serving the endpoints the app calls. See ServerCore.
package server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The web pages the params point at ({base}page/faq, page/agreement, ...): each a small HTML page, built from
 * the title and text kept here, whose script talks to the app the way its pages do, through the
 * window.LMJSBridge (postMessage, registerHandler) the WebView screens add: it registers what the app's QQ
 * share entry sends, and its button closes the page.
 */
public class WebApi {
    /** page name -> {title, text} */
    final Map<String, String[]> pages = new ConcurrentHashMap<>();

    public WebApi(ServerCore core) {
        for (String p : StartApi.PAGES) {
            pages.put(p, new String[] {p, ""});
        }
        core.route("GET", "/page/([^/]+)", ServerCore.Access.OPEN, this::page);
    }

    private ServerCore.Resp page(ServerCore.Req req) {
        String[] page = pages.get(req.group(1));
        if (page == null) {
            return ServerCore.Resp.json(404, ServerCore.error(404, "no page " + req.group(1)));
        }
        String title = escape(page[0]);
        String text = escape(page[1]);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h1>" + title + "</h1><p>" + text + "</p>"
                // what the app's QQ share entry sends
                + "<script>LMJSBridge.registerHandler('menu:share:qq', JSON.stringify({title: document.title,"
                + " desc: document.querySelector('p').textContent, link: location.href, img_url: ''}), 'share')</script>"
                + "<button onclick=\"LMJSBridge.postMessage('closeWindow', '{}', 'close')\">关闭</button>"
                + "</body></html>";
        ServerCore.Resp resp = new ServerCore.Resp();
        resp.contentType = "text/html; charset=utf-8";
        resp.body = html.getBytes(StandardCharsets.UTF_8);
        return resp;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
