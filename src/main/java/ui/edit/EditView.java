/*
 * Editing view contract that adds progress updates, refresh and reset to BaseView.
 */
package ui.edit;

import com.evriro.juzhenmeiti.base.BaseView;

public interface EditView extends BaseView {
    void setProgress(float progress);

    void refresh();

    void reset();
}
