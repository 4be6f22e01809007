/*
 * show checks and stamps the bean, then creates a GuideDialog and binds it. The dialog's loaded
 * event hands the dialog to the callback, or parks it in loaded when no callback is set yet, and
 * setOnDialogCallback delivers the parked dialog. Only the latest unclaimed dialog is kept, since
 * loaded is overwritten.
 */
package util;

import android.content.Context;

import app.dialog.GuideDialog;

import com.evriro.juzhenmeiti.network.bean.GuideDialogBean;

/**
 * Builds the guide dialog that a feed response carries in its tips and hands it to the caller's
 * callback once its image or page has loaded, so that an empty dialog is never queued. Expired
 * guides are dropped.
 */
public class GuideHelper {
    private final Context context;
    private OnDialogCallback callback;
    /** A dialog that loaded before the callback was set, handed to the callback when it is set. */
    private GuideDialog loaded;

    public interface OnDialogCallback {
        void onDialog(GuideDialog dialog);
    }

    public GuideHelper(Context context) {
        this.context = context;
    }

    public void setOnDialogCallback(OnDialogCallback callback) {
        this.callback = callback;
        if (callback != null && loaded != null) {
            callback.onDialog(loaded);
            // Cleared after delivery, so setting another callback later does not receive the same
            // dialog again.
            loaded = null;
        }
    }

    public void show(GuideDialogBean data, String classId) {
        if (data == null || data.getWeb_url() == null) {
            return;
        }
        // An expire_ts of null or 0 means no expiry. Otherwise it is compared with
        // System.currentTimeMillis, so it is in milliseconds, and a guide whose expiry equals now
        // is already dropped.
        if (data.getExpire_ts() != null && data.getExpire_ts() != 0 && data.getExpire_ts() <= System.currentTimeMillis()) {
            return;
        }
        // classId is stored on the bean before binding so the dialog gets it with the rest of the
        // data.
        data.setClsssId(classId);
        GuideDialog dialog = new GuideDialog(context);
        // The page may report loaded more than once; the dialog is handed over once. A picture in
        // the loader's memory reports loaded within bindBean, so the listener is set first.
        final boolean[] handed = {false};
        dialog.setOnLoadedListener(() -> {
            if (!handed[0]) {
                handed[0] = true;
                if (callback != null) callback.onDialog(dialog); else loaded = dialog;
            }
        });
        dialog.bindBean(data);
    }
}
