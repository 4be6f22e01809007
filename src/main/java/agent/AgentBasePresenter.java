/*
 * Abstract presenter base that binds BasePresenter to AgentView and forwards context and view.
 */
package agent;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class AgentBasePresenter extends BasePresenter<AgentView> {
    public AgentBasePresenter(Context content, AgentView view) {
        super(content, view);
    }
}
