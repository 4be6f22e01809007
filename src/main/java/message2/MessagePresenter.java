/*
 * Fetches one page of notifications through the shared ApiClient and reports the outcome to a
 * MessageView. loadMessages issues the request. Its callback does nothing once the view is
 * detached; otherwise it ends the loading state and either shows the failure or hands the raw
 * reply to parseMessages. parseMessages turns a zero error code into a message list and any other
 * code into the server's error text.
 */
package message2;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.MessageBean;
import com.evriro.juzhenmeiti.network.bean.MessageData;

import com.evriro.juzhenmeiti.utils.JsonUtils;

import java.util.ArrayList;

import app.api.ApiClient;

import app.callback.HttpCallback;

import okhttp3.Call;

/**
 * 消息相关Presenter
 */
public final class MessagePresenter extends MessageBasePresenter {

    public MessagePresenter(Context context, MessageView view) {
        super(context, view);
    }

    public final void loadMessages(int page, int limit) {
        ApiClient.getInstance()
                .getNotifyList(page, limit, new HttpCallback() {
                    @Override
                    public void onFailure(Call httpCall, Exception e, int i) {
                        if (!isViewDetached()) {
                            // On failure the error is shown before loading is hidden, and a
                            // missing exception or message appears as the text "null".
                            MessagePresenter.this.view
                                    .showLoadError(String.valueOf(e != null ? e.getMessage() : null));
                            MessagePresenter.this.view.hideLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String response, int i) {
                        if (!isViewDetached()) {
                            try {
                                // Loading is hidden first, so it is dismissed even if parsing then
                                // throws and the generic data-error text is shown instead.
                                MessagePresenter.this.view.hideLoading();
                                MessagePresenter.this.parseMessages(response);
                            } catch (Exception e) {
                                MessagePresenter.this.view
                                        .showLoadError("数据异常");
                            }
                        }
                    }

                });
    }

    private void parseMessages(String jsonString) {

        MessageBean messageBean = JsonUtils.fromJson(jsonString, MessageBean.class);

        int errcode = messageBean.component1();
        String errmsg = messageBean.component2();
        ArrayList<MessageData> msgList = messageBean.component4();

        if (errcode == 0) {
            view.showMessages(msgList);
        } else {
            view.showLoadError(errmsg);
        }

    }

}
