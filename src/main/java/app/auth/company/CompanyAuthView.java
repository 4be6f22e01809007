package app.auth.company;

import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Callbacks for company authentication results, beyond the common BaseView ones.
 */
public interface CompanyAuthView extends BaseView {
  void showSuccess();

  void showUploadData(UploadImgBean.UploadImgData data);
}
