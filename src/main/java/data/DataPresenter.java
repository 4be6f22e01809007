/*
 * Posts a phone number to the wallet cash endpoint. On success it hides the loading state and
 * passes the raw response string to the view; on failure it shows the error as a toast.
 */
package data;

import android.content.Context;

import app.api.ApiClient;

import app.callback.HttpCallback;

import okhttp3.Call;

public class DataPresenter extends BaseDataPresenter {

    public DataPresenter(Context context, DataView view) {
        super(context, view);
    }

    public void createRechargeOrder(String phone) {
        ApiClient.getInstance().postWalletCash(phone, new HttpCallback() {

            @Override
            public void onResponse(String result, int step) {
                // Both callbacks return early once the view has detached, so a late response never
                // touches a view that is gone.
                if (isViewDetached()) {
                    return;
                }
                // Any exception the view throws while showing the result turns into the "数据异常"
                // toast. Loading has already been dismissed by that point.
                try {
                    view.dismissLoading();
                    view.showData(result);
                } catch (Exception e) {
                    view.showToast("数据异常");
                }
            }

            @Override
            public void onError(Call request, Exception e, int step) {
                if (isViewDetached()) {
                    return;
                }
                view.dismissLoading();
                // Appending "" turns a null message into the text "null" instead of passing null
                // to showToast.
                view.showToast(e.getMessage() + "");
            }
        });
    }

}
