/*
 * Sends settings, as a JSON object plus a byte array, through ApiClient's putWalletSecret
 * endpoints and reports the outcome to SettingsView. Both request methods dismiss loading before
 * calling parseSettingResult. Each uses the view only while isDetached() is false.
 */
package app.settings;

import com.alibaba.fastjson.JSONObject;
import com.evriro.juzhenmeiti.network.bean.CommonBean;

import app.api.ApiClient;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import java.util.HashMap;

import app.callback.HttpCallback;

public class SettingsPresenter extends BaseSettingsPresenter {

    /**
     * Variant without extra headers, sent through putWalletSecretBasic. An exception during
     * parsing shows a fixed failure toast.
     */
    public void saveSettings(JSONObject data, byte[] bytes) {
        ApiClient.getInstance().putWalletSecretBasic(data, bytes, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast(e.getMessage() + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        parseSettingResult(response);
                    } catch (Exception e) {
                        view.showToast("设置失败");
                    }
                }
            }
        });
    }

    /**
     * Same as saveSettings but forwards headers to putWalletSecret. Here an exception during
     * parsing is caught without any feedback to the view.
     */
    public void saveSettingsWithHeaders(JSONObject data, byte[] bytes, HashMap<String, String> headers) {
        ApiClient.getInstance().putWalletSecret(data, bytes, headers, new HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int id) {
                if (!isDetached()) {
                    view.dismissLoading();
                    view.showToast(e.getMessage() + "");
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (!isDetached()) {
                    try {
                        view.dismissLoading();
                        parseSettingResult(response);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * On errcode 0 the server's errmsg is passed to showSaveSuccess as its message; otherwise
     * onSaveFailed runs before the same text is toasted.
     */
    private void parseSettingResult(String response) {
        CommonBean result = JsonUtils
                .fromJson(response, CommonBean.class);
        int errcode = result.getErrcode();
        String errmsg = result.getErrmsg();
        if (errcode == 0) { // success
            view.showSaveSuccess(errmsg);
        } else {
            view.onSaveFailed();
            view.showToast(errmsg);
        }
    }
}
