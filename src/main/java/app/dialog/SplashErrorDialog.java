/*
 * Shows a blocking error notice that the user can close only by tapping the tv_know text. The tap
 * dismisses the dialog and then calls the optional confirm listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evriro.juzhenmeiti.R;

public class SplashErrorDialog extends Dialog implements View.OnClickListener {

    private OnConfirmListener listener;

    public SplashErrorDialog(@NonNull Context context) {
        super(context, R.style.SplashErrorDialog);
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_know) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_splash_error);
        // With back presses and outside touches both disabled, the tv_know tap is the only user
        // path out, so the listener sees every user-driven close.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        TextView knowBtn = this.findViewById(R.id.tv_know);
        knowBtn.setOnClickListener(this);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
