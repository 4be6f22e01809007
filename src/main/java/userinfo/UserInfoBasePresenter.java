package userinfo;

import android.content.Context;

import compat.ParamChecks;

import base.BasePresenter;

public abstract class UserInfoBasePresenter extends BasePresenter<PersonalView> {
    /**
     * The null checks run after super, so BasePresenter receives the arguments before they are
     * checked.
     */
    public UserInfoBasePresenter(Context context, PersonalView view) {
        super(context, view);
        ParamChecks.checkNotNull(context, "context");
        ParamChecks.checkNotNull(view, "view");
    }
}
