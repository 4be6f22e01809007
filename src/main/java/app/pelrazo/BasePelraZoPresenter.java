package app.pelrazo;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * Binds the presenter base to PelraZoView so subclasses get a typed view.
 */
public abstract class BasePelraZoPresenter extends BasePresenter<PelraZoView> {

	public BasePelraZoPresenter() {
		super();
	}

	/**
	 * @param context 上下文对象
	 * @param view    视图类接口
	 */
	public BasePelraZoPresenter(Context context, PelraZoView view) {
		super(context, view);
	}
}
