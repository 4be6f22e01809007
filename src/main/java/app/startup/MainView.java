/*
 * View contract the startup presenter drives, receiving splash data and update data once a request
 * succeeds.
 */
package app.startup;

import com.evriro.juzhenmeiti.network.bean.SplashBean;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface MainView extends BaseView {
    void showSplash(SplashBean.SplashData splashData);

    void showUpdate(UpdateBean.UpdateData updateData);
}
