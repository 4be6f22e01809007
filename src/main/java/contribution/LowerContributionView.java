/*
 * Callbacks for the contribution presenter: a bare success signal, or the loaded contribution
 * data.
 */
package contribution;

import com.evriro.juzhenmeiti.network.bean.ContributionBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface LowerContributionView extends BaseView {
    void onCommonSuccess();

    void onContributionLoaded(ContributionBean contributionBean);
}
