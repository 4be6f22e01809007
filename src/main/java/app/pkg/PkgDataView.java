/*
 * Callbacks that PkgDataPresenter drives: the config list, the failure state, and uploaded image
 * data together with the originating InputBean and ImageView.
 */
package app.pkg;

import android.widget.ImageView;

import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.evriro.juzhenmeiti.network.bean.PkgBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.base.BaseView;

import java.util.List;

public interface PkgDataView extends BaseView {
    void showPkgData(List<? extends PkgBean.PkgData> list);

    void showError();

    void showUploadedImage(UploadImgBean.UploadImgData uploadImgData, InputBean inputBean, ImageView imageView);
}
