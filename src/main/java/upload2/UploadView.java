/*
 * View contract for the upload screen: uploaded image data and a submit success signal.
 */
package upload2;

import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

public interface UploadView extends com.evriro.juzhenmeiti.base.BaseView {
    void onSubmitSuccess();

    void showUploadResult(UploadImgBean.UploadImgData uploadImgData);
}
