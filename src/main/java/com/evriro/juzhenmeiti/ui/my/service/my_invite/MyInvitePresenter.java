/*
 * Asks the server who owns an invite code and routes the answer to MyInviteView. The view receives
 * the user data when the reply has errcode 0 and a data block, a not-found state otherwise, and a
 * toast on a network or parse failure. Both callbacks first check isViewDetached, so a screen
 * closed before the reply arrives is never touched.
 */
package com.evriro.juzhenmeiti.ui.my.service.my_invite;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.InvitedNameBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Looks up the user an invite code belongs to.
 */
public class MyInvitePresenter extends BasePresenter<MyInviteView> {

    public MyInvitePresenter(Context context, MyInviteView view) {
        super(context, view);
    }

    public void queryInvitedName(String inviteCode) {
        ApiClient.getInstance().getIvCode(inviteCode, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // A null exception or a missing message shows the text "null", because null +
                    // "" concatenates to that.
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    InvitedNameBean result = JsonUtils.fromJson(response, InvitedNameBean.class);
                    // A nonzero errcode and a missing data block are both shown as no such user.
                    if (result.getErrcode() == 0 && result.getData() != null) {
                        view.showInvitedName(result.getData());
                    } else {
                        view.showUserNotFound();
                    }
                } catch (Exception e) {
                    // Reached when the reply is malformed JSON, or when parsing empty text yields
                    // null and the errcode read throws.
                    view.showToast("数据异常");
                }
            }
        });
    }
}
