/*
 * Sends bind and bind-info requests through ApiClient and routes each HTTP outcome to
 * AccountSecurityView. Each callback returns early when isViewDetached() is true. Otherwise it
 * hides the loading indicator and hands over either raw text (bind result, auth URL) or a parsed
 * BindInfoBean, and failures show the exception message.
 */
package app.bind;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.BindInfoBean;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.callback.HttpCallback;

/**
 * Requests the third-party auth URL, binds an account and loads the current bind info, passing the
 * results to AccountSecurityView.
 */
public class AccountSecurityPresenter extends BaseBindPresenter {

    public AccountSecurityPresenter(Context context, AccountSecurityView view) {
        super(context, view);
    }

    /**
     * Posts the account through bindUser and passes the raw response to showBindResult unparsed,
     * so the view does its own parsing.
     */
    public void bindAccount(String account) {
        ApiClient.getInstance().bindUser(account, new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                if (isViewDetached()) return;
                try {
                    mView.hideLoading();
                    mView.showBindResult(result);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) return;
                mView.hideLoading();
                // Concatenating with "" turns a null exception message into the text "null" rather
                // than passing null to showMessage.
                mView.showMessage("" + e.getMessage());
            }
        });
    }

    /**
     * Uses the same bindUser call as bindAccount and differs only in which view method gets the
     * raw response, here showAuthUrl.
     */
    public void requestAuthUrl(String params) {
        ApiClient.getInstance().bindUser(params, new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                if (isViewDetached()) return;
                try {
                    mView.hideLoading();
                    mView.showAuthUrl(result);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) return;
                mView.hideLoading();
                mView.showMessage("" + e.getMessage());
            }
        });
    }

    public void loadBindInfo() {
        ApiClient.getInstance().getBindInfo(new HttpCallback() {
            @Override
            public void onResponse(String result, int id) {
                if (isViewDetached()) return;
                try {
                    mView.hideLoading();
                    parseBindInfo(result);
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) return;
                mView.showMessage("" + e.getMessage());
                mView.hideLoading();
            }
        });
    }

    /**
     * Parses the body into BindInfoBean and branches on errcode: 0 delivers the bean to
     * showBindInfo, and any other value, say 1, shows the server's errmsg instead. An exception
     * thrown here is caught by the try in loadBindInfo's onResponse.
     */
    private void parseBindInfo(String response) {
        BindInfoBean bean = JsonUtils.fromJson(response, BindInfoBean.class);
        int errcode = bean.getErrcode();
        String errMsg = bean.getErrmsg();
        if (errcode == 0) {
            mView.showBindInfo(bean);
        } else {
            mView.showMessage(errMsg);
        }
    }
}
