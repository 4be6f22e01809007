/*
 * Gets raw page answers; an exception thrown by onDataLoaded comes back as onLoadError.
 */
package mvp;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * View of BaseReleaseFragment: one page of my releases as the raw response, or a failed load.
 */
public interface ReleaseListView extends BaseView {

    void onDataLoaded(String data);

    void onLoadError();
}
