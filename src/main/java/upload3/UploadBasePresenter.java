/*
 * Abstract base that fixes BasePresenter's view type to TableEndPageView and forwards both
 * constructors unchanged.
 */
package upload3;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class UploadBasePresenter extends BasePresenter<TableEndPageView> {

    public UploadBasePresenter() {
        super();
    }

    public UploadBasePresenter(Context context, TableEndPageView view) {
        super(context, view);
    }
}
