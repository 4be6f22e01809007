/*
 * Fetches a new captcha image through ApiClient. It passes the bitmap to the view in onResponse
 * and the captcha token from the response headers in onHeaders. Both steps skip the view once it
 * has detached, and a missing header becomes an empty token.
 */
package imagecode;

import android.graphics.Bitmap;

import app.api.ApiClient;
import app.callback.ImageCodeCallback;
import okhttp3.Call;
import okhttp3.Headers;

import com.evriro.juzhenmeiti.base.BasePresenter;

/**
 * Loads the graphic captcha. The answer is the image itself; the token that names it comes in the
 * x-access-captcha response header.
 */
public final class ImageCodePresenter extends BasePresenter<ImageCodeView> {

    public ImageCodePresenter() {
        super();
    }

    /**
     * Each call asks for a new captcha, so the code typed for the previous image no longer counts.
     */
    public final void refresh() {
        ApiClient.getInstance().getImageCode(new ImageCodeCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!isViewDetached()) {
                    // The exception message is appended to "", so the view always gets a String.
                    view.onImageCodeError((e != null ? e.getMessage() : null) + "");
                }
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (!isViewDetached()) {
                    // The bitmap is passed on as delivered, including null when it could not be
                    // decoded.
                    view.showImageCode(response);
                }
            }

            /**
             * Arrives after onResponse.
             */
            @Override
            public void onHeaders(Headers headers) {
                if (!isViewDetached()) {
                    String token = headers.get("x-access-captcha");
                    // A missing header gives an empty token, so the screen replaces the previous
                    // image's token instead of keeping it.
                    view.setCaptchaToken(token != null ? token : "");
                }
            }
        });
    }
}
