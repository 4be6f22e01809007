package ui.page;

import mvp.BasePresenter;

/**
 * Presenter base bound to PageView.
 */
public abstract class BasePagePresenter extends BasePresenter<PageView> {
}
