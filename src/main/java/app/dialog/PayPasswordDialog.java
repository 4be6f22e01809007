/*
 * Collects a payment password in a GridPasswordView and shows the amount and the wallet currency
 * symbol. When every cell is filled, the password goes to the PayCallback. The dialog does not
 * close itself then, so the caller can use clearPassword and focusPassword to retry. The close
 * icon dismisses it, and the forgot-password link opens the set-password screen.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.widget.password_layout.GridPasswordView;

import app.config.WalletSettings;

public class PayPasswordDialog extends Dialog
        implements View.OnClickListener, GridPasswordView.PasswordChangeListener {

    private GridPasswordView passwordView;
    private ImageView closeView;
    private TextView moneyView;
    private TextView symbolView;
    private TextView forgetView;
    private final String transferTarget;
    private final String amount;
    private final String mode;
    private PayCallback listener;

    public interface PayCallback {
        void onPasswordComplete(String passwd);
    }

    /**
     * The shorter constructor passes an empty transfer target, which is only displayed in
     * "reflect" mode.
     */
    public PayPasswordDialog(@NonNull Context context, String amount, String mode) {
        this(context, "", amount, mode);
    }

    public PayPasswordDialog(
            @NonNull Context context, String payTo, String loadAmount, String mode) {
        super(context, R.style.input_pay_password);
        this.transferTarget = payTo;
        this.amount = loadAmount;
        this.mode = mode;
    }

    private void initViews() {
        passwordView = findViewById(R.id.gv_pay_password);
        closeView = findViewById(R.id.iv_close);
        TextView addressView = findViewById(R.id.tv_transfer_address);
        moneyView = findViewById(R.id.tv_pay_password_money);
        TextView toUserView = findViewById(R.id.tv_transfer_user_info);
        symbolView = findViewById(R.id.tv_symbol);
        forgetView = findViewById(R.id.tv_forget_password);
        // In "reflect" mode the target is shown; any other mode shows the fixed payment label, and
        // the address row is always hidden.
        toUserView.setText("reflect".equals(mode) ? transferTarget : "支付");
        addressView.setVisibility(View.GONE);
    }

    private void bindData() {
        moneyView.setText(amount);
        symbolView.setText(WalletSettings.getSymbolCn());
    }

    private void setListeners() {
        closeView.setOnClickListener(this);
        forgetView.setOnClickListener(this);
        passwordView.setOnPasswordChangedListener(this);
    }

    @Override
    public void onChanged(String s) {}

    @Override
    public void onComplete(String password) {
        // A listener must be set through setListener before the password is completed.
        listener.onPasswordComplete(password);
    }

    /**
     * This does nothing if onCreate has not yet found the password view.
     */
    public void clearPassword() {
        if (passwordView != null) {
            passwordView.clearPassword();
        }
    }

    /**
     * Unlike clearPassword, this needs onCreate to have run.
     */
    public void focusPassword() {
        passwordView.requestInputFocus();
    }

    public void setListener(PayCallback listener) {
        this.listener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_forget_password:
                // The set-password screen is opened with flag "dialog", and this dialog stays open
                // underneath it.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SetPayPasswordActivity").withString("flag", "dialog").navigation();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_password);
        // Views are looked up first because bindData and setListeners use the fields it fills.
        initViews();
        bindData();
        setListeners();
    }
}
