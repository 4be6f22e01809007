package ui.edit;

import mvp.BaseView;

public interface EditView extends BaseView {
    /**
     * Pushes a progress value to the edit screen.
     */
    void setProgress(float progress);

    void refresh();

    void reset();
}
