/*
 * Abstract base that types BasePresenter to VerCodeView; both constructors, with or without a
 * context and view, only forward to the superclass.
 */
package app.presenter.sms;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class VerCodeBasePresenter extends BasePresenter<VerCodeView> {

    public VerCodeBasePresenter() {
        super();
    }

    /**
     * @param context 上下文对象
     * @param view    视图类接口
     */
    public VerCodeBasePresenter(Context context, VerCodeView view) {
        super(context, view);
    }
}
