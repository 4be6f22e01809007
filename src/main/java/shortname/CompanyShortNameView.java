/*
 * Receives only the data part of a successful upload; failures arrive as toasts through the
 * BaseView methods.
 */
package shortname;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

/**
 * View of the company short-name screen: a trademark image was uploaded.
 */
public interface CompanyShortNameView extends BaseView {
    void onUploadImgSuccess(UploadImgBean.UploadImgData uploadImgData);
}
