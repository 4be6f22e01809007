/*
 * Abstract base that binds share presenters to a ShareView through BasePresenter; it requires a
 * context and a view.
 */
package app.share;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseSharePresenter extends BasePresenter<ShareView> {
    public BaseSharePresenter(Context context,ShareView view) {
        super(context,view);
    }
}
