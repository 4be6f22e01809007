/*
 * Binds BasePresenter to BackgroundClassView and passes the context and view straight to the base
 * constructor.
 */
package ui.background;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseBackgroundClassPresenter extends BasePresenter<BackgroundClassView> {
    public BaseBackgroundClassPresenter(Context context, BackgroundClassView view) {
        super(context, view);
    }
}
