/*
 * Abstract presenter base tied to a PkgDataView. The two-argument constructor hands the context
 * and view to BasePresenter, then rejects a null context or view.
 */
package app.pkg;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePkgPresenter extends BasePresenter<PkgDataView> {
    public BasePkgPresenter() {
    }

    public BasePkgPresenter(Context context, PkgDataView pkgDataView) {
        super(context, pkgDataView);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pkgDataView, "view");
    }
}
