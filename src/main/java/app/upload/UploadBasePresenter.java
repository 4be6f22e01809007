/*
 * Binds upload presenters to UploadView through the shared BasePresenter, passing context and view
 * unchanged.
 */
package app.upload;

import android.content.Context;

public abstract class UploadBasePresenter extends com.evriro.juzhenmeiti.base.BasePresenter<UploadView> {
    public UploadBasePresenter(Context context, UploadView view) {
        super(context, view);
    }
}
