package app.upload;

import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import mvp.BaseView;

public interface UploadView extends BaseView {

    void onSuccess();

    void onUploadSuccess(UploadImgBean.UploadImgData data);
}
