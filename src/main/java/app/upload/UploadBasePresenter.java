package app.upload;

import android.content.Context;

public abstract class UploadBasePresenter extends mvp.BasePresenter<UploadView> {
    public UploadBasePresenter(Context context, UploadView view) {
        super(context, view);
    }
}
