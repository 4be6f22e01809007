/*
 * Fetches the home top list through ApiClient and hands it to a HomeReleaseView. requestHptopList
 * starts the call. Its callback does nothing once the view is detached; otherwise it hides loading
 * and passes the JSON to parseData, which shows either the list or the server's error message.
 */
package datalist;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.Hptop;
import com.evriro.juzhenmeiti.network.bean.HptopData;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.List;

import app.api.ApiClient;

import app.callback.HttpCallback;

import okhttp3.Call;

public final class HomeReleasePresenter extends ListBasePresenter {
    public HomeReleasePresenter(Context mContext, HomeReleaseView view) {
        super(mContext, view);
    }

    /**
     * A null parse result and any non-zero errcode both end in showError, and for a null result
     * the message is null as well. Only errcode 0 reaches showList with the bean's data list.
     */
    private final void parseData(String result) {
        Hptop hptop = JsonUtils.fromJson(result, Hptop.class);
        Integer errcode = hptop != null ? hptop.getErrcode() : null;
        String errmsg = hptop != null ? hptop.getErrmsg() : null;
        if (errcode == null || errcode.intValue() != 0) {
            mView.showError(errmsg);
            return;
        }
        List<HptopData> data = hptop.getData();
        mView.showList(data);
    }

    public final void requestHptopList() {
        ApiClient.getInstance().getHpTop(new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int action) {
                if (!isViewDetached()) {
                    mView.hideLoading();
                    // A null exception or null message concatenated with an empty string becomes
                    // the text "null", so showError always gets a non-null string.
                    mView.showError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String json, int action) {
                if (!isViewDetached()) {
                    try {
                        mView.hideLoading();
                        parseData(json);
                    } catch (Exception e) {
                        // Catches anything thrown by hideLoading or parseData, including from the
                        // view's own showList, and shows a fixed message instead.
                        mView.showError("数据加载失败");
                    }
                }
            }
        });
    }
}
