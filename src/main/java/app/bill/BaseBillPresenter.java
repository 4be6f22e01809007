package app.bill;

import android.content.Context;

import app.base.BasePresenter;

/**
 * Binds the bill presenter to its view type.
 */
public abstract class BaseBillPresenter extends BasePresenter<BillView> {
    public BaseBillPresenter() {
    }

    public BaseBillPresenter(Context context, BillView view) {
        super(context, view);
    }
}
