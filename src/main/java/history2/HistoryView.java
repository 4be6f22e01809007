/*
 * Result callbacks for history loading: either the parsed bean or an error message.
 */
package history2;

import com.evriro.juzhenmeiti.network.bean.HistoryBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface HistoryView extends BaseView {
    void showHistory(HistoryBean historyBean);

    void showError(String message);
}
