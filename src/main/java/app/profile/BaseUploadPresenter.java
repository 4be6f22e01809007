/*
 * Abstract presenter base that binds UploadView to BasePresenter; the constructor rejects a null
 * context or view after passing both to the superclass.
 */
package app.profile;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseUploadPresenter extends BasePresenter<UploadView> {
    public BaseUploadPresenter(Context context, UploadView view) {
        super(context, view);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
    }

}
