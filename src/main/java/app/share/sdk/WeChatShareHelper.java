/*
 * Builds WeChat OpenSDK requests that open or share a mini program and that share images and web
 * pages. Each sending method runs registerApi before it sends; registerApi replaces
 * AppGlobals.wxApi with a new API object registered for the given app id, and sendReq then goes
 * through that global, so registration must come first. Map-based methods read their fields
 * through ShareParamReader with per-key defaults, and scaleToCover prepares mini program cover
 * images.
 */
package app.share.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppGlobals;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util2.BitmapUtils;
import app.util2.FileUtils;

import java.util.HashMap;

public class WeChatShareHelper {

    public static void launchMiniProgram(BaseCommonActivity activity, final HashMap<String, Object> params) {
        if (params == null) return;
        // The try covers the casts as well: an mType that is not an Integer, or a text field that
        // is not a String, throws and ends in a failure toast rather than escaping.
        try {
            String appId = (String) ShareParamReader.INSTANCE.getParam(params, "appId", "");
            String userName = (String) ShareParamReader.INSTANCE.getParam(params, "userName", "");
            String path = (String) ShareParamReader.INSTANCE.getParam(params, "path", "");
            int mType = (int) ShareParamReader.INSTANCE.getParam(params, "mType", 0);
            // The app id registered here comes from the map, unlike the image and webpage methods,
            // which register a fixed id.
            registerApi(activity, appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            //设置小程序原始ID
            req.userName = userName;
            //跳转页面路径
            req.path = path;
            req.miniprogramType = mType;
            AppGlobals.wxApi.sendReq(req);
        } catch (Exception e) {
            activity.showToast("打开微信小程序失败");
        }

    }

    private static void registerApi(BaseCommonActivity activity, String appId) {
        AppGlobals.wxApi = WXAPIFactory.createWXAPI(activity, appId, false);
        AppGlobals.wxApi.registerApp(appId);
    }


    public static void shareMiniProgram(BaseCommonActivity activity, final Bitmap coverBitmap, final HashMap<String, Object> params) {
        if (params == null) return;
        try {
            String appId = (String) ShareParamReader.INSTANCE.getParam(params, "appId", "");
            // Defaults differ per key: webUrl falls back to a fixed page, shareTicket to true, and
            // isPrivateMessage and disableForward to false.
            String webUrl = (String) ShareParamReader.INSTANCE.getParam(params, "webUrl", "https://www.share.example");
            int mType = (int) ShareParamReader.INSTANCE.getParam(params, "mType", 0);
            String userName = (String) ShareParamReader.INSTANCE.getParam(params, "userName", "");
            String path = (String) ShareParamReader.INSTANCE.getParam(params, "path", "");
            boolean shareTicket = (boolean) ShareParamReader.INSTANCE.getParam(params, "shareTicket", true);
            String title = (String) ShareParamReader.INSTANCE.getParam(params, "title", "");
            String desc = (String) ShareParamReader.INSTANCE.getParam(params, "desc", "");
            boolean isPrivateMessage = (boolean) ShareParamReader.INSTANCE.getParam(params, "isPrivateMessage", false);
            boolean disableForward = (boolean) ShareParamReader.INSTANCE.getParam(params, "disableForward", false);

            registerApi(activity, appId);

            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            //兼容低版本的网页链接
            miniProgramObj.webpageUrl = webUrl;
            miniProgramObj.miniprogramType = mType;
            miniProgramObj.userName = userName; //小程序原始id
            miniProgramObj.path = path;  //小程序页面路径
            miniProgramObj.withShareTicket = shareTicket;
            miniProgramObj.isSecretMessage = isPrivateMessage;
            // The SDK field is an int, so the boolean maps true to 1 and false to 0.
            miniProgramObj.disableforward = disableForward ? 1 : 0;


            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
            msg.title = title; //小程序消息title
            msg.description = desc; //小程序消息desc

            // A supplied cover is first fitted onto the fixed-size canvas by scaleToCover;
            // otherwise a bundled default image is used. Either way the bitmap is compressed to
            // JPEG bytes for thumbData.
            if (coverBitmap != null) {
                msg.thumbData = BitmapUtils.compressToJpeg(scaleToCover(coverBitmap));
            } else {
                msg.thumbData = BitmapUtils.compressToJpeg(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.default_mini_img));
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用与唯一标示一个请求
            req.message = msg;
            // Scene is always 0 here, while the image and webpage methods take it from the
            // caller's from argument.
            req.scene = 0;
            //调用 api 接口，发送数据到微信
            AppGlobals.wxApi.sendReq(req);
        } catch (Exception e) {
            activity.showToast("打开微信失败");
        }

    }

    /**
     * There is no try/catch here, so any exception from saving or sending reaches the caller. The
     * bitmap is written to a file by saveShareBitmap, and the message carries that path rather
     * than the pixels.
     */
    public static void shareImage(BaseCommonActivity activity, Bitmap bitmap, int from) {
        registerApi(activity, "YOUR_WECHAT_APP_ID");
        String url = FileUtils.saveShareBitmap(activity, bitmap, true);
        WXImageObject img = new WXImageObject();
        img.setImagePath(url);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = img;
        msg.title = "";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is prefixed with img, unlike the plain timestamps the other requests
        // use.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = from;
        //调用api接口，发送数据到微信

        AppGlobals.wxApi.sendReq(req);
    }

    public static void shareWebpage(BaseCommonActivity activity, Bitmap bitmap, final HashMap<String, Object> params, int from) {
        if (params == null) return;
        registerApi(activity, "YOUR_WECHAT_APP_ID");
        String url = (String) ShareParamReader.INSTANCE.getParam(params, "url", "");
        String title = (String) ShareParamReader.INSTANCE.getParam(params, "title", "");
        String desc = (String) ShareParamReader.INSTANCE.getParam(params, "desc", "");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // Without a bitmap, the bundled icon (a different one when from is 1) goes through
        // flattenAlpha; a given bitmap goes through centerCropScale with 150 instead.
        if (bitmap == null) {
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), from == 1 ? R.mipmap.wechat_circle_icon : R.mipmap.icon);
            msg.setThumbImage(BitmapUtils.flattenAlpha(thumb));
        } else {
            msg.setThumbImage(BitmapUtils.centerCropScale(bitmap, 150));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = from;
        //调用api接口，发送数据到微信
        AppGlobals.wxApi.sendReq(req);
    }

    // 计算小程序切图部分内容
    public static Bitmap scaleToCover(Bitmap source) {

        // Takes the smaller of the two ratios so the whole source fits inside 625 by 500 with its
        // aspect kept; sources smaller than that are scaled up. For a 1250 by 500 image, min(0.5,
        // 1.0) gives 0.5, so it becomes 625 by 250.
        float scale = Math.min(625f / ((float) source.getWidth()), 500f / ((float) source.getHeight()));

        int newWidth = (int) (source.getWidth() * scale);
        int newHeight = (int) (source.getHeight() * scale);

        Bitmap cover = Bitmap.createBitmap(625, 500, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(cover);
        // White fills the bands where the scaled image does not reach the canvas edges.
        canvas.drawColor(Color.WHITE);

        // Centers the image: continuing the example, x is 0 and y is (500 - 250) / 2 = 125.
        // Integer division drops half pixels, so a 400 by 800 source scaled to 250 by 500 gets x =
        // 187.
        int x = (625 - newWidth) / 2;
        int y = (500 - newHeight) / 2;
        RectF dest = new RectF(x, y, x + newWidth, y + newHeight);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);

        canvas.drawBitmap(source, null, dest, paint);

        return cover;
    }

}
