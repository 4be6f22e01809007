package media.release;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Release outcomes: both methods receive text to display, success included.
 */
public interface MediaReleaseView extends BaseView {
    void showReleaseSuccess(String msg);
    void showReleaseError(String msg);
}
