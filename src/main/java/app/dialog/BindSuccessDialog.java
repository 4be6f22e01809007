/*
 * Confirms a successful account binding in a centered dialog whose message depends on the platform
 * string given to the constructor; tapping the confirm text closes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evriro.juzhenmeiti.R;

public class BindSuccessDialog extends Dialog implements View.OnClickListener {

    private final String platform;

    public BindSuccessDialog(@NonNull Context context, String platform) {
        super(context, R.style.MiddleDialog);
        this.platform = platform;

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind_success);
        TextView confirmBtn = findViewById(R.id.tv_confirm);
        TextView content = findViewById(R.id.tv_hint_content);

        // Only the exact value "ali" selects the first message. Any other value, null included,
        // shows the second, because equals is called on the literal rather than on the field.
        content.setText("ali".equals(platform) ? "您现在可以提现至支付宝啦！" : "您可以使用微信快速登录亮媒");

        confirmBtn.setOnClickListener(this);
    }
}
