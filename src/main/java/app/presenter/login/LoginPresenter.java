/*
 * Runs the login, registration and account-binding flows: each public entry point sends one
 * request through ApiClient and turns the asynchronous reply into LoginView calls and cached
 * session state. Every callback first checks that the view is still attached. Successful login
 * replies go to handleLoginData, which stores tokens, expiries and user fields in LoginCache and
 * then sends three follow-up requests for user info, wallet and encrypted personal data. Only the
 * user-info reply completes the login, by setting the logged-in flags in AppState and ParamsCache
 * and calling onLoginComplete. Wallet and personal data are cached without telling the view, and a
 * failed user-info lookup clears LoginCache.
 */
package app.presenter.login;

import com.evriro.juzhenmeiti.network.bean.BaseCipherBean;
import com.evriro.juzhenmeiti.network.bean.BaseCipherData;
import com.evriro.juzhenmeiti.network.bean.LoginBean;
import com.evriro.juzhenmeiti.network.bean.LoginData;
import com.evriro.juzhenmeiti.network.bean.PersonalData;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;
import com.evriro.juzhenmeiti.network.bean.WalletBean;
import com.evriro.juzhenmeiti.network.bean.WalletData;

import app.config.AppState;
import app.config.LoginCache;
import app.config.ParamsCache;

import app.util2.CipherDataParser;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.scan.ScanHandler;

import app.api.ApiClient;

import okhttp3.Call;

import crypto.Base64Encoder;
import crypto.Base64Util;
import crypto.EcdhUtil;
import crypto.KeyHolder;

import app.callback.HttpCallback;

import java.security.KeyPair;
import java.util.HashMap;

public final class LoginPresenter extends BaseLoginPresenter {

