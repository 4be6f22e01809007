/*
 * Abstract base that types BasePresenter to CommonView; both constructors only forward to the
 * superclass.
 */
package app.commonrequest;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseCommonPresenter extends BasePresenter<CommonView> {

	public BaseCommonPresenter() {
		super();
	}

	/**
	 * @param context 上下文对象
	 * @param view    视图类接口
	 */
	public BaseCommonPresenter(Context context, CommonView view) {
		super(context, view);
	}
}
