/*
 * Abstract base tying register presenters to RegisterView via BasePresenter; the no-argument
 * constructor relies on BasePresenter's own no-argument constructor.
 */
package register;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseRegisterPresenter extends BasePresenter<RegisterView> {
    public BaseRegisterPresenter() {
    }

    public BaseRegisterPresenter(Context context, RegisterView registerView) {
        super(context, registerView);
    }
}
