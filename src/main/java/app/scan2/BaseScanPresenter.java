/*
 * Abstract base that binds scan presenters to a ScanView through BasePresenter, with a no-argument
 * and a context-plus-view constructor.
 */
package app.scan2;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseScanPresenter extends BasePresenter<ScanView> {

    public BaseScanPresenter() {
    }

    public BaseScanPresenter(Context context, ScanView view) {
        super(context, view);
    }
}
