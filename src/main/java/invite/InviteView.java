/*
 * View callbacks for the invite flow: show the found user, a lookup failure, or a successful
 * submission.
 */
package invite;

import com.evriro.juzhenmeiti.network.bean.InvitedNameBean;

import com.evriro.juzhenmeiti.base.BaseView;

public interface InviteView extends BaseView {
    void showInvitedUser(InvitedNameBean.UserData data);

    void showInviteFailure();

    void onInviteSuccess();
}
