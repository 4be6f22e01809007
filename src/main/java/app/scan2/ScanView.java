/*
 * View contract that receives either a parsed scan result with its extra, or an error text.
 */
package app.scan2;

import com.evriro.juzhenmeiti.network.bean.HomeScanBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface ScanView extends BaseView {

    void showScanResult(HomeScanBean.HomeScanData data, String extra);

    void showError(String msg);
}
