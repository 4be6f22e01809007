/*
 * View contract for per-index upload results: the server's upload data on success, or an error
 * text on failure.
 */
package upload3;

import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface TableEndPageView extends BaseView {

    void onUploadSuccess(UploadImgBean.UploadImgData uploadImgData,int index);

    void onUploadFailed(String error,int index);

}
