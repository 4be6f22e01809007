/*
 * Abstract base tying contribution presenters to a LowerContributionView, passing context and view
 * straight up to BasePresenter.
 */
package contribution;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseContributionPresenter extends BasePresenter<LowerContributionView> {
    public BaseContributionPresenter(Context context, LowerContributionView lowerContributionView) {
        super(context, lowerContributionView);
    }
}
