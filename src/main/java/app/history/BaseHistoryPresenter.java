package app.history;

import android.content.Context;

/**
 * Binds the presenter base to HistoryView and passes context and view through to BasePresenter.
 */
public abstract class BaseHistoryPresenter extends
        com.evriro.juzhenmeiti.base.BasePresenter<HistoryView> {

    /**
     * @param view    The view can manipulated by presenter.
     */
   public BaseHistoryPresenter(Context context, HistoryView view) {
        super(context, view);
    }

}
