package ui.background;

import mvp.BasePresenter;

/**
 * Presenter base bound to BackgroundView.
 */
public abstract class BaseBackgroundPresenter extends BasePresenter<BackgroundView> {

}
