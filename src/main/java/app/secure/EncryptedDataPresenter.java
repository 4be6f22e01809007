/*
 * Fetches the user's personal data through an ECDH-keyed exchange, plus a separate material count.
 * requestKeyExchange creates a fresh key pair for each call and sends its Base64 public key in the
 * x-access-key header. It keeps the pair in the callback so that parseEncryptedResult can decrypt
 * the reply's data with it. On errcode 0 the decrypted PersonalData goes to ScanHandler and to the
 * view; parse or decrypt failures show the view's error state.
 */
package app.secure;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.BaseCipherBean;
import com.evriro.juzhenmeiti.network.bean.MaterialCtBean;
import com.evriro.juzhenmeiti.network.bean.MaterialCtData;
import com.evriro.juzhenmeiti.network.bean.PersonalData;

import app.api.ApiClient;
import crypto.Base64Encoder;
import crypto.EcdhUtil;
import app.callback.HttpCallback;
import okhttp3.Call;
import app.scan.ScanHandler;
import app.util2.CipherDataParser;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.security.KeyPair;
import java.util.HashMap;

/**
 * 拉取个人资料流程。
 */
public final class EncryptedDataPresenter extends BaseEncryptedPresenter {

    public EncryptedDataPresenter(Context context, EncryptedDataView view) {
        super(context, view);
    }

    /**
     * 发起密钥交换请求并等待服务端返回加密数据。
     */
    public final void requestKeyExchange() {
        HashMap<String, String> headers = new HashMap<>();
        // The pair is generated per request, and this same pair is passed to the parser, which
        // ties each reply to the key sent with its own request.
        KeyPair keyPair = EcdhUtil.generateKeyPair();
        String publicKeyBase64 = Base64Encoder.encode(EcdhUtil.getPublicKey(keyPair));
        headers.put("x-access-key", publicKeyBase64);
        ApiClient.getInstance().getUserInfos(headers, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // Unlike onResponse, this path does not call dismissLoading.
                    view.showError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    parseEncryptedResult(response, keyPair);
                } catch (Exception e) {
                    view.showError();
                }
            }
        });
    }

    /**
     * 查询资料完善数量。
     */
    public final void requestCount() {
        ApiClient.getInstance().getUserMaterialCount(new HttpCallback() {
            // Network failures for the count are dropped without any view update.
            @Override
            public void onError(Call call, Exception e, int id) {
                // ignore
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    try {
                        parseCountResult(response);
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        });
    }

    private void parseCountResult(String response) {
        MaterialCtBean materialCtBean = JsonUtils.fromJson(response, MaterialCtBean.class);
        Integer errcode = materialCtBean != null ? materialCtBean.getErrcode() : null;
        // A null bean or a null errcode skips the update silently.
        if (errcode != null && errcode == 0) {
            MaterialCtData materialCtData = materialCtBean.getData();
            // The count text is the ok value followed by 个; for example, ok = 3 gives "3个", and a
            // missing data object gives "null个".
            view.showCount((materialCtData != null ? materialCtData.getOk() : null) + "个");
        }
    }

    /**
     * 解析加密响应，完成解密与用户信息展示。
     */
    private void parseEncryptedResult(String response, KeyPair keyPair) {
        BaseCipherBean baseCipherBean = JsonUtils.fromJson(response, BaseCipherBean.class);
        int errcode = baseCipherBean.getErrcode();
        if (errcode == 0) {
            PersonalData personalData = CipherDataParser.decryptAndParse(
                    baseCipherBean.getData(),
                    keyPair,
                    PersonalData.class
            );
            // The auth change is announced before the view shows the data, and the pay info is
            // cached after that.
            ScanHandler.notifyAuthChanged(personalData);
            view.showPersonalData(personalData);
            ScanHandler.cachePayInfo(personalData);
        } else {
            view.showError();
        }
    }
}
