/*
 * Callbacks that MyInvitePresenter makes when an invite-code lookup ends; error toasts go through
 * showToast from BaseView.
 */
package com.evriro.juzhenmeiti.ui.my.service.my_invite;

import com.evriro.juzhenmeiti.base.BaseView;
import com.evriro.juzhenmeiti.network.bean.InvitedNameBean;

/**
 * The screen showing the inviter this user is bound to: the inviter's name, or that no user has
 * the code.
 */
public interface MyInviteView extends BaseView {

    void showInvitedName(InvitedNameBean.UserData result);

    void showUserNotFound();
}
