/*
 * Abstract base that ties BasePresenter to HistoryView and passes context and view to its
 * constructor.
 */
package history2;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class HistoryPresenterBase extends BasePresenter<HistoryView> {
    public HistoryPresenterBase(Context context, HistoryView view) {
        super(context, view);
    }
}
