/*
 * Results UploadPresenter reports: onSuccess after a profile update, onUploadSuccess with uploaded
 * image data.
 */
package app.upload;

import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface UploadView extends BaseView {

    void onSuccess();

    void onUploadSuccess(UploadImgBean.UploadImgData data);
}
