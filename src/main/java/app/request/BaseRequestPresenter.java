/*
 * Fixes BasePresenter's view type to BusinessView and forwards context and view.
 */
package app.request;

import android.content.Context;

public abstract class BaseRequestPresenter extends com.evriro.juzhenmeiti.base.BasePresenter<BusinessView> {
    public BaseRequestPresenter(Context context, BusinessView view) {
        super(context, view);
    }
}
