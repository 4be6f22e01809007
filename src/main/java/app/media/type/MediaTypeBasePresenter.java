/*
 * Abstract presenter base typed to MediaTypeView, with one constructor that passes the context and
 * view to BasePresenter and a no-argument one.
 */
package app.media.type;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class MediaTypeBasePresenter extends BasePresenter<MediaTypeView> {
    public MediaTypeBasePresenter(Context context, MediaTypeView view) {
        super(context, view);
    }

    public MediaTypeBasePresenter() {}
}
