/*
 * Fixes the presenter's view type to MediaDetailView and declares no constructors of its own.
 */
package media.detail;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseMediaDetailPresenter extends BasePresenter<MediaDetailView> {
}
