/*
 * Abstract presenter base that ties BasePresenter to a SearchView and passes the context and view
 * up unchanged.
 */
package app.data;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseDataPresenter extends BasePresenter<SearchView> {

    public BaseDataPresenter(Context context, SearchView view) {
        super(context, view);
    }
}
