/*
 * Callbacks for verification code results: the parsed data on success, or an error message.
 */
package app.presenter.sms;

import com.evriro.juzhenmeiti.network.bean.VerCodeData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface VerCodeView extends BaseView {

    void showVerCodeData(VerCodeData data);
    void showError(String error);
}
