/*
 * Abstract base that binds BasePresenter to CommonView, with a no-argument constructor and a
 * context-plus-view constructor.
 */
package app.presenter.common;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseCommonPresenter extends BasePresenter<CommonView> {

    public BaseCommonPresenter() { }

    public BaseCommonPresenter(Context context, CommonView view) {
        super(context, view);
    }
}
