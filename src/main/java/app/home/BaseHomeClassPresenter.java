/*
 * Fixes HomeClassView as the view type for category presenters built on BasePresenter.
 */
package app.home;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseHomeClassPresenter extends BasePresenter<HomeClassView> {
    public BaseHomeClassPresenter(Context context, HomeClassView view) {
        super(context, view);
    }
}
