/*
 * Adds no behaviour of its own: both constructors pass straight to BasePresenter, whose view field
 * then holds a MediaNotifyView.
 */
package app.medianotify;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * Binds the presenter base to MediaNotifyView so subclasses get a typed view.
 */
public abstract class BaseMediaNotifyPresenter extends BasePresenter<MediaNotifyView> {

	public BaseMediaNotifyPresenter() {
		super();
	}

	/**
	 * @param context 上下文对象
	 * @param view    视图类接口
	 */
	public BaseMediaNotifyPresenter(Context context, MediaNotifyView view) {
		super(context, view);
	}
}
