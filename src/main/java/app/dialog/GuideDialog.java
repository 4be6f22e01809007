/*
 * Shows a full-screen guide popup described by a GuideDialogBean, either as a web page or as an
 * image with a close button placed according to the bean. It implements the ActivityDialog queue
 * contract: getTag names it, setDismissListener forwards each dismiss to the queue's listener, and
 * showIfActive shows it only while the activity is alive. bindBean must be called before showing,
 * because it sets the content view and looks up the views both modes use. An optional
 * OnLoadedListener is told when the image is ready or when the main page reaches full progress.
 * Opening the target dismisses the dialog and opens open_url with user parameters appended.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.GuideDialogBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.evriro.juzhenmeiti.utils.DensityUtils;
import app.util2.WebViewUtils;

import app.scan.ScanHandler;

import app.dialogqueue.ActivityDialog;
import app.dialogqueue.DismissListener;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 显示新手引导
 */
public class GuideDialog extends Dialog implements ActivityDialog {
    private WebView webView;

    private ImageView imageView, ivClose;

    private final Context context;
    /**
     * The default of 3 is overwritten by bindBean: -1 hides the close button, and 0–5 choose its
     * position around the image.
     */
    private int closeMode = 3;

    public GuideDialog(@NonNull Context context) {
        super(context, R.style.MiddleDialog);
        this.context = context;
    }

    @Override
    public String getTag() {
        return GuideDialog.class.getSimpleName();
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        // This replaces any dismiss listener set on the dialog earlier, and the queue is told on
        // every dismiss, whether it comes from close, open or a web link.
        this.setOnDismissListener(dialog -> notifyDismiss(dismissListener, dialog));
    }

    @Override
    public void showIfActive(Activity activity, FragmentManager fm) {
        // Showing a dialog on the window of a finishing or destroyed activity can throw, so the
        // show is skipped in those cases and when there is no activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;

        show();
    }

    public void bindBean(GuideDialogBean bean) {
        // The content view is set here rather than in onCreate, so the views exist as soon as the
        // bean is bound, even before show.
        setContentView(R.layout.dialog_web);
        imageView = findViewById(R.id.iv_dialog);
        webView = findViewById(R.id.web_dialog);
        ivClose = findViewById(R.id.iv_close);

        webView.setBackgroundColor(Color.TRANSPARENT);
        imageView.setBackgroundColor(Color.TRANSPARENT);

        int displayType = bean.getDisplay_fmt();
        closeMode = bean.getDisplay_close();

        // A display_fmt of 1 selects the web mode; any other value selects the image mode.
        if (displayType == 1) {
            showWebGuide(bean);
        } else {
            showImageGuide(bean);
        }
    }

    /**
     * 通过图片样式展示
     */
    private void showImageGuide(GuideDialogBean bean) {
        ivClose.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_close_word).setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        Glide.with(context)
                .load(bean.getWeb_url())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // onLoaded fires as soon as the drawable arrives. A GIF drawable has to be
                        // started explicitly or it stays on its first frame.
                        if (listener != null)
                            listener.onLoaded();
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.start();
                        }
                        imageView.setImageDrawable(resource);
                    }
                });

        imageView.setOnClickListener(v -> onImageClick(bean, v));
        // Close mode -1 hides both the close icon and its caption; every other mode gives the icon
        // a new 30dp square size.
        if (closeMode == -1) {
            ivClose.setVisibility(View.GONE);
            findViewById(R.id.iv_close_word).setVisibility(View.GONE);
        } else {
            int dp30 = DensityUtils.dpToPx(context, 30);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp30, dp30);
            // Modes 0–2 put the icon 30dp above the image at its start, centre or end; modes 3–5
            // put it 30dp below at its end, centre or start. Any other value keeps the size but
            // adds no position rule.
            switch (closeMode) {
                case 0:
                    params.bottomMargin = dp30;
                    params.addRule(RelativeLayout.ABOVE, R.id.iv_dialog);
                    params.addRule(RelativeLayout.ALIGN_START, R.id.iv_dialog);
                    break;
                case 1:
                    params.bottomMargin = dp30;
                    params.addRule(RelativeLayout.ABOVE, R.id.iv_dialog);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
                case 2:
                    params.bottomMargin = dp30;
                    params.addRule(RelativeLayout.ABOVE, R.id.iv_dialog);
                    params.addRule(RelativeLayout.ALIGN_END, R.id.iv_dialog);
                    break;
                case 3:
                    params.topMargin = dp30;
                    params.addRule(RelativeLayout.BELOW, R.id.iv_dialog);
                    params.addRule(RelativeLayout.ALIGN_END, R.id.iv_dialog);
                    break;
                case 4:
                    params.topMargin = dp30;
                    params.addRule(RelativeLayout.BELOW, R.id.iv_dialog);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
                case 5:
                    params.topMargin = dp30;
                    params.addRule(RelativeLayout.BELOW, R.id.iv_dialog);
                    params.addRule(RelativeLayout.ALIGN_START, R.id.iv_dialog);
                    break;
            }
            ivClose.setLayoutParams(params);
        }
        ivClose.setOnClickListener(v -> onCloseClick(v));
    }

    /**
     * Records whether the last navigation the WebView asked about was the bean's web_url. It
     * starts true so that the first load counts as the main page.
     */
    boolean pageIsMain = true;

    /**
     * 通过web展示
     */
    private void showWebGuide(GuideDialogBean bean) {
        ivClose.setVisibility(View.GONE);
        findViewById(R.id.iv_close_word).setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Updated on every intercepted navigation, so after the page moves elsewhere the
                // progress callback stops reporting onLoaded.
                pageIsMain = bean.getWeb_url().equals(url);
                if (url != null && url.startsWith("liangmei://webview")) {
                    Uri uri = Uri.parse(url);
                    // A liangmei link with no ac parameter makes getQueryParameter return null,
                    // which matches no action.
                    String action = uri.getQueryParameter("ac");
                    if (action != null)
                        action = action.trim();
                    if ("close".equals(action)) {
                        dismiss();
                    } else if ("open".equals(action)) {
                        openTarget(bean);
                    }
                    return true;
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // onLoaded is reported only when progress reaches 100 while the main page is
                // current.
                if (pageIsMain && newProgress == 100 && listener != null)
                    listener.onLoaded();
            }
        });

        // The WebView is configured before loadUrl so the settings apply to the first page.
        WebViewUtils.initWebView(context, webView, true);
        webView.loadUrl(bean.getWeb_url());
    }

    /**
     * 点击图片
     */
    private void onImageClick(GuideDialogBean bean, View v) {
        openTarget(bean);
    }

    /**
     * 点击关闭
     *
     * @param v {@link View}
     */
    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The dialog argument is unused; only the queue's listener is notified.
     */
    private static void notifyDismiss(DismissListener dismissListener, DialogInterface dialog) {
         dismissListener.onDismiss();

    }

    private void openTarget(GuideDialogBean bean) {
        // The dialog is dismissed first, which also notifies the queue; then open_url, with user
        // parameters appended, is opened through WebViewUtils.
        dismiss();
        String url = ScanHandler.appendUserParams(bean.getOpen_url());
        WebViewUtils.openUrl(context, url, false, false);
    }

     public interface OnLoadedListener {
        void onLoaded();
    }

    private OnLoadedListener listener;

    public void setOnLoadedListener(OnLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // After show, the window is stretched to full width and height so that the guide covers
        // the screen.
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }
}
