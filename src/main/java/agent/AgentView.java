/*
 * Callbacks that AgentPresenter drives: follow-count data, statistics data, and the name of an
 * action the server accepted.
 */
package agent;

import com.evriro.juzhenmeiti.network.bean.AgentFollowNumData;
import com.evriro.juzhenmeiti.network.bean.AgentStatisticsData;

import com.evriro.juzhenmeiti.base.BaseView;

public interface AgentView extends BaseView {
    void showAgentFollowNum(AgentFollowNumData data);

    void showActionResult(String action);

    void showAgentStatistics(AgentStatisticsData data);
}
