/*
 * Binds BasePresenter to MainView, so subclasses can call MainView methods on view.
 */
package app.startup;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class StartupPresenterBase extends BasePresenter<MainView> {
}
