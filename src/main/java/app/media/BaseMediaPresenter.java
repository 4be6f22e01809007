package app.media;

import android.content.Context;

import be.h_2;

import app.base.BasePresenter;

/**
 * Binds the base presenter to MediaView with non-null context and view.
 */
public abstract class BaseMediaPresenter extends BasePresenter<MediaView> {

    public BaseMediaPresenter(Context context, MediaView view) {
        super(context, view);
        h_2.e(context, "context");
        h_2.e(view, "view");
    }
}
