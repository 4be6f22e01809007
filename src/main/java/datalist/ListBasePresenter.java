package datalist;

import android.content.Context;

/**
 * Fixes the view type to HomeReleaseView, so mView offers showList and showError.
 */
public abstract class ListBasePresenter extends mvp.BasePresenter<HomeReleaseView> {
    public ListBasePresenter(Context context, HomeReleaseView view) {
        super(context, view);
    }
}
