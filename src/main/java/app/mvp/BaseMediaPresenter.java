/*
 * Fixes BasePresenter's view type to MediaDetailView so that media presenters share one view
 * contract.
 */
package app.mvp;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseMediaPresenter extends BasePresenter<MediaDetailView> {
    public BaseMediaPresenter(Context context, MediaDetailView view) {
        super(context, view);
    }
}
