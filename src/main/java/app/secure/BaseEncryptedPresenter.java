/*
 * Fixes EncryptedDataView as the view type for the personal data presenter on BasePresenter.
 */
package app.secure;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseEncryptedPresenter extends BasePresenter<EncryptedDataView> {
    public BaseEncryptedPresenter(Context context, EncryptedDataView view) {
        super(context, view);
    }
}
