/*
 * Abstract base that ties BasePresenter to ContributionView and offers only a context-plus-view
 * constructor.
 */
package app.presenter.contribution;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseContributionPresenter extends BasePresenter<ContributionView> {

    public BaseContributionPresenter(Context context, ContributionView view) {
        super(context, view);
    }


}
