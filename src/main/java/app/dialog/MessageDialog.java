/*
 * Shows a title with a message body and a dismiss button. A body starting with "http" is treated
 * as a page address and loaded in a WebView. Any other body is shown as text in a scroll view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.MaxHeightScrollView;

public class MessageDialog extends Dialog implements View.OnClickListener {
    /**
     * The title and content are fixed at construction and applied in onCreate.
     */
    private final String title;
    private final String content;

    public MessageDialog(@NonNull Context context, String title, String content) {
        super(context, R.style.MiddleDialog);
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_know) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_general);
        MaxHeightScrollView sc_content = findViewById(R.id.sc_content);
        TextView tvHintTitle = findViewById(R.id.tv_hint_title);
        TextView tvHintContent = findViewById(R.id.tv_hint_content);
        TextView tvKnow = findViewById(R.id.tv_know);
        WebView webView = findViewById(R.id.web_agreement);

        tvHintTitle.setText(title);
        // The "http" prefix also matches https addresses.
        if (content.startsWith("http")) {
            webView.setVisibility(View.VISIBLE);
            sc_content.setVisibility(View.GONE);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(content);
        } else {
            webView.setVisibility(View.GONE);
            // The text view is made visible explicitly, while the scroll view keeps its layout
            // visibility.
            tvHintContent.setVisibility(View.VISIBLE);
            tvHintContent.setText(content);
        }

        tvKnow.setOnClickListener(this);
    }
}
