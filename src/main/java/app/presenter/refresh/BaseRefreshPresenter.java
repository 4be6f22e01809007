/*
 * Abstract base that ties presenters to a RefreshView, passing the context and the view to
 * BasePresenter.
 */
package app.presenter.refresh;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseRefreshPresenter extends BasePresenter<RefreshView> {
    public BaseRefreshPresenter(Context context, RefreshView refreshView) {
        super(context, refreshView);
    }
}
