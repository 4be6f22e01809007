/*
 * Marker view type for refresh presenters; it adds nothing to BaseView.
 */
package app.presenter.refresh;

import com.evriro.juzhenmeiti.base.BaseView;

public interface RefreshView extends BaseView {
}
