/*
 * View contract for dictionary loading, with one failure and one success callback.
 */
package app.presenter.dict;

import com.evriro.juzhenmeiti.base.BaseView;

public interface DictView extends BaseView {
    void onLoadFailed();

    void onAllDataLoaded();
}
