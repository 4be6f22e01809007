/*
 * Wraps two independent ApiClient calls for the feedback screen: uploadImage sends a single photo
 * and reports the outcome tagged with the caller's index, and submitFeedback sends the finished
 * feedback JSON. The presenter keeps no state between calls. Each callback checks isViewDetached
 * and dismisses the loading indicator before it reports anything.
 */
package mvp;

import android.content.Context;

import app.api.ApiClient;
import app.callback.HttpCallback;
import okhttp3.Call;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import com.evriro.juzhenmeiti.base.BasePresenter;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.UploadImgBean;

import java.io.File;

/**
 * Uploads the feedback photos one by one and sends the feedback.
 */
public final class FeedbackPresenter extends BasePresenter<FeedbackView> {

    public FeedbackPresenter(Context context, FeedbackView view) {
        super(context, view);
    }

    /**
     * json is sent unchanged; the presenter neither builds nor checks it.
     */
    public final void submitFeedback(String json) {
        ApiClient.getInstance().putFeedback(json, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    // A null exception, or one with no message, becomes the text "null" through
                    // string concatenation.
                    view.showToast((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    try {
                        CommonBean bean = JsonUtils.fromJson(response, CommonBean.class);
                        if (bean.getErrcode() == 0) {
                            view.showToast("提交成功");
                            // The page closes only on errcode 0. A server error leaves it open and
                            // shows the server's message, so the user can send again.
                            view.closePage();
                        } else {
                            view.showToast(bean.getErrmsg());
                        }
                    } catch (Exception e) {
                        view.showToast("数据异常");
                    }
                }
            }
        });
    }

    /**
     * @param index the photo's place in the selected batch, handed back with the result
     */
    public final void uploadImage(File file, final int index) {
        // The empty type argument is passed through unchanged; CoverPresenter passes its own type
        // to the same call.
        ApiClient.getInstance().uploadImage(file, "", new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    // Every outcome, failure included, carries index back, so the view can mark
                    // the right photo even when several uploads are in flight.
                    view.onUploadFailed((e != null ? e.getMessage() : null) + "", index);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isViewDetached()) {
                    view.dismissLoading();
                    try {
                        UploadImgBean bean = JsonUtils.fromJson(response, UploadImgBean.class);
                        if (bean.getErrcode() == 0) {
                            view.onUploadSuccess(bean.getData(), index);
                        } else {
                            view.onUploadFailed(bean.getErrmsg(), index);
                        }
                    } catch (Exception e) {
                        // An unparsable answer also counts as a failed upload of that index, with
                        // a fixed message.
                        view.onUploadFailed("数据异常", index);
                    }
                }
            }
        });
    }
}
