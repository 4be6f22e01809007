/*
 * Abstract base that binds BasePresenter to UploadView and offers only a context-plus-view
 * constructor.
 */
package app.presenter.upload;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseUploadPresenter extends BasePresenter<UploadView> {

    public BaseUploadPresenter(Context context, UploadView view) {
        super(context, view);
    }
}
