package app.presenter.login;

import base.BasePresenter;

/**
 * Binds the base presenter to LoginView so subclasses get a typed view.
 */
public abstract class BaseLoginPresenter extends BasePresenter<LoginView> {

}
