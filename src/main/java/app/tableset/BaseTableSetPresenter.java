/*
 * Abstract presenter base binding BasePresenter to a TableSettingView, adding nothing else.
 */
package app.tableset;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BaseTableSetPresenter extends BasePresenter<TableSettingView> {

}
