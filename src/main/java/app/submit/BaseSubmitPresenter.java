package app.submit;

import app.base.BasePresenter;

/**
 * Binds the base presenter to SubmitView.
 */
public abstract class BaseSubmitPresenter extends BasePresenter<SubmitView> {
}