    /**
     * Requests the user profile after the tokens are cached, and this step decides whether login
     * finishes. A transport error, or any exception while handling the reply, clears all of
     * LoginCache and so undoes what handleLoginData stored.
     */
    private final void fetchUserInfo() {
        ApiClient.getInstance().getUser(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    LoginPresenter.this.view.hideLoading();
                    LoginCache.clearAll();
                    // If e or its message is null, null + "" gives the text "null" instead of
                    // throwing.
                    LoginPresenter.this.view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        LoginPresenter.this.view.hideLoading();
                        // handleUserInfo runs after hideLoading, so the loading indicator is
                        // already gone when a parsing exception sends control to the catch below.
                        handleUserInfo(response);
                    } catch (Exception e) {
                        LoginPresenter.this.view.showError("登录异常，请重新登录", false);
                        LoginCache.clearAll();
                    }
                }
            }
        });
    }

    /**
     * Sends the ECDH public key in the header and passes the reply to handlePersonalData with the
     * same keyPair, which is used for decryption. Transport errors and handling exceptions are
     * dropped without touching the view, so the pay info simply stays uncached.
     */
    private final void sendPublicKey(HashMap<String, String> header, final KeyPair keyPair) {
        ApiClient.getInstance().getUserInfos(header, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        handlePersonalData(response, keyPair);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    private final void handleLoginData(String responseBody, KeyHolder privateKey) {
        LoginBean loginBean = JsonUtils.fromJson(responseBody, LoginBean.class);
        int errCode = loginBean.getErrcode();
        String errMsg = loginBean.getErrmsg();
        boolean flag = true;
        switch (errCode) {
            case 0:
                LoginData loginData = loginBean.getData();
                // With errcode 0 but no data, nothing is cached, yet the three follow-up requests
                // are still sent.
                if (loginData != null) {
                    if (privateKey != null) {
                        // Each token is stored together with the key, separated by "@@"
                        String base64Key = Base64Util.encode(privateKey.getKey());
                        LoginCache.put("token&privateKey", loginData.getToken() + "@@" + base64Key);
                        LoginCache.put("refresh_token&privateKey", loginData.getRefresh_token() + "@@" + base64Key);
                    }

                    // The expiry is read as seconds from now and stored as an absolute deadline in
                    // epoch milliseconds. For example, exp 7200 stored at time T gives T +
                    // 7,200,000.
                    LoginCache.put("exp", loginData.getExp() * 1000L + System.currentTimeMillis());
                    LoginCache.put("re_exp", loginData.getRe_exp() * 1000L + System.currentTimeMillis());
                    LoginCache.put("x-access-token", loginData.getToken());
                    LoginCache.put("refresh_x-access-token", loginData.getRefresh_token());
                    LoginCache.put("uid", loginData.getUid());
                    LoginCache.put("pay", loginData.getPay());
                    LoginCache.put("role", loginData.getRole());
                }
                // These calls come after the cache writes above, so the session values are stored
                // before any follow-up request is issued.
                fetchUserInfo();
                fetchWallet();
                // Failures in key generation or encoding are swallowed, so the login can still
                // complete through fetchUserInfo without the personal-data request.
                try {
                    // A fresh ECDH public key is sent so the personal data can be returned encrypted
                    HashMap<String, String> header = new HashMap<>();
                    KeyPair keyPair = EcdhUtil.generateKeyPair();
                    String key = Base64Encoder.encode(EcdhUtil.getPublicKey(keyPair));
                    header.put("x-access-key", key);
                    sendPublicKey(header, keyPair);
                } catch (Exception e) {
                }
                return;

            case 10:
                flag = true;
                view.showError(errMsg, flag);
                view.hideLoading();
                return;

            default:
                view.showError(errMsg, false);
                view.hideLoading();
                return;
        }
    }

    /**
     * Completes or aborts the login from the user-info reply. Only errcode 0 with data caches the
     * user through ScanHandler, sets both logged-in flags and calls onLoginComplete. A non-zero
     * errcode shows the server message, and missing data shows a generic error. Both of those
     * cases fall through to clearing LoginCache.
     */
    private final void handleUserInfo(String responseBody) {
        SimpleUserInfoBean simpleUserInfoBean;
        int errCode;
        String errMsg;
        SimpleUserInfoData simpleUserInfoData;

        simpleUserInfoBean = JsonUtils.fromJson(responseBody, SimpleUserInfoBean.class);
        errCode = simpleUserInfoBean.getErrcode();
        errMsg = simpleUserInfoBean.getErrmsg();
        simpleUserInfoData = simpleUserInfoBean.getData();
        if (errCode == 0) {
            if (simpleUserInfoData != null) {
                ScanHandler.cacheUserInfo(simpleUserInfoData, responseBody);
                AppState.getInstance().loggedIn = true;
                ParamsCache.put("isLogined", true);
                view.onLoginComplete();
                return;
            } else {
                view.showError("登录异常，请重新登录", false);
            }
        } else {
            view.showMessage(errMsg);
        }
        LoginCache.clearAll();
    }

    /**
     * Decrypts the personal-data payload with the key pair created in handleLoginData and caches
     * the result as pay info. A non-zero errcode or null data is ignored. Parse or decryption
     * exceptions propagate to the empty catch in sendPublicKey.
     */
    private final void handlePersonalData(String responseBody, KeyPair keyPair) {
        BaseCipherBean baseCipherBean = JsonUtils.fromJson(responseBody, BaseCipherBean.class);
        if (baseCipherBean.getErrcode() == 0) {
            BaseCipherData data = baseCipherBean.getData();
            if (data != null) {
                PersonalData personalData = CipherDataParser.decryptAndParse(data, keyPair, PersonalData.class);
                ScanHandler.cachePayInfo(personalData);
            }
        }
    }

    /**
     * Interprets the bind reply, which can carry more codes than plain success. For errcode 0 the
     * whole body is parsed again by handleLoginData. Code 1 shows the session from data, or the
     * message if data is absent. Code 5 signals an expired token. Any other code shows the message
     * without clearing auth state.
     */
    private final void handleLoginResponse(String responseBody, KeyHolder privateKey) {
        LoginBean loginBean = JsonUtils.fromJson(responseBody, LoginBean.class);
        int errCode = loginBean.getErrcode();
        String errMsg = loginBean.getErrmsg();
        switch (errCode) {
            case 0:
                handleLoginData(responseBody, privateKey);
                return;
            case 1:
                LoginData loginData = loginBean.getData();
                if (loginData != null) {
                    view.showSession(loginData.getSession());
                } else {
                    view.showMessage(errMsg);
                }
                break;
            case 5:
                view.onTokenExpired();
                return;

            default:
                view.showError(errMsg, false);
                return;
        }
    }

    /**
     * Caches wallet data only when errcode is 0. walletData may be null at that point and is
     * passed on unchanged.
     */
    private final void handleWallet(String responseBody) {
        int errCode;
        WalletData walletData;

        WalletBean walletBean = JsonUtils.fromJson(responseBody, WalletBean.class);

        errCode = walletBean.getErrcode();
        walletData = walletBean.getData();

        if (errCode == 0) {
            ScanHandler.cacheWallet(walletData);
        }
    }

    /**
     * Fetches the wallet and, when the reply is handled without throwing, also stores the raw body
     * under wallet_cache whatever its errcode. Errors never reach the view.
     */
    public final void fetchWallet() {
        ApiClient.getInstance().getWallet(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        LoginPresenter.this.view.hideLoading();
                        handleWallet(response);
                        // This runs after handleWallet, so an exception there also skips the raw
                        // cache write.
                        LoginCache.put("wallet_cache", response);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }


    /**
     * Exchanges a code through the bind-generation endpoint and passes the raw reply straight to
     * the view for its own parsing. Nothing is cached here.
     */
    public final void loginWithCode(final String code) {
        ApiClient.getInstance().postAuthBindGen(code, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    LoginPresenter.this.view.hideLoading();
                    LoginPresenter.this.view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        LoginPresenter.this.view.hideLoading();
                        LoginPresenter.this.view.onLoginSucceeded(response);
                    } catch (Exception e) {
                        LoginPresenter.this.view.showMessage("登录异常，请重新登录");
                    }
                }
            }
        });
    }


    /**
     * The reply goes through handleLoginData, whose branches hide the loading indicator
     * themselves. That is why hideLoading is called here only in onError and when handling throws.
     */
    public final void loginWithPassword(String authorization, HashMap<String, String> header, final KeyHolder privateKey) {
        HttpCallback cb = new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    LoginPresenter.this.view.hideLoading();
                    LoginPresenter.this.view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        handleLoginData(response, privateKey);
                    } catch (Exception e) {
                        LoginPresenter.this.view.hideLoading();
                        LoginPresenter.this.view.showMessage("登录异常，请重新登录");
                    }
                }
            }
        };
        ApiClient.getInstance().postAuth(authorization, header, cb);
    }


    /**
     * Hides the loading indicator before handling the reply, and drops exceptions without showing
     * any message.
     */
    public final void register(String authorization, HashMap<String, String> header, final KeyHolder privateKey) {
        ApiClient.getInstance().postReg(authorization, header, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    LoginPresenter.this.view.hideLoading();
                    LoginPresenter.this.view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        LoginPresenter.this.view.hideLoading();
                        handleLoginData(response, privateKey);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Same flow as loginWithPassword, but sent through postAuth1 with the password argument.
     */
    public final void authenticate(String password, HashMap<String, String> header, final KeyHolder privateKey) {
        ApiClient.getInstance().postAuth1(password, header, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Like the others, this callback touches the view only while it is attached.
                if (!LoginPresenter.this.isViewDetached()) {
                    LoginPresenter.this.view.hideLoading();
                    LoginPresenter.this.view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        handleLoginData(response, privateKey);
                    } catch (Exception e) {
                        LoginPresenter.this.view.hideLoading();
                        LoginPresenter.this.view.showMessage("登录异常，请重新登录");
                    }
                }
            }
        });
    }

    /**
     * isBind is forwarded to postAuthBind unchanged. The reply goes through handleLoginResponse,
     * so errcode 0 also caches tokens and triggers the follow-up requests.
     */
    public final void bindAuth(String authorization, boolean isBind, HashMap<String, String> header, final KeyHolder privateKey) {
        ApiClient.getInstance().postAuthBind(authorization, isBind, header, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    LoginPresenter.this.view.hideLoading();
                    LoginPresenter.this.view.showMessage((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!LoginPresenter.this.isViewDetached()) {
                    try {
                        LoginPresenter.this.view.hideLoading();
                        handleLoginResponse(response, privateKey);
                    } catch (Exception e) {
                        LoginPresenter.this.view.showMessage("登录异常，请重新登录");
                    }
                }
            }
        });
    }
}
