/*
 * checkUpdate asks ApiClient for the version info and calls onUpdateInfo only for errcode 0 with
 * data present. Errors, other codes and unparseable responses are silent, so the view hears
 * nothing when no update info comes back.
 */
package update;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.UpdateBean;

/**
 * Asks the server for the newest app version and hands it to the view.
 */
public class UpdatePresenter extends BasePresenter<UpdateView> {

    public void checkUpdate() {
        ApiClient.getInstance().getVersionCheck(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                // A null bean, or an exception thrown by the view, is caught here as well, so
                // neither reaches the caller.
                try {
                    UpdateBean updateBean = JsonUtils.fromJson(response, UpdateBean.class);
                    if (updateBean.getErrcode() == 0 && updateBean.getData() != null) {
                        view.onUpdateInfo(updateBean.getData());
                    }
                } catch (Exception unused) {
                }
            }
        });
    }
}
