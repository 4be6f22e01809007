/*
 * loadClientList fetches one page of today's new clients and reports to the view. The loading
 * indicator is dismissed first, then errcode 0 shows the list and every other outcome goes to
 * showError. Responses that arrive after the view detaches are dropped.
 */
package s3;

import android.content.Context;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.FriendListBean;

import app.api.ApiClient;
import app.callback.HttpCallback;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

/**
 * Presenter of SecondClientAddActivity (the name is reused): loads today's new clients page by page.
 */
public final class AppWxHolder extends BasePresenter<RemoteUrlConfig> {

    public AppWxHolder(Context context, RemoteUrlConfig view) {
        super(context, view);
    }

    public void loadClientList(int page) {
        ApiClient.getInstance().getFriendsToday(page, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // The message is concatenated with an empty string, so a null exception or null
                // message arrives as the text "null" and not as null.
                view.showError((e != null ? e.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int id) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                FriendListBean bean = JsonUtils.fromJson(response, FriendListBean.class);
                if (bean != null && bean.getErrcode() == 0) {
                    view.showFriendList(bean.getData());
                } else {
                    // A null bean, from text JsonUtils could not turn into one, shows a fixed
                    // error text; otherwise the server's errmsg is shown.
                    view.showError(bean != null ? bean.getErrmsg() : "数据异常");
                }
            }
        });
    }
}
