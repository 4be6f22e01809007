/*
 * Abstract base that binds BasePresenter to CustomRegisterView so subclasses get a typed view
 * field; both constructors simply defer to BasePresenter.
 */
package app.customregister;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * Fixes the view type to CustomRegisterView.
 */
public abstract class CustomRegisterBasePresenter extends BasePresenter<CustomRegisterView> {

	/**
	 * The no-argument constructor leaves context and view unset.
	 */
	public CustomRegisterBasePresenter() {
	}

	public CustomRegisterBasePresenter(Context context, CustomRegisterView view) {
		super(context, view);
	}
}
