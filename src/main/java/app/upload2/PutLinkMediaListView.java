/*
 * Receives the loaded put-link data or an error message from PutLinkMediaListPresenter.
 */
package app.upload2;

import com.evriro.juzhenmeiti.network.bean.PutLinkMediaListData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface PutLinkMediaListView extends BaseView {
    void onPutLinkDataLoaded(PutLinkMediaListData data);

    void showError(String errorMessage);
}
