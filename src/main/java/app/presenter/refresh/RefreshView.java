package app.presenter.refresh;

import app.presenter.BaseView;

/**
 * Adds nothing beyond BaseView.
 */
public interface RefreshView extends BaseView {
}
