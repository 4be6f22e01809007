/*
 * Callbacks driven by HistoryPresenter: showHistory after a successful fetch, onDeleteSuccess
 * after a successful delete or clear, showNetworkError when fetching fails.
 */
package history;

import com.alibaba.fastjson.JSONArray;
import com.evriro.juzhenmeiti.network.bean.HistoryBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface HistoryView extends BaseView {

    /**
     * 加载历史记录
     * @param data
     */
    void showHistory(HistoryBean data);

    void onDeleteSuccess(JSONArray deleteArray);

    void showNetworkError();
}
