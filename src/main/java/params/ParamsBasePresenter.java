/*
 * Base presenter binding BasePresenter to ParamsView, only passing the context and view through.
 */
package params;

import android.content.Context;

public abstract class ParamsBasePresenter extends com.evriro.juzhenmeiti.base.BasePresenter<ParamsView> {
    public ParamsBasePresenter(Context context, ParamsView view) {
        super(context, view);
    }
}
