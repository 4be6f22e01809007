/*
 * Base presenter binding BasePresenter to UploadView, only passing the context and view through.
 */
package upload2;

import android.content.Context;

public abstract class UploadBasePresenter extends com.evriro.juzhenmeiti.base.BasePresenter<UploadView> {
    public UploadBasePresenter(Context context, UploadView view) {
        super(context, view);
    }
}
