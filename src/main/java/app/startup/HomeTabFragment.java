/*
 * Presenter for MainView that fetches user info, splash data and version data through ApiClient.
 * Each public load method starts an asynchronous request whose callback parses the JSON reply and
 * acts only when errcode is 0 and data is present: user info is decrypted and cached through
 * ScanHandler, while splash and update data go to the view. Network errors and exceptions during
 * handling are swallowed silently, so a failed request leaves the view unchanged.
 */
package app.startup;

import app.api.ApiClient;
import app.scan.ScanHandler;
import app.util2.CipherDataParser;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.BaseCipherBean;
import com.evriro.juzhenmeiti.network.bean.BaseCipherData;
import com.evriro.juzhenmeiti.network.bean.PersonalData;
import com.evriro.juzhenmeiti.network.bean.SplashBean;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;

import crypto.Base64Encoder;
import crypto.EcdhUtil;

import okhttp3.Call;

import java.security.KeyPair;
import java.util.HashMap;

import app.callback.HttpCallback;

public final class HomeTabFragment extends StartupPresenterBase {

    private final void requestUserInfo(HashMap<String, String> headers, KeyPair keyPair) {
        ApiClient.getInstance().getUserInfos(headers, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Replies that arrive after the view has detached are dropped.
                if (HomeTabFragment.this.isViewDetached()) {
                    return;
                }
                try {
                    HomeTabFragment.this.handleUserInfo(response, keyPair);
                } catch (Exception unused) {
                }
            }
        });
    }

    private final void handleUserInfo(String response, KeyPair keyPair) {
        // Any exception thrown here, such as from a reply that does not parse, is absorbed by the
        // callback's catch.
        BaseCipherBean responseBean = JsonUtils.fromJson(response, BaseCipherBean.class);
        if (responseBean.getErrcode() == 0) {
            BaseCipherData data = responseBean.getData();
            if (data != null) {
                // The key pair generated in loadUserInfo is needed here to decrypt the payload
                // into PersonalData before it is cached.
                ScanHandler.cachePayInfo(CipherDataParser.decryptAndParse(data, keyPair, PersonalData.class));
            }
        }
    }

    private final void handleSplash(String splashJson) {
        SplashBean bean = JsonUtils.fromJson(splashJson, SplashBean.class);
        if (bean.getErrcode() == 0) {
            SplashBean.SplashData data = bean.getData();
            if (data != null) {
                view.showSplash(data);
            }
        }
    }

    private final void handleVersion(String versionJson) {
        UpdateBean updateBean = JsonUtils.fromJson(versionJson, UpdateBean.class);
        if (updateBean.getErrcode() == 0) {
            UpdateBean.UpdateData data = updateBean.getData();
            if (data != null) {
                view.showUpdate(data);
            }
        }
    }

    public final void loadUserInfo() {
        try {
            HashMap<String, String> headers = new HashMap<>();
            // A fresh ECDH key pair is made per request; its Base64 public key goes in the
            // x-access-key header, and the whole pair travels with the request so the matching
            // reply can be decrypted.
            KeyPair keyPair = EcdhUtil.generateKeyPair();
            String publicKey = Base64Encoder.encode(EcdhUtil.getPublicKey(keyPair));
            headers.put("x-access-key", publicKey);
            requestUserInfo(headers, keyPair);
        } catch (Exception unused) {
        }
    }

    public final void loadSplash() {
        ApiClient.getInstance().getSplash(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    HomeTabFragment.this.handleSplash(response);
                } catch (Exception unused) {
                }
            }
        });
    }

    public final void checkVersion() {
        ApiClient.getInstance().getVersionCheck(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (HomeTabFragment.this.isViewDetached()) {
                    return;
                }
                try {
                    HomeTabFragment.this.handleVersion(response);
                } catch (Exception unused) {
                }
            }
        });
    }
}
