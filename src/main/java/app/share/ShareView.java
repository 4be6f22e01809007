/*
 * View contract for sharing that adds only a success callback to BaseView.
 */
package app.share;

import com.evriro.juzhenmeiti.base.BaseView;

public interface ShareView extends BaseView {
    void showShareSuccess();
}
