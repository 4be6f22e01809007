/*
 * submitTipOff sends the type, body text and target id through ApiClient.putComplaint and reports
 * to the TipOffView, dismissing the loading indicator on every outcome. The server's errmsg is
 * toasted whether or not the report succeeded, and errcode 0 also closes the page through
 * exitPage.
 */
package tipoff;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

/**
 * Sends a tip-off (report) about a content, or about a media when type is "media".
 */
public class TipOffPresenter extends BasePresenter<TipOffView> {

    public TipOffPresenter(Context context, TipOffView view) {
        super(context, view);
    }

    public void submitTipOff(String type, String body, String id) {
        ApiClient.getInstance().putComplaint(type, body, id, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    view.showToast("" + e.getMessage());
                }
            }

            @Override
            public void onResponse(String response, int i) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    // A response that fails to parse, or an exception thrown by the view, ends in
                    // a fixed error toast and the page stays open.
                    try {
                        CommonBean bean = JsonUtils.fromJson(response, CommonBean.class);
                        view.showToast(bean.getErrmsg());
                        if (bean.getErrcode() == 0) {
                            view.exitPage();
                        }
                    } catch (Exception e) {
                        view.showToast("数据异常");
                    }
                }
            }
        });
    }
}
