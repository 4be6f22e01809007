package app.putlink2;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.PutLinkListData;

import java.util.ArrayList;

/**
 * Link list screen contract: data arrives either as a list or as an error text.
 */
public interface PutLinkListView extends BaseView {

    void showError(String msg);

    void showLinkList(ArrayList<PutLinkListData> list);

    /**
     * A request failed; the screen steps its paging back.
     */
    void onRequestFinished(String action);
}
