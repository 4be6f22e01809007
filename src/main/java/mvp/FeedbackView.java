/*
 * Upload results carry the caller's index so each answer can be matched to its photo. closePage
 * follows only a successful submit.
 */
package mvp;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

/**
 * The feedback screen: each photo upload reports back with the index it was started with; a sent
 * feedback closes the page.
 */
public interface FeedbackView extends BaseView {

    void closePage();

    void onUploadFailed(String message, int index);

    void onUploadSuccess(UploadImgBean.UploadImgData data, int index);
}
