package app.tableset;

import app.base.BasePresenter;

/**
 * Binds BasePresenter to TableSettingView so subclasses get a typed view.
 */
public abstract class BaseTableSetPresenter extends BasePresenter<TableSettingView> {

}
