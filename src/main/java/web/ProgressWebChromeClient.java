/*
 * onProgressChanged copies the 0 to 100 progress onto the bar and hides it at 100. Without a bar,
 * the client only passes the progress on to WebChromeClient.
 */
package web;

import android.content.Context;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** A WebChromeClient that shows the page's load progress on a progress bar, hidden once the page is loaded. */
public class ProgressWebChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;

    public ProgressWebChromeClient() {
        this(null);
    }

    public ProgressWebChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public ProgressWebChromeClient(ProgressBar progressBar, Context context, WebView webView) {
        this(progressBar);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // Visibility is set on every report, so a new load that reports less than 100 shows
            // the hidden bar again.
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }
}
