/*
 * onUploadResult is called only for errcode 0; failures arrive as toasts instead.
 */
package notifycover;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

/**
 * View of the notice cover screen: the cropped cover was uploaded.
 */
public interface CoverView extends BaseView {
    void onUploadResult(UploadImgBean.UploadImgData data);
}
