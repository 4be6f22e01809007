package upload4;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * 上传MvpView
 */
public interface UploadView extends BaseView {

    /**
     * Called only when the upload reply parses with errcode 0.
     */
    void showUploadSuccess();

    /** The server's errmsg or the failure text; shown as a toast. */
    default void showError(String msg) {
        showToast(msg);
    }

}
