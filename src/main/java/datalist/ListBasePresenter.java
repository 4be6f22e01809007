/*
 * Base presenter binding BasePresenter to HomeReleaseView, only passing the context and view
 * through.
 */
package datalist;

import android.content.Context;

public abstract class ListBasePresenter extends com.evriro.juzhenmeiti.base.BasePresenter<HomeReleaseView> {
    public ListBasePresenter(Context context, HomeReleaseView view) {
        super(context, view);
    }
}
