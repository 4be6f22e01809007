/*
 * Page completion and errors each funnel into a hook. The two-argument onPageFinished calls the
 * one-argument one, and both error callbacks call showErrorPage, which calls onLoadError, which
 * calls onLoadFailed. A subclass that overrides an earlier step in that chain cuts off the later
 * steps unless it calls super.
 */
package web;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's WebViewClient base: http(s) links load in the WebView, other schemes go to the app that handles them,
 * and a main-frame load error reaches {@link #showErrorPage}, which subclasses override (or its
 * {@link #onLoadError}/{@link #onLoadFailed} steps).
 */
public class BaseWebViewClient extends WebViewClient {
    /** The page's domain, or the content it shows, as the screen passed it. */
    public String url;

    public BaseWebViewClient() {
    }

    public BaseWebViewClient(String url) {
        this.url = url;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http, https and null URLs itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK is added because the context is the WebView's own, which need not be an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {
            // no app handles this scheme
        }
        // true even when no app could take the link, so the WebView never tries to load a non-http
        // scheme itself.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        onPageFinished(view);
    }

    public void onPageFinished(WebView view) {
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failed subresources such as images or scripts are ignored; only the page itself leads to
        // the error page.
        if (request.isForMainFrame()) {
            showErrorPage(view);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        if (request.isForMainFrame()) {
            showErrorPage(view);
        }
    }

    public void showErrorPage(WebView view) {
        onLoadError(view);
    }

    public void onLoadError(WebView view) {
        onLoadFailed(view);
    }

    public void onLoadFailed(WebView view) {
    }
}
