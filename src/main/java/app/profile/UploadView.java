/*
 * Screen callbacks for the profile upload flow: success, cipher data, error text and uploaded
 * image data, alongside the loading and toast calls inherited from BaseView.
 */
package app.profile;

import com.evriro.juzhenmeiti.network.bean.BaseCipherData;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface UploadView extends BaseView {

    void onSuccess();

    void showCipher(BaseCipherData cipherData);

    void showError(String msg);

    void showUploadedImage(UploadImgBean.UploadImgData uploadData);
}
