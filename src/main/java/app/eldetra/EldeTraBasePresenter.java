package app.eldetra;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * Fixes the view type to EldeTraView.
 */
public abstract class EldeTraBasePresenter extends BasePresenter<EldeTraView> {

	/**
	 * The no-argument constructor leaves context and view unset.
	 */
	public EldeTraBasePresenter() {
	}

	public EldeTraBasePresenter(Context context, EldeTraView view) {
		super(context, view);
	}
}
