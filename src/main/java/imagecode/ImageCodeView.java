/*
 * Captcha screens implement this to receive the image, its token, or the reason the load failed.
 */
package imagecode;

import android.graphics.Bitmap;

import com.evriro.juzhenmeiti.base.BaseView;

/**
 * Graphic captcha (image code) callbacks of the login, SMS login, register and reset screens.
 */
public interface ImageCodeView extends BaseView {

    /**
     * A null bitmap means the image could not be decoded; screens then show the refresh icon.
     */
    void showImageCode(Bitmap bitmap);

    /**
     * The token that names the captcha; screens send it back as the x-access-captcha header.
     */
    void setCaptchaToken(String token);

    /**
     * Called with the failure message when the captcha request itself fails.
     */
    void onImageCodeError(String msg);
}
