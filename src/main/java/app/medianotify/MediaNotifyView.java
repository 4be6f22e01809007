/*
 * The presenter calls these methods after a create or upload succeeds and after an upload fails.
 * Create failures and loading go through BaseView, since the presenter also calls showMessage and
 * hideLoading.
 */
package app.medianotify;

import com.evriro.juzhenmeiti.network.bean.CreateMediaNotifyData;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * The localCode parameters carry back the value given to uploadImage, letting several uploads run
 * at once.
 */
public interface MediaNotifyView extends BaseView {

    void showCreateResult(CreateMediaNotifyData createMediaNotifyData);

    void showUploadResult(UploadImgBean.UploadImgData uploadImgData, int localCode);

    void showUploadError(String error, int localCode);

}
