/*
 * Callback contract between AgentManagerPresenter and its screen: one list of agents on success,
 * or a message on any failure.
 */
package agentmanager;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.AgentManagerData;

import java.util.ArrayList;

/**
 * The agents of one media, a page at a time, or the reason a page did not load.
 */
public interface AgentManagerView extends BaseView {
    void showList(ArrayList<AgentManagerData> list);

    void onLoadFailed(String message);
}
