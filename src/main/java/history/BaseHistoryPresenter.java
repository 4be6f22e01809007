/*
 * Abstract presenter base that fixes HistoryView as the view type of BasePresenter.
 */
package history;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseHistoryPresenter extends BasePresenter<HistoryView> {

    public BaseHistoryPresenter(Context context, HistoryView view) {
        super(context, view);
    }
}
