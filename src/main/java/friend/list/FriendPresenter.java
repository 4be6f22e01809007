/*
 * Loads a friend count and a friend list through ApiClient and pushes the results to a FriendView.
 * Each fetch registers an HttpCallback whose handlers first return early if the presenter is
 * detached, then dismiss loading and hand the raw JSON to a private parser. The parsers decode
 * with JsonUtils and branch on the error code: zero sends the data to the view, and anything else
 * sends the server's message.
 */
package friend.list;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.FriendListBean;
import com.evriro.juzhenmeiti.network.bean.FriendListData;
import com.evriro.juzhenmeiti.network.bean.FriendTotalBean;
import com.evriro.juzhenmeiti.network.bean.FriendTotalData;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import okhttp3.Call;

import app.callback.HttpCallback;

import java.util.ArrayList;

public final class FriendPresenter extends BaseFriendPresenter {

    public FriendPresenter(Context context, FriendView view) {
        super(context, view);
    }

    public void fetchFriendTotal() {
        ApiClient.getInstance().getFriendCount(new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                // Callbacks arrive after the request finishes, so a detached presenter must not
                // touch the view.
                if (FriendPresenter.this.isDetached()) {
                    return;
                }
                view.dismissLoading();
                // A null exception or message still yields text, because concatenating with an
                // empty string turns null into "null".
                view.showToast((exception != null ? exception.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int i) {
                if (FriendPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    parseFriendTotal(response);
                } catch (Exception e) {
                    // a malformed response is ignored
                }
            }
        });
    }

    /**
     * pos and keyword are forwarded unchanged to ApiClient.getFriends.
     */
    public void fetchFriendList(int pos, String keyword) {
        ApiClient.getInstance().getFriends(pos, keyword, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                if (FriendPresenter.this.isDetached()) {
                    return;
                }
                // Unlike the count request, a failure here reports through showError rather than a
                // toast and leaves the loading state as it is.
                view.showError((exception != null ? exception.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int i) {
                if (FriendPresenter.this.isDetached()) {
                    return;
                }
                try {
                    view.dismissLoading();
                    // Any exception from decoding or from the view, including a null bean, is
                    // swallowed, so a malformed body produces no feedback on screen.
                    parseFriendList(response);
                } catch (Exception e) {
                    // a malformed response is ignored
                }
            }
        });
    }

    private void parseFriendTotal(String json) {
        FriendTotalBean totalBean = JsonUtils.fromJson(json, FriendTotalBean.class);
        FriendTotalData total = totalBean.component1();
        int errCode = totalBean.component2();
        String errMsg = totalBean.component3();
        if (errCode == 0) {
            view.showFriendTotal(total);
        } else {
            view.showToast(errMsg);
        }
    }

    private void parseFriendList(String json) {
        ArrayList<FriendListData> friends;
        FriendListBean listBean = JsonUtils.fromJson(json, FriendListBean.class);
        int errcode = listBean.getErrcode();
        String errmsg = listBean.getErrmsg();
        if (errcode == 0) {
            friends = listBean.getData();
            view.showFriendList(friends);
        } else {
            view.showError(errmsg);
        }
    }
}
