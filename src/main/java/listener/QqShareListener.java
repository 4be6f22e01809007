/*
 * Share result callback for the QQ SDK that accepts every outcome.
 */
package listener;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Result listener handed to the QQ SDK for shares: the outcome of a share needs no further action
 * in the app.
 */
public class QqShareListener implements IUiListener {
    /**
     * Completion, error and cancel all do nothing.
     */
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
