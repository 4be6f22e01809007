/*
 * Empty abstract base that binds login presenters to a UserInfoView, passing the context and view
 * on to the base presenter.
 */
package app.login;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class UserBasePresenter extends BasePresenter<UserInfoView> {
    public UserBasePresenter(Context context, UserInfoView view) {
        super(context, view);
    }
}
