/*
 * Callbacks CommonPresenter uses to report sent codes, passed checks, errors and raw response
 * data.
 */
package app.commonrequest;

import com.evriro.juzhenmeiti.base.BaseView;

public interface CommonView extends BaseView {

    void onCodeSent(String codeFrom);

    void onCheckPassed(String checkFrom);

    void showError2(String error);

    void showData(String response);
}
