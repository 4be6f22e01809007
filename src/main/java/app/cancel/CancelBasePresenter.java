/*
 * Fixes the shared presenter base to CancelView for the account-cancellation screen; both
 * constructors only forward to the base.
 */
package app.cancel;

import android.content.Context;

public abstract class CancelBasePresenter extends com.evriro.juzhenmeiti.base.BasePresenter<CancelView> {
    public CancelBasePresenter() {
    }

    public CancelBasePresenter(Context context, CancelView view) {
        super(context, view);
    }

}
