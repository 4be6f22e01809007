package app.presenter.submit;

import app.presenter.BaseView;

/**
 * onSaveSuccess is called only when errcode is 0.
 */
public interface SubmitView extends BaseView {
    void onSaveSuccess();
}
