/*
 * The presenter in this package calls onDataLoaded with the server's list, showErrorText with its
 * errmsg, and onLoadFailed on a transport or parse failure.
 */
package s2;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.HomeMediaNotifyListData;

import java.util.ArrayList;

/**
 * View of MediaBusinessNotifyFragment (the name is reused): one page of a media's notices, the
 * server's error text, the empty state or a failed load.
 */
public interface RemoteUrlConfig extends BaseView {

    void onDataLoaded(ArrayList<HomeMediaNotifyListData> resultList);

    void showErrorText(String errorText);

    void showEmptyState();

    void onLoadFailed();
}
