/*
 * Requests one page of notifications of a given type through ApiClient.getNotifyList and hands the
 * parsed list to MyMessageView. Each callback checks isViewDetached, dismisses loading, and then
 * reports either the list or a message.
 */
package mymessage;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.MessageBean;

/**
 * Loads the user's messages (notifications) page by page.
 */
public final class MyMessagePresenter extends BasePresenter<MyMessageView> {

    /** messages the server answers a page */
    private static final int PAGE_SIZE = 20;

    public MyMessagePresenter(Context context, MyMessageView view) {
        super(context, view);
    }

    /**
     * @param type    message type asked for
     * @param pageNum page index; the offset sent is the index of its first message
     */
    public final void loadMessages(int type, int pageNum) {
        // The offset is pageNum times PAGE_SIZE: pageNum 0 asks from 0 and pageNum 3 from 60.
        // PAGE_SIZE must match the server's page length, or pages overlap or skip messages.
        ApiClient.getInstance().getNotifyList(type, pageNum * PAGE_SIZE, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    // Every failure, including one on the first page, is reported through
                    // onLoadMoreFailed.
                    view.onLoadMoreFailed((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    try {
                        MessageBean bean = JsonUtils.fromJson(response, MessageBean.class);
                        if (bean.getErrcode() == 0) {
                            // Whatever data holds is passed on unchecked; telling that the last
                            // page was reached is left to the view.
                            view.showMessageList(bean.getData());
                        } else {
                            view.onLoadMoreFailed(bean.getErrmsg());
                        }
                    } catch (Exception e) {
                        // Unparsable answers get a fixed message rather than the exception text.
                        view.onLoadMoreFailed("数据异常");
                    }
                }
            }
        });
    }
}
