/*
 * Fixes BillView as the view type for bill presenters built on BasePresenter.
 */
package app.bill;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseBillPresenter extends BasePresenter<BillView> {
    public BaseBillPresenter() {
    }

    public BaseBillPresenter(Context context, BillView view) {
        super(context, view);
    }
}
