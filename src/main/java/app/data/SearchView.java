package app.data;

import app.base.BaseView;

/**
 * Search screen contract. showData receives the raw response string.
 */
public interface SearchView extends BaseView {

    void showError(String msg);

    void showData(String result);
}
