/*
 * Binds the base presenter to FriendView, passing the context and view straight up to
 * BasePresenter.
 */
package friend.list;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseFriendPresenter extends BasePresenter<FriendView> {

    public BaseFriendPresenter(Context context, FriendView view) {
        super(context, view);
    }
}
