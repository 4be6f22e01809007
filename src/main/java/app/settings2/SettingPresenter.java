/*
 * Sends a settings update through ApiClient and reports the outcome to the attached SettingView.
 * Both callbacks first return when the view has detached, then hide the loading indicator before
 * showing a message.
 */
package app.settings2;

import app.api.ApiClient;
import app.callback.HttpCallback;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.network.bean.CommonBean;

import okhttp3.Call;

public final class SettingPresenter extends SettingBasePresenter {

    public final void saveSetting(final String setting) {
        ApiClient.getInstance().updateUserInfos(setting, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (SettingPresenter.this.isViewDetached()) {
                    return;
                }
                try {
                    SettingPresenter.this.view.dismissLoading();
                    // Any exception from parsing, including a null bean, is turned into the
                    // generic failure message.
                    SettingPresenter.this.parseAndApply(response);
                } catch (Exception e) {
                    SettingPresenter.this.view.showMessage("设置失败");
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                if (SettingPresenter.this.isViewDetached()) {
                    return;
                }
                SettingPresenter.this.view.dismissLoading();
                // A null exception shows the text "null".
                SettingPresenter.this.view.showMessage("" + (e != null ? e.getMessage() : null));

            }
        });


    }

    private final void parseAndApply(String response) {
        CommonBean data = JsonUtils.fromJson(response, CommonBean.class);
        int code = data.getErrcode();
        String msg = data.getErrmsg();
        // Errcode 0 closes the page, and the server's errmsg is shown in every case, including
        // success.
        if (code == 0) {
            view.finishPage();
        }
        view.showMessage(msg);
    }


}
