/*
 * Builds QQ SDK share requests as Bundles and sends them through a Tencent client. Each method
 * creates a fresh client and stores it in AppGlobals.qqClient before using it, so after any of
 * these calls that global holds the client the call just made. Inputs come from a string-keyed map
 * read through ShareParamReader, where absent keys become empty strings, and an int from value
 * chooses the Qzone path when it is 1 and a shareToQQ request otherwise. Every request gets its
 * own new QqShareListener for its outcome.
 */
package app.share.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.application.AppGlobals;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;

import listener.QqShareListener;

import com.tencent.tauth.Tencent;

import app.util2.FileUtils;
import com.evriro.juzhenmeiti.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QqShareHelper {

    /**
     * Opens a fixed mini app page through a newly created client; it takes no share data.
     */
    public static void openMiniProgram(BaseCommonActivity activity){

        AppGlobals.qqClient = Tencent.createInstance("YOUR_QQ_APP_ID", activity,"com.evriro.juzhenmeiti.file.provider");

        AppGlobals.qqClient.startMiniApp(activity,"YOUR_QQ_MINI_APP_ID","pages/index/index","trial");
    }

    // 分享单张图片
    public static void shareImage(final BaseCommonActivity activity, final HashMap<String, Object> params, int from) {
        // A null map returns before any client is created or anything is sent.
        if (params == null) return;
        // A missing imgPath becomes an empty string; a value that is not a String makes the cast
        // throw.
        String imagePath = (String) ShareParamReader.INSTANCE.getParam(params, "imgPath", "");
        AppGlobals.qqClient = Tencent.createInstance("YOUR_QQ_APP_ID", activity,"com.evriro.juzhenmeiti.file.provider");
        Bundle shareParams = new Bundle();
        // With from 1 the single image goes into a one-element list and is published to Qzone; any
        // other from value sends the path as a local image to QQ, with from passed through as
        // cflag.
        if (from == 1) {
            shareParams.putInt("req_type", 3);
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(imagePath);
            shareParams.putStringArrayList("imageUrl", imgList);
            AppGlobals.qqClient.publishToQzone(activity, shareParams, new QqShareListener());
        } else {
            shareParams.putString("imageLocalUrl", imagePath);
            String deterAppName = ScreenUtils.getAppName(activity);
            shareParams.putString("appName", deterAppName);
            shareParams.putInt("req_type", 5);
            shareParams.putInt("cflag", from);
            AppGlobals.qqClient.shareToQQ(activity, shareParams, new QqShareListener());
        }

    }


    // 分享图文
    public static void shareImageText(final BaseCommonActivity activity, final HashMap<String, Object> params, int from) {
        if (params == null) return;
        String imagePath = (String) ShareParamReader.INSTANCE.getParam(params, "imgPath", "");
        String title = (String) ShareParamReader.INSTANCE.getParam(params, "title", "");
        String desc = (String) ShareParamReader.INSTANCE.getParam(params, "desc", "");
        String url = (String) ShareParamReader.INSTANCE.getParam(params, "url", "");
        AppGlobals.qqClient = Tencent.createInstance("YOUR_QQ_APP_ID", activity,"com.evriro.juzhenmeiti.file.provider");
        // Without an image path, a bundled icon is decoded (a different one when from is 1), saved
        // through FileUtils.saveShareBitmap, and the returned path is used instead.
        if (TextUtils.isEmpty(imagePath)) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), from == 1 ? R.mipmap.wechat_circle_icon : R.mipmap.icon);
            imagePath = FileUtils.saveShareBitmap(activity, bitmap,false);
        }

        Bundle shareParams = new Bundle();
        // The Qzone branch needs the image as a list, while the QQ branch puts it as a single
        // string and adds the app name from resources plus from as cflag.
        if (from == 1) {
            shareParams.putInt("req_type", 1);
            shareParams.putString("title", title);
            shareParams.putString("summary", desc);
            shareParams.putString("targetUrl", url);
            ArrayList<String> imgList = new ArrayList<>();
            imgList.add(imagePath);
            shareParams.putStringArrayList("imageUrl", imgList);
            AppGlobals.qqClient.shareToQzone(activity, shareParams, new QqShareListener());
        } else {
            shareParams.putString("title", title);
            shareParams.putString("summary", desc);
            shareParams.putInt("req_type", 1);
            shareParams.putString("imageUrl", imagePath);
            shareParams.putString("targetUrl", url);
            shareParams.putString("appName", activity.getString(R.string.app_name));
            shareParams.putInt("cflag", from);
            AppGlobals.qqClient.shareToQQ(activity, shareParams, new QqShareListener());
        }
    }

    // 分享小程序
    public static void shareMiniProgram(final BaseCommonActivity activity) {
        // Every value here is fixed, so each call shares the same mini program card.
        AppGlobals.qqClient = Tencent.createInstance("YOUR_QQ_APP_ID", activity,"com.evriro.juzhenmeiti.file.provider");
        Bundle shareParams = new Bundle();
        shareParams.putString("title", "测试");
        shareParams.putString("summary", "测试");
        shareParams.putString("targetUrl", "https://www.share.example");
        shareParams.putString("imageUrl", "https://api.share.example/invited/invite.png?c=INVITE");
        shareParams.putString("mini_program_appid", "YOUR_QQ_MINI_APP_ID");
        shareParams.putString("mini_program_path", "pages/index/index");
        shareParams.putString("mini_program_type", "1");
        shareParams.putInt("req_type", 7);
        AppGlobals.qqClient.shareToQQ(activity, shareParams, new QqShareListener());
    }
}
