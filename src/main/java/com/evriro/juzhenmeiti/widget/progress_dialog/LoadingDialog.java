/*
 * Builds its content in code when the dialog is first created: a vertical, centred layout with 16
 * dp padding, an optional background resource, a spinner and, when a message was given, text
 * beneath it. The window background is made transparent so that only this layout shows. Tapping
 * outside does not close it.
 */
package com.evriro.juzhenmeiti.widget.progress_dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待框: a spinner with an optional message on a background, shown while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final String message;
    private final int backgroundRes;

    public LoadingDialog(Context context) {
        this(context, null, 0);
    }

    public LoadingDialog(Context context, String message, int backgroundRes) {
        super(context);
        this.message = message;
        this.backgroundRes = backgroundRes;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels, e.g. 48 px at density 3.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        // 0 means no background resource, which leaves the layout see-through on the transparent
        // window.
        if (backgroundRes != 0) {
            content.setBackgroundResource(backgroundRes);
        }
        content.addView(new ProgressBar(getContext()));
        if (message != null) {
            TextView text = new TextView(getContext());
            text.setText(message);
            // The text is always white, whatever background is set.
            text.setTextColor(Color.WHITE);
            content.addView(text);
        }
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
