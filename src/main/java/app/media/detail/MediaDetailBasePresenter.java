/*
 * Abstract presenter base typed to MediaDetailView. One constructor passes the context and view to
 * BasePresenter, and the other uses its no-argument constructor.
 */
package app.media.detail;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class MediaDetailBasePresenter extends BasePresenter<MediaDetailView> {
    public MediaDetailBasePresenter(Context context, MediaDetailView view) {
        super(context, view);
    }

    public MediaDetailBasePresenter() {
    }
}
