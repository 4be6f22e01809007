/*
 * Binds the shared base presenter to UploadView so subclasses get a typed view.
 */
package upload;

import android.content.Context;

public abstract class BasePresenter extends com.evriro.juzhenmeiti.base.BasePresenter<UploadView> {

    public BasePresenter(Context context, UploadView view) {
        super(context, view);
    }
}
