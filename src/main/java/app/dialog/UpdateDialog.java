/*
 * Presents an app update prompt, filled from an UpdateBean.UpdateData, and reports the user's
 * choice through UpdateActionListener. An update type of 1 makes the prompt optional and
 * cancelable. Any other value forces the update: the skip button is hidden and cancelling is
 * blocked. As an ActivityDialog it can be driven by a dialog queue: getTag names it,
 * setDismissListener forwards its dismissal, and showIfActive shows it only while the host
 * activity is alive.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.evriro.juzhenmeiti.utils.DensityUtils;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;

import app.dialogqueue.ActivityDialog;
import app.dialogqueue.DismissListener;

public class UpdateDialog extends Dialog implements View.OnClickListener , ActivityDialog {
    private final Context context;
    private TextView contentView;
    private TextView upgradeButton;
    private TextView noUpdateButton;
    private TextView newVersionView;
    private UpdateBean.UpdateData updateData;
    private int updateType;
    /**
     * Must be set before either button is tapped, since onClick calls it directly.
     */
    private UpdateActionListener listener;

    public UpdateDialog(@NonNull Context context, UpdateBean.UpdateData updateData, int updateType) {
        super(context, R.style.MiddleDialog);
        this.context = context;
        this.updateData = updateData;
        this.updateType = updateType;
    }

    public void setListener(UpdateActionListener listener) {
        this.listener = listener;
    }

    public interface UpdateActionListener {
        void onUpgrade();

        void onCancel();
    }

    private void findViews() {
        contentView = findViewById(R.id.new_version_content);
        upgradeButton = findViewById(R.id.tv_upgrade_now);
        noUpdateButton = findViewById(R.id.tv_no_update);
        newVersionView = findViewById(R.id.tv_new_version);
    }

    @SuppressLint("SetTextI18n")
    private void fillData() {
        // With null data nothing is filled in, and the cancel settings keep the Dialog defaults.
        if (updateData != null) {
            contentView.setText(updateData.getDesc());
            // The version is shown with a "V" prefix, so "2.1.0" appears as "V2.1.0".
            newVersionView.setText("V" + updateData.getVer());
            if (updateType == 1) {
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            } else {
                // Forced update: no way to skip or dismiss the dialog
                noUpdateButton.setVisibility(View.GONE);
                // The cast requires the upgrade button's parent in dialog_update to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) upgradeButton.getLayoutParams();
                params.bottomMargin = DensityUtils.dp2px(context, 24);
                upgradeButton.setLayoutParams(params);

                setCanceledOnTouchOutside(false);
                setCancelable(false);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_no_update:
                dismiss();
                listener.onCancel();
                break;
            case R.id.tv_upgrade_now:
                // Upgrading does not dismiss, so a forced-update prompt stays on screen after
                // onUpgrade. Only the skip path closes the dialog before calling onCancel.
                listener.onUpgrade();
                break;
        }
    }

    private void bindClicks() {
        upgradeButton.setOnClickListener(this);
        noUpdateButton.setOnClickListener(this);
    }

    /**
     * Forwards every dismissal, whether from the skip button or a cancel, to the queue's listener
     * without passing the dialog along.
     */
    private static void notifyDismiss(DismissListener dismissListener, DialogInterface d) {
        dismissListener.onDismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_update);

        findViews();
        fillData();
        bindClicks();
    }

    @Override
    public String getTag() {
        return UpdateDialog.class.getSimpleName();
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        // A Dialog holds one dismiss listener, so this replaces any set earlier on this dialog.
        setOnDismissListener(dialog -> {
            notifyDismiss(dismissListener, dialog);
        });
    }

    @Override
    public void showIfActive(Activity activity, FragmentManager manager) {
        // Showing is skipped when the activity is null, finishing or destroyed. In that case no
        // dismissal follows, so the queue's dismiss listener is never called.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            show();
        }
    }
}
