/*
 * Tells the server through ApiClient.putNotify that one message id was opened. Both callbacks are
 * empty, so nothing reaches the view, no loading indicator is dismissed, and a failed request goes
 * unnoticed by the user.
 */
package messagecontent;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * Marks an opened message as read on the server.
 */
public final class MessageContentPresenter extends BasePresenter<MessageContentView> {

    public MessageContentPresenter(Context context, MessageContentView view) {
        super(context, view);
    }

    public final void markAsRead(String messageId) {
        // No isViewDetached check is needed here because neither callback touches the view.
        ApiClient.getInstance().putNotify(messageId, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
