/*
 * Shows a centered prompt asking the user to authenticate, titled with the constructor's title and
 * carrying a hint looked up from DictCache under the key "auth". The right button opens the
 * "/app/AuthenticationActivity" route through ARouter and then closes the dialog. The cancel
 * button only closes it.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.config.DictCache;
import com.evriro.juzhenmeiti.R;
import com.alibaba.android.arouter.launcher.ARouter;

public class AuthDialog extends Dialog implements View.OnClickListener {
    private Button cancelButton;
    private Button authButton;
    private final String title;

    public AuthDialog(@NonNull Context context, String title) {
        super(context, R.style.MiddleDialog);
        this.title = title;
    }

    /**
     * Must run after setContentView, since each findViewById here returns null before the layout
     * is set. It also assigns the two button fields that bindListeners reads.
     */
    private void initViews() {
        TextView tvTitle = findViewById(R.id.tv_auth_title);
        TextView content = findViewById(R.id.tv_auth_hint);
        cancelButton = findViewById(R.id.btn_cancel);
        authButton = findViewById(R.id.btn_right_auth);

        content.setText(DictCache.getTip("auth"));
        tvTitle.setText(title);
    }

    private void bindListeners() {
        cancelButton.setOnClickListener(this);
        authButton.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Any other view id falls through without acting or closing the dialog.
        switch (id) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_right_auth:
                ARouter.getInstance().build("/app/AuthenticationActivity").navigation();

                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_auth);
        // initViews must come before bindListeners; otherwise the listeners would be attached to
        // still-null button fields.
        initViews();
        bindListeners();
    }
}
