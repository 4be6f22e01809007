/*
 * Abstract BasePresenter bound to InviteView, with no members of its own.
 */
package invite;

import com.evriro.juzhenmeiti.base.BasePresenter;

public abstract class InvitePresenterBase extends BasePresenter<InviteView> {

}
