/*
 * Submit screen callback that receives the parameters which were sent successfully.
 */
package app.submit;

import com.evriro.juzhenmeiti.base.BaseView;

public interface SubmitView extends BaseView {

    void showSuccess(String submitParams);
}
