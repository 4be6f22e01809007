/*
 * Receives raw package list text or an error message, which may be null.
 */
package app.request;

import com.evriro.juzhenmeiti.base.BaseView;

public interface BusinessView extends BaseView {
    void showResult(String result);

    void showError(String errorMessage);
}
