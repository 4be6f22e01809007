/*
 * Only showList, showError and onLoadError are driven by NotifyPresenter; a server error passes
 * its message to showError before onLoadError.
 */
package notifylist;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListData;

import java.util.ArrayList;

/**
 * View of NotifyListActivity: one page of the notices a media has published.
 */
public interface NotifyView extends BaseView {

    void showList(ArrayList<HomeMediaNotifyListData> list);

    void showError(String message);

    void showNoNetwork();

    void onLoadError();
}
