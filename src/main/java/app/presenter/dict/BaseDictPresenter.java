/*
 * Abstract base that ties presenters to a DictView through BasePresenter.
 */
package app.presenter.dict;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseDictPresenter extends BasePresenter<DictView> {
    public BaseDictPresenter(Context mContext, DictView dictView) {
        super(mContext, dictView);
    }
}
