/*
 * Binds BasePresenter to AccountSecurityView and passes the context and view through to it.
 */
package app.bind;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseBindPresenter extends BasePresenter<AccountSecurityView> {
    public BaseBindPresenter(Context context, AccountSecurityView view) {
        super(context, view);
    }
}
