package ui.edit;

import mvp.BasePresenter;

/**
 * Presenter base bound to EditView.
 */
public abstract class BaseEditPresenter extends BasePresenter<EditView> {
}
