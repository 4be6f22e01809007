/*
 * Abstract base binding BasePresenter to UploadView; its constructor hands the context and view on
 * to the parent unchanged.
 */
package upload4;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * 上传Presenter基类，该抽象类的父类已经有入口presenter context和mvp view
 */
public abstract class UploadBasePresenter extends BasePresenter<UploadView> {

    public UploadBasePresenter(Context context, UploadView view) {

        super(context, view);

    }

}
