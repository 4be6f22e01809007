/*
 * Runs a two-step login. First, login posts the given parameters to update the user info. Only
 * when that reply carries error code 0 does it fetch the user record, cache it and tell the view
 * the login succeeded. Every callback returns early once the view is destroyed, and both steps
 * show network errors as the exception message. The loading indicator stays up between the two
 * requests and is hidden by whichever step ends the flow.
 */
package app.login;

import android.content.Context;

import app.api.ApiClient;
import app.scan.ScanHandler;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;

import okhttp3.Call;

import app.callback.HttpCallback;

public final class UserInfoPresenter extends UserBasePresenter {
    public UserInfoPresenter(Context context, UserInfoView view) {
        super(context, view);
    }

    private void fetchUserInfo() {
        ApiClient.getInstance().getUser(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDestroyed()) {
                    return;
                }
                view.hideLoading();
                view.showMessage((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDestroyed()) {
                    return;
                }
                try {
                    view.hideLoading();
                    // Any exception while parsing, such as from a malformed reply, is swallowed,
                    // so the view gets no message after the indicator is hidden.
                    parseUserInfo(response);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void parseUserInfo(String response) {
        SimpleUserInfoBean bean = JsonUtils.fromJson(response, SimpleUserInfoBean.class);
        int commitCode = bean.getErrcode();
        String commitErrorMsg = bean.getErrmsg();
        SimpleUserInfoData simpleUserInfoData = bean.getData();
        // Success needs errcode 0 and a non-null data block; with code 0 but no data, the view
        // receives no callback or message at all.
        if (commitCode == 0) {
            if (simpleUserInfoData != null) {
                // The raw response string is cached together with the parsed data before the view
                // is told the login succeeded.
                ScanHandler.cacheUserInfo(simpleUserInfoData, response);
                view.onLoginSuccess();
            }
        } else
            view.showMessage(commitErrorMsg);
    }


    private void parseLoginResponse(String response) {
        CommonBean bean = JsonUtils.fromJson(response, CommonBean.class);
        int commitCode = bean.getErrcode();
        String commitErrorMsg = bean.getErrmsg();
        if (commitCode == 0) {
            // The indicator is left showing here, because fetchUserInfo hides it when its own
            // reply or error arrives.
            fetchUserInfo();
        } else {
            view.hideLoading();
            view.showMessage(commitErrorMsg);
        }
    }

    public void login(String params) {
        ApiClient.getInstance().updateUserInfos(params, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDestroyed()) {
                    return;
                }
                view.hideLoading();
                view.showMessage((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDestroyed()) {
                    return;
                }
                try {
                    parseLoginResponse(response);
                } catch (Exception e) {
                    // On a parse failure only the indicator is hidden; no message reaches the
                    // view.
                    view.hideLoading();
                }
            }
        });
    }
}
