/*
 * Abstract presenter base that binds MediaView to BasePresenter; the constructor rejects a null
 * context or view after passing both to the superclass.
 */
package app.media;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseMediaPresenter extends BasePresenter<MediaView> {

    public BaseMediaPresenter(Context context, MediaView view) {
        super(context, view);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
