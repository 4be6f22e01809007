/*
 * Empty abstract base that binds link presenters to a PutLinkView.
 */
package app.putlink;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class PutLinkBasePresenter extends BasePresenter<PutLinkView> {

}
