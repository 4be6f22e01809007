/*
 * Binds BasePresenter to ContentDetailView as the shared base for the detail presenter.
 */
package app.detail;

public abstract class BaseContentDetailPresenter extends
        com.evriro.juzhenmeiti.base.BasePresenter<ContentDetailView> {
}
