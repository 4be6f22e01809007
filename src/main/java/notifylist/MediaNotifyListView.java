/*
 * showNotifyList comes only for errcode 0; every failure calls onLoadError, preceded by a toast
 * only when the server sent an error.
 */
package notifylist;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.MediaNotifyListData;

import java.util.List;

/**
 * View of MediaNotifyListActivity: one page of the owner's notices of a media, each with its extra
 * state.
 */
public interface MediaNotifyListView extends BaseView {

    void showNotifyList(List<MediaNotifyListData> data);

    void onLoadError();
}
