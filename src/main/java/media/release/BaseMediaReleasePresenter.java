/*
 * Ties BasePresenter to MediaReleaseView, offering an empty constructor and one that forwards the
 * context and view to the superclass.
 */
package media.release;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseMediaReleasePresenter extends BasePresenter<MediaReleaseView> {

    public BaseMediaReleasePresenter() {

    }

    public BaseMediaReleasePresenter(Context context, MediaReleaseView view) {
        super(context, view);
    }
}
