/*
 * Abstract presenter base that types BasePresenter to the SubmitView.
 */
package app.submit;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseSubmitPresenter extends BasePresenter<SubmitView> {
}
