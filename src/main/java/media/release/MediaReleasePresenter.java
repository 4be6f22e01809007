/*
 * Submits a place change with a voice duration through ApiClient and reports the outcome to a
 * MediaReleaseView. The callback ignores results once the presenter is detached and dismisses
 * loading. parseRelease then picks success or error by errcode, passing the server's errmsg either
 * way.
 */
package media.release;

import android.content.Context;

import com.evriro.juzhenmeiti.network.bean.MediaReleaseBean;

import app.api.ApiClient;
import com.evriro.juzhenmeiti.utils.JsonUtils;

import app.callback.HttpCallback;

import okhttp3.Call;

public final class MediaReleasePresenter extends BaseMediaReleasePresenter {

    public MediaReleasePresenter() {

    }

    public MediaReleasePresenter(Context context, MediaReleaseView view) {
        super(context, view);
    }

    public void submitRelease(String placeID, String voiceDuration) {
        ApiClient.getInstance().changePlaces(placeID, voiceDuration, new HttpCallback() {
            @Override
            public void onError(Call call, Exception exception, int i) {
                // Loading is dismissed on failure too, so a network error does not leave the
                // screen loading.
                if (MediaReleasePresenter.this.isDetached()) return;
                view.dismissLoading();
                view.showReleaseError((exception != null ? exception.getMessage() : null) + "");
            }

            @Override
            public void onResponse(String response, int i) {
                if (MediaReleasePresenter.this.isDetached()) return;
                try {
                    view.dismissLoading();
                    parseRelease(response);
                } catch (Exception e) {
                    // A decode failure or null bean reports a fixed message instead of crashing
                    // the callback.
                    view.showReleaseError("数据异常");
                }
            }
        });
    }

    private void parseRelease(String json) {
        MediaReleaseBean releaseBean = JsonUtils.fromJson(json, MediaReleaseBean.class);
        int errcode = releaseBean.getErrcode();
        String errmsg = releaseBean.getErrmsg();
        if (errcode == 0) {
            // On success the server's errmsg is still passed, as the text to show.
            view.showReleaseSuccess(errmsg);
        } else {
            view.showReleaseError(errmsg);
        }
    }
}
