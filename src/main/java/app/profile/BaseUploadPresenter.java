package app.profile;

import android.content.Context;

import be.h_2;

import app.base.BasePresenter;

/**
 * Binds the base presenter to UploadView, checking context and view for null.
 */
public abstract class BaseUploadPresenter extends BasePresenter<UploadView> {
    public BaseUploadPresenter(Context context, UploadView view) {
        super(context, view);
        h_2.e(context, "context");
        h_2.e(view, "view");
    }

}
