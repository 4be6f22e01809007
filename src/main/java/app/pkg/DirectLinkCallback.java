package app.pkg;

import com.evriro.juzhenmeiti.databinding.DirectItemLayoutBinding;
import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.evriro.juzhenmeiti.ui.my.release.detail.direct_link.BaseDirectLinkActivity;

import app.lifecycle.ActionListener;
import app.lifecycle.LifecycleHelper;

/**
 * Adapter that defers picking a QR image for one input row until onGranted; the activity, bean and
 * binding are fixed at construction and passed unchanged.
 */
public final class DirectLinkCallback implements ActionListener {
    public final BaseDirectLinkActivity activity;
    public final InputBean bean;
    public final DirectItemLayoutBinding binding;

    public DirectLinkCallback(BaseDirectLinkActivity baseDirectLinkActivity, InputBean inputBean, DirectItemLayoutBinding directItemLayoutBinding) {
        this.activity = baseDirectLinkActivity;
        this.bean = inputBean;
        this.binding = directItemLayoutBinding;
    }

    @Override
    public void onDenied() {
        LifecycleHelper.onDenied(this);
    }

    @Override
    public void onConfirm() {
        LifecycleHelper.onConfirm(this);
    }

    @Override
    public final void onGranted() {
        // All work is delegated to the activity's static helper, so this callback holds no state
        // of its own beyond the three captured references.
        BaseDirectLinkActivity.pickQrImageForInput(this.activity, this.bean, this.binding);
    }
}
