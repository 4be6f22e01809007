/*
 * Shows a changed agreement as HTML in a WebView inside a dialog that only its two buttons can
 * close. Agreeing stores the change timestamp from the update data in ParamsCache. Cancelling sets
 * the app-exit flag and finishes the host activity. Because it implements ActivityDialog, a queue
 * can show it through showIfActive and learn of its dismissal through setDismissListener.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.DialogAgreeChangeBinding;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;

import app.config.AppState;
import app.config.ParamsCache;

import com.evriro.juzhenmeiti.utils.DensityUtils;
import app.util2.WebViewUtils;

import web.BaseWebViewClient;
import web.ProgressWebChromeClient;

import app.dialogqueue.ActivityDialog;
import app.dialogqueue.DismissListener;

public class AgreeChangeDialog extends Dialog implements View.OnClickListener, ActivityDialog {

    private DialogAgreeChangeBinding binding;
    private Activity activity;
    private UpdateBean.UpdateData updateData;

    /**
     * The activity is kept for three uses: sizing the window, converting dp to pixels, and
     * finishing on cancel; updateData supplies the title, the HTML body and the timestamp.
     */
    public AgreeChangeDialog(@NonNull Activity activity, UpdateBean.UpdateData updateData) {
        super(activity, R.style.MiddleDialog);
        this.activity = activity;
        this.updateData = updateData;
    }

    @Override
    public String getTag() {
        // The tag is the simple class name, so every instance of this dialog reports the same tag.
        return AgreeChangeDialog.class.getSimpleName();
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        // Adapts the platform dismiss callback to the queue's DismissListener; a Dialog holds one
        // OnDismissListener, so this replaces any set before.
        setOnDismissListener(dialog -> dismissListener.onDismiss());
    }

    @Override
    public void showIfActive(Activity activity, FragmentManager manager) {
        // Showing a dialog on a finishing or destroyed activity's window fails, so the call
        // silently does nothing then.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tv_agree) {
            dismiss();
            // The change_ts of this update is saved under "agree_change_time" after the dialog has
            // been dismissed.
            ParamsCache.put("agree_change_time", updateData.getChange_ts());
        } else if (id == R.id.tv_cancel) {
            dismiss();
            // The flag is set before finish() so code reading AppState during teardown already
            // sees the exit request.
            AppState.getInstance().exitApp = true;
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAgreeChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With both off, back presses and outside touches are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // An empty or null title leaves the layout's default title text in place.
        if (!TextUtils.isEmpty(updateData.getChange_title())) {
            binding.tvHintTitle.setText(updateData.getChange_title());
        }
        // The WebView height is capped at 200 dp converted to pixels, so a long agreement scrolls
        // inside it.
        binding.webAgreement.setMaxHeight(DensityUtils.dp2px(activity, 200));
        WebViewUtils.initWebView(activity, binding.webAgreement, false);
        binding.webAgreement.setWebViewClient(
                new BaseWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Any link starting with "http" (which includes https) opens in
                        // WebViewActivity with the URL as "web_url"; returning true keeps this
                        // small WebView from navigating. Other schemes go to the base client.
                        if (url.startsWith("http")) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/WebViewActivity")
                                    .withString("web_url", url)
                                    .navigation();
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });
        binding.webAgreement.setWebChromeClient(new ProgressWebChromeClient());
        // The HTML body is passed through formatHtml and loaded as UTF-8 text with no base URL.
        binding.webAgreement.loadDataWithBaseURL(
                null,
                WebViewUtils.formatHtml(updateData.getChange()),
                "text/html",
                "utf-8",
                null);

        binding.tvCancel.setOnClickListener(this);
        binding.tvAgree.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The width is set after super.show(), once the window exists, to 70% of the screen width;
        // for example 1080 px gives 756 px.
        super.show();
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (dm.widthPixels * 0.7);
        getWindow().setAttributes(params);
    }
}
