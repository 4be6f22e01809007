/*
 * Abstract presenter base that binds BasePresenter to a PutLinkListView, adding nothing else.
 */
package app.putlink2;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class BasePutLinkListPresenter extends BasePresenter<PutLinkListView> {

}
