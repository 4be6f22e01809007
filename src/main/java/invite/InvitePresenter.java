/*
 * Looks up an invited user by phone number and submits an invite by record id, both through the
 * ApiClient singleton. queryInvitedName parses the reply into an InvitedNameBean and shows the
 * user's data or a failure state. submitInvite dismisses loading, then parses a CommonBean and
 * calls onInviteSuccess when the code is 0. Callbacks act only while isViewDetached() reports
 * false.
 */
package invite;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.InvitedNameBean;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.api.ApiClient;

import app.callback.HttpCallback;

public final class InvitePresenter extends InvitePresenterBase {

    private final void parseCommonResult(String json) {
        CommonBean result = JsonUtils.fromJson(json, CommonBean.class);
        int errcode = result.component1();
        String errmsg = result.component2();
        if (errcode == 0) {
            view.onInviteSuccess();
        }
        // The server's message is shown as a toast on both success and failure; on success it
        // follows onInviteSuccess.
        view.showToast(errmsg);
    }

    private final void parseInvitedName(String json) {
        InvitedNameBean result = JsonUtils.fromJson(json, InvitedNameBean.class);
        int errcode = result.getErrcode();
        if (errcode == 0) {
            InvitedNameBean.UserData data = result.getData();
            view.showInvitedUser(data);
        } else {
            // Any non-zero code leads to showInviteFailure without showing the server's message.
            view.showInviteFailure();
        }

    }

    public final void queryInvitedName(String phone) {
        ApiClient.getInstance().getIvCode(phone, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        InvitePresenter.this.parseInvitedName(response);
                    } catch (Exception e) {
                        // A parse exception shows a fixed data-error toast instead of calling
                        // showInviteFailure.
                        view.showToast("数据异常");
                    }
                }

            }
        });
    }

    public final void submitInvite(String recordId) {
        ApiClient.getInstance().putFriend(recordId, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        // Loading is dismissed before parsing, so it is cleared even when the
                        // reply cannot be parsed.
                        view.dismissLoading();
                        InvitePresenter.this.parseCommonResult(response);
                    } catch (Exception e) {

                    }
                }

            }
        });
    }
}
