/*
 * Abstract base that binds BasePresenter to PersonalView. Its constructor forwards context and
 * view, then rejects a null for either with Intrinsics.checkNotNull after the superclass
 * constructor has run.
 */
package userinfo;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class UserInfoBasePresenter extends BasePresenter<PersonalView> {
    public UserInfoBasePresenter(Context context, PersonalView view) {
        super(context, view);
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(view, "view");
    }
}
