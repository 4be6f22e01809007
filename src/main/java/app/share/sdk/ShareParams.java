/*
 * Holds one share request and dispatches it: share sends QQ and QZone to the QQ path and every
 * other platform to WeChat. The params map is filled by chained put calls and read by the helpers
 * and by ShareParamReader. On the WeChat path the image is loaded with Glide first, so
 * sendToWeChat runs later, from the load callback.
 */
package app.share.sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.utils.share.SharePlatform;
import com.evriro.juzhenmeiti.utils.share.ShareType;

import java.util.HashMap;

/**
 * One share request: the platform, the payload type and its values (imgPath, title, desc, url,
 * and the mini-program keys), handed to WeChatShareHelper or QqShareHelper. For WeChat the image
 * at imgPath is loaded first and sent as the picture or thumbnail (without it, the helper's
 * default picture is used).
 */
public class ShareParams {
    private final SharePlatform platform;
    private final ShareType type;
    /**
     * Values are stored as Object and readers cast them; for example, imgPath is read as a String
     * with an empty default.
     */
    private final HashMap<String, Object> params = new HashMap<>();

    public ShareParams(SharePlatform platform, ShareType type) {
        this.platform = platform;
        this.type = type;
    }

    /**
     * Returns this so calls can be chained; putting a key twice replaces the earlier value.
     */
    public ShareParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void share(BaseCommonActivity activity) {
        if (platform == SharePlatform.QQ || platform == SharePlatform.QZone) {
            shareToQQ(activity);
        } else {
            shareToWeChat(activity);
        }
    }

    public void shareToWeChat(BaseCommonActivity activity) {
        // OpenMini skips the image load and hands the whole map to launchMiniProgram.
        if (type == ShareType.OpenMini) {
            WeChatShareHelper.launchMiniProgram(activity, params);
            return;
        }
        String imgPath = (String) ShareParamReader.INSTANCE.getParam(params, "imgPath", "");
        // An empty or missing imgPath sends right away with a null bitmap instead of starting a
        // load.
        if (TextUtils.isEmpty(imgPath)) {
            sendToWeChat(activity, null);
            return;
        }
        // Glide.with(activity) ties the request to the activity, and a failed load still sends,
        // just with a null bitmap.
        Glide.with(activity).asBitmap().load(imgPath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                sendToWeChat(activity, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                sendToWeChat(activity, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void sendToWeChat(BaseCommonActivity activity, Bitmap bitmap) {
        // scene is 1 only for WeChatMoments and 0 otherwise; MINI shares do not pass it on.
        int scene = platform == SharePlatform.WeChatMoments ? 1 : 0;
        switch (type) {
            case IMG:
                // IMG is the only type that requires the bitmap, so a failed or missing image ends
                // here with a toast and no share.
                if (bitmap == null) {
                    activity.showToast("图片加载失败");
                    return;
                }
                WeChatShareHelper.shareImage(activity, bitmap, scene);
                break;
            case MINI:
                WeChatShareHelper.shareMiniProgram(activity, bitmap, params);
                break;
            // Every type without its own case goes out as a webpage.
            default:
                WeChatShareHelper.shareWebpage(activity, bitmap, params, scene);
                break;
        }
    }

    public void shareToQQ(BaseCommonActivity activity) {
        int from = platform == SharePlatform.QZone ? 1 : 0;
        // Only IMG uses shareImage; any other type, including MINI, goes through shareImageText
        // with from set to 1 only for QZone.
        if (type == ShareType.IMG) {
            QqShareHelper.shareImage(activity, params, from);
        } else {
            QqShareHelper.shareImageText(activity, params, from);
        }
    }
}
