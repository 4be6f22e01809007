/*
 * Abstract base that ties presenters to a SubmitView, passing the context and the view to
 * BasePresenter.
 */
package app.presenter.submit;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseSubmitPresenter extends BasePresenter<SubmitView> {
    public BaseSubmitPresenter(Context context, SubmitView submitView) {
        super(context, submitView);
    }
}
