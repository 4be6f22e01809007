/*
 * Abstract base that ties login presenters to the LoginView contract through BasePresenter.
 */
package app.presenter.login;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseLoginPresenter extends BasePresenter<LoginView> {

}
