package app.history;

import com.alibaba.fastjson.JSONArray;
import com.evriro.juzhenmeiti.network.bean.HistoryBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface HistoryView extends BaseView {

    /**
     * Show the user's browse history.
     */
    void showHistory(HistoryBean historyResult);

    /**
     * Called on the paging failure path in place of dismissLoading.
     */
    void showNetworkError();

    /**
     * Receives the ids confirmed by the server after a successful delete.
     */
    void onDeleteSuccess(JSONArray deletedIds);
}
