/*
 * View callbacks for the contribution request: a successful bean or an error text.
 */
package app.presenter.contribution;

import com.evriro.juzhenmeiti.network.bean.ContributionBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface ContributionView extends BaseView {
    void showContribution(ContributionBean contributionBean);
    void showError(String error);
}
