/*
 * Wraps a DownLoadProgressView in a dialog that the activity dialog queue can show and observe for
 * dismissal. Callers push progress values through setProgress, and each value redraws the view.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.DownLoadProgressView;

import app.dialogqueue.ActivityDialog;
import app.dialogqueue.DismissListener;

public class DownloadProgressDialog extends Dialog implements ActivityDialog {
    private DownLoadProgressView progressView;

    public DownloadProgressDialog(Context context) {
        super(context, R.style.AnswerDialog);
        // Outside touches do not close it, but cancelable is not turned off here, so the back key
        // still can.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public String getTag() {
        return DownloadProgressDialog.class.getSimpleName();
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        setOnDismissListener(dialog -> dismissListener.onDismiss());
    }

    @Override
    public void showIfActive(Activity activity, FragmentManager manager) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show();
    }

    /**
     * progressView is assigned only in onCreate, so this needs the dialog to have been shown
     * first; postInvalidate lets the update come from a non-UI thread.
     */
    public void setProgress(int progress) {
        progressView.setProgressValue(progress);
        progressView.postInvalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.down_load_progress_dialog);
        progressView = findViewById(R.id.down_load_progress_view);
    }
}
