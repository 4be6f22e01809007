/*
 * Static helpers that act on scan results and on server data cached for the user. dispatchScan
 * branches on the scanned type and either builds an ARouter Postcard for an in-app screen, starts
 * an external intent, or shows a toast. Several branches read values that cacheUserInfo stores in
 * LoginCache, so that cache must be filled for the invite check to see current values.
 * buildContentPostcardFromInfo turns a scan payload into the feed content model, so
 * buildContentPostcard picks the detail screen for both feed items and scans. The other methods
 * write server data into LoginCache or ParamsCache, build clickable agreement links, and offer
 * image actions with an optional QR item.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.Postcard;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.network.bean.HomeClassContentData;
import com.evriro.juzhenmeiti.network.bean.HomeQrBean;
import com.evriro.juzhenmeiti.network.bean.HomeScanBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.PersonalData;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;
import com.evriro.juzhenmeiti.network.bean.SimpleUserInfoData;
import com.evriro.juzhenmeiti.network.bean.UpdateData;
import com.evriro.juzhenmeiti.network.bean.WalletData;
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import app.config.AdsConfig;
import app.config.LoginCache;
import app.config.ParamsCache;

import app.util2.AppConfig;
import app.util2.QrCodeScanner;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * 扫码、二维码等通用流程封装
 */
public class ScanHandler {

    /**
     * 处理扫码结果
     */
    public static void handleScan(BaseCommonActivity activity, String codeStr, HomeScanBean.HomeScanData bean) {
        // Passes isCommon as false, so a web result opened through this entry never gets the
        // bridge flag added in the web branch.
        dispatchScan(activity, codeStr, bean, false);
    }

    /**
     * Compares the type with literal strings in a fixed order and takes the first match. A null
     * type matches nothing and falls to the last branch, which only toasts when codeStr is "scan",
     * so other sources ignore unknown codes without feedback. codeStr is also forwarded as the
     * source extra for place codes.
     */
    public static void dispatchScan(BaseCommonActivity activity, String codeStr, HomeScanBean.HomeScanData bean, boolean isCommon) {
        if ("place".equals(bean.getType())) {
            // A place result without info shows an error toast instead of navigating.
            if (bean.getInfo() != null)
                openMediaBusiness(bean.getInfo(), codeStr);
            else
                activity.showToast( "数据返回异常");
        } else if ("qr".equals(bean.getType())) {
            if (bean.getInfo() != null) {
                try {
                    // The scanned info becomes a content Postcard with flag home. Any exception
                    // from building or navigating is caught and ignored, and a qr result without
                    // info does nothing.
                    buildContentPostcardFromInfo(bean.getInfo()).withString("flag", "home").navigation();
                } catch (Exception ignore) {
                }
            }
        } else if ("icode".equals(bean.getType()) || "invite".equals(bean.getType())) {
            // setFriend is written by cacheUserInfo from server data. A missing entry defaults to
            // 0, which opens the invite-code screen prefilled with the scanned code.
            int setFriend = (int) LoginCache.get("setFriend", 0);
            if (setFriend == 0) {

                ARouter.getInstance().build("/app/SetInviteCodeActivity").withString("code", bean.getInfo().getIcode())
                        .navigation();
            } else {
             if ("scan".equals(codeStr)) {
                    // friend is cached only when the server sent a non-empty value, so an empty
                    // entry here selects the second message.
                    if (!TextUtils.isEmpty((String) LoginCache.get("friend", ""))) {
                        activity.showToast( "已绑定邀请码");
                    } else {
                        activity.showToast( "超7天不能绑定邀请码");
                    }
                }
            }
        } else if ("web".equals(bean.getType())) {
            Postcard postcard = ARouter.getInstance().build("/app/WebViewActivity");
            // isCommon only adds the bridge flag; both variants pass the scanned web address.
            if (isCommon)
                postcard.withString("flag", "liangMeiBridge");
            postcard.withString("web_url", bean.getInfo().getWeb())
                    .navigation();
        } else if ("openapp".equals(bean.getType())) {
            try {
                // The scanned URL is parsed as an intent URI; a malformed string throws and ends
                // in the not-installed toast.
                Intent intent = Intent.parseUri(bean.getInfo().getUrl(), Intent.URI_INTENT_SCHEME);
                // Adding the browsable category and clearing component and selector makes the
                // system resolve the intent by action, data and categories, so only activities
                // that accept browsable intents match, not a class named inside the URI.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // If no activity matches, startActivity throws and the catch shows the same toast
                // as a parse failure.
                activity.startActivity(intent);
            } catch (Exception e) {
                activity.showToast( "未安装该应用");
            }
        } else if ("referrer".equals(bean.getType())) {
            // A referrer code opens the publish screen for the scanned place, with sid sent as the
            // ref; a null place opens it without place data.
            openReleaseWithRef(bean.getInfo().getPlace(), bean.getInfo().getSid());
        } else if ("placeput".equals(bean.getType())) {
            // Uses the same publish screen and extras keys as openReleaseWithRef, but the place
            // list comes straight from the scan link and the place type is sent through toString.
            ARouter.getInstance().build("/app/NewReleaseActivity").withString("type", bean.getInfo().getLink().getPlace_type().toString())
                    .withParcelableArrayList("place_data", bean.getInfo().getLink().getPlace()).withString("rid", bean.getInfo().getRef()).withString("flag", "newRelease").navigation();
        } else if ("qrlogin".equals(bean.getType())) {
            try {
                // A QR login opens the web view with flag qrlogin plus the hash and web address
                // from the scan; an exception while reading them shows the parse-failure toast.
                ARouter.getInstance().build("/app/WebViewActivity").withString("flag", bean.getType())
                        .withString("hash", bean.getInfo().getParams().getHash())
                        .withString("web_url", bean.getInfo().getWeb()).navigation();
            } catch (Exception e) {
                activity.showToast( "解析二维码失败");
            }
        }else {
            if ("scan".equals(codeStr))
                activity.showToast( "不支持的二维码，请尝试有效二维码");
        }
    }

    /**
     * 认证状态变更时发送更新事件
     */
    public static void notifyAuthChanged(PersonalData data) {
        // Reads the state last stored by cacheUserInfo, defaulting to 0. Once cacheUserInfo has
        // stored the same state the data carries, no event is posted, so the event fires only
        // while the cache still holds a different state.
        int auth_state = (int) LoginCache.get("auth_state", 0);
        if (data != null && auth_state != data.getAuth_state()) {
            // The posted UpdateData carries only the update flag; subscribers on the default
            // EventBus decide what to refresh.
            UpdateData updateData = new UpdateData();
            updateData.setUpdateInfo(true);
            EventBus.getDefault().post(updateData);
        }
    }

    /**
     * 组装扫码结果跳转媒介商务页面
     */
    public static void openMediaBusiness(HomeScanBean.HomeScanData.InfoBean data, String codeStr) {
        // Every place scan opens the business screen with fixed flag values, the scanner source
        // and lbs.
        Postcard postcard = ARouter.getInstance().build("/app/MediaBusinessActivity")
                .withString("flag", "pailide")
                .withString("source", codeStr)
                .withString("flag_follow", "follow")
                .withInt("lbs", data.getLbs())
                .withSerializable("place", data.getPlace());
        // ref and extra_status are added only when present, so the receiving screen gets no such
        // extras otherwise.
        if (!TextUtils.isEmpty(data.getRef()))
            postcard.withString("ref", data.getRef());
        if (data.getExtra() != null)
            postcard.withInt("extra_status", data.getExtra().getState());
        postcard.navigation();
    }

    /**
     * 拼接uid及app相关参数
     */
    public static String appendUserParams(String url) {
        String suffix = AppConfig.getInstance().getSuffix();
        String uid = (String) LoginCache.get("uid", "");
        // For url "a/b" and uid "42" the result is "a/b?uid=42" followed by the suffix; for
        // "a/b?x=1" it is "a/b?x=1&uid=42" plus the suffix. With no cached uid the parameter is
        // sent empty.
        return url + (url.contains("?") ? ("&uid=" + uid) : ("?uid=" + uid)) + suffix;
    }

    /**
     * 打开发布页面
     */

    public static void openRelease(PlaceBean bean) {
        // Delegates with an empty ref, so rid is still set, as an empty string.
        openReleaseWithRef(bean, "");
    }

    /**
     * 打开发布页面（带ref）
     */
    public static void openReleaseWithRef(PlaceBean bean, String ref) {
        // rid and flag are always set; type and place_data are added only when a bean is given.
        Postcard postcard = ARouter.getInstance().build("/app/NewReleaseActivity")
                .withString("rid", ref)
                .withString("flag", "newRelease");
        if (bean != null) {
            // Copies selected place fields into a MediaDetailViewData wrapped in a one-element
            // list under place_data; fields not copied keep their defaults.
            MediaDetailViewData data = new MediaDetailViewData();
            data.set_id(bean.get_id());
            data.setName(bean.getName());
            data.setGid(bean.getGid());
            data.setAddr(bean.getAddr());
            data.setField(bean.getField());
            data.setAuthor(bean.getAuthor());
            data.setPrice(bean.getPrice());
            data.setMatch(bean.getMatch());
            data.setDistrict(bean.getDistrict());
            data.setNum(bean.getNum());
            data.setAddr_name(bean.getAddr_name());
            data.setPerson(bean.getPerson());
            ArrayList<MediaDetailViewData> list=new ArrayList<>();
            list.add(data);
            postcard.withString("type", bean.getType()).withParcelableArrayList("place_data", list);
        }
        postcard.navigation();
    }

    /**
     * 缓存并更新 UserInfo 中的用户相关字段到本地缓存
     */
    public static void cacheUserInfo(SimpleUserInfoData data, String strJson) {
        // A null data leaves every cached value untouched.
        if (data != null) {
            LoginCache.put("personal_simple_cache", strJson);
            if (data.getRelease() != null) {
                // Logo and nick name are overwritten only by non-empty values, so an earlier value
                // survives an empty response.
                if (!TextUtils.isEmpty(data.getRelease().getLogo()))
                    LoginCache.put("logo", data.getRelease().getLogo());
                if (!TextUtils.isEmpty(data.getRelease().getNick_name()))
                    LoginCache.put("nick_name", data.getRelease().getNick_name());
            }
            // -100 marks a state never cached. It must be read before auth_state is overwritten
            // below; a change between two known states stores exp as 1L, while the first caching
            // stores nothing.
            int auth_state_pre = (int) LoginCache.get("auth_state", -100);
            if (auth_state_pre != -100 && data.getAuth_state() != auth_state_pre){
                LoginCache.put("exp",1L);
            }
            LoginCache.put("secret_state", data.getSecret_state());
            LoginCache.put("info_state", data.getState());
            LoginCache.put("auth_certified", data.getAuth_certified());
            LoginCache.put("auth_state", data.getAuth_state());
            LoginCache.put("hide_phone", data.getScreen_name());
            LoginCache.put("icode", data.getIcode());
            LoginCache.put("isPay", data.getPay());
            // setFriend and friend written here are what dispatchScan reads for invite codes.
            LoginCache.put("setFriend", data.getSetfriend());
            LoginCache.put("castout_permit", data.getPermit().getCastout());
            LoginCache.put("auth_permit", data.getPermit().getAuth());
            LoginCache.put("place_permit", data.getPermit().getPlace());
            LoginCache.put("ads_permit", data.getPermit().getAds());
            // friend is never cleared here: an empty value keeps the previous one.
            if (!TextUtils.isEmpty(data.getFriend()))
                LoginCache.put("friend", data.getFriend());
            LoginCache.put("features", data.getFeatures());
        }
    }

    /**
     * 展示图片操作弹窗，选择发送或保存图片；识别到二维码时追加识别项
     */
    public static void showQrActions(Context activity, String filePath, ImageActionListener imageActionListener) {
        // The dialog is shown at once with send and save; the recognise item is appended only if
        // the scanner reports a result.
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(activity).build();
        // Both items ignore the clicked index and only tell the listener whether send was chosen.
        actionSheetDialog.addItem("发送给朋友", ActionSheetDialog.SheetItemColor.Black, integer -> chooseSend(imageActionListener, integer));
        actionSheetDialog.addItem("保存图片", ActionSheetDialog.SheetItemColor.Black, integer -> chooseSave(imageActionListener, integer));
        actionSheetDialog.show();

        QrCodeScanner.scan(activity, filePath, new QrCodeScanner.QrCodeCallback() {
            @Override
            public void onResult(String result) {
                actionSheetDialog.addItem("识别图中二维码", ActionSheetDialog.SheetItemColor.Black, integer -> {
                    HomeQrBean bean = new HomeQrBean();
                    bean.setEncodeUrl(result);
                    bean.setOcr("#ocr");
                    // Posted as sticky so a subscriber registered after this click still receives
                    // the decoded text with the #ocr marker.
                    EventBus.getDefault().postSticky(bean);
                });
                // Calling show again while the dialog is open refreshes it with the new item; a
                // dismissed dialog stays closed.
                if (actionSheetDialog.isShowing()) {
                    actionSheetDialog.show();
                }

            }

            // A cancelled scan leaves only the two original items.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 缓存支付相关信息到本地缓存
     */
    public static void cachePayInfo(PersonalData data) {
        if (data != null) {
            String phone = data.getPhone();
            // The phone goes to ParamsCache, while the derived values go to LoginCache.
            ParamsCache.put("phone", phone);
            String uid = (String) LoginCache.get("uid", "");
            // For phone "138" and uid "42" this stores "138&42&yjapp"; payFp joins the pay_fp
            // value the same way.
            LoginCache.put("payFingerprint", phone + "&" + uid + "&yjapp");
            LoginCache.put("payFp", data.getPay_fp() + "&" + uid + "&yjapp");
            // Runs after the pay fields are stored and compares this data's auth state with the
            // cached one.
            notifyAuthChanged(data);
        }
    }

    /**
     * 设置协议文本：点击跳转到用户协议与隐私政策
     */
    public static void setAgreementText(Context mContext, TextView textRead_agreement, String content) {
        // Each title gets its own builder with a theme-coloured span and a click span both
        // covering the whole title.
        SpannableStringBuilder builder1 = new SpannableStringBuilder("《云帆用户协议》");
        builder1.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)),
                0,
                builder1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder1.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Turns off the default link underline while the colour span stays.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The address is looked up at click time, so a later change in AppUrls is used
                // without rebuilding the text.
                String url = AdsConfig.AppUrls.get("agreement");
                ARouter.getInstance().build("/app/WebViewActivity").withString("web_url", url)
                        .navigation();
            }
        }, 0, builder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder2 = new SpannableStringBuilder("《云帆隐私政策》");
        builder2.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color)),
                0,
                builder2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                String url = AdsConfig.AppUrls.get("policy");
                ARouter.getInstance().build("/app/WebViewActivity").withString("web_url", url)
                        .navigation();
            }
        }, 0, builder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles are coloured
        // but not clickable. The transparent highlight hides the tap background.
        textRead_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        textRead_agreement.setHighlightColor(Color.TRANSPARENT);
        // setText replaces earlier content before the appends, so calling this again does not
        // duplicate the links. The result reads content, first title, connector, second title.
        textRead_agreement.setText(content);
        textRead_agreement.append(builder1);
        textRead_agreement.append("及");
        textRead_agreement.append(builder2);
    }

    private static void chooseSend(ImageActionListener imageActionListener, int which) {
        imageActionListener.onAction(true);
    }

    private static void chooseSave(ImageActionListener imageActionListener, int which) {
        imageActionListener.onAction(false);
    }
    /**
     * 根据内容类型组装详情页 Postcard
     */
    public static Postcard buildContentPostcard(HomeClassContentData bean) {
        Postcard postcard;
        // Chooses the screen in priority order: template "6" wins even for video content, then
        // video, then reward_type 2, else the plain detail screen. For example template "3" with a
        // video opens the video screen with its width and height.
        if("6".equals(bean.getContent().getTemplate())) {
            postcard = ARouter.getInstance().build("/app/ContentDetailTableActivity");
        } else {
            if (bean.getContent().isHas_video()) {
                postcard = ARouter.getInstance().build("/app/VideoAdsActivity");
                postcard.withDouble("video_width", bean.getContent().getVideo().getWidth())
                        .withDouble("video_height", bean.getContent().getVideo().getHeight());
            } else {
                if (bean.getContent().getReward_type() == 2)
                    postcard = ARouter.getInstance().build("/app/ContentDetaiEffectiveReadingActivity");
                else
                    postcard = ARouter.getInstance().build("/app/ContentDetailActivity");
            }
        }
        // These extras go to whichever screen was chosen, and their keys must match what those
        // screens read. cover is cast to ArrayList, so the content must hold that list type.
        postcard.withSerializable("status", bean.getUser_status())
                .withStringArrayList("cover", (ArrayList<String>) bean.getContent().getCover())
                .withString("templete", bean.getContent().getTemplate())
                .withString("idcode", bean.getIdcode())
                .withString("id", bean.get_id())
                .withString("sid", bean.getSid())
                .withString("label", bean.getLabel())
                .withInt("reward_type", bean.getContent().getReward_type());
        return postcard;
    }

    /**
     * 由扫码返回的 InfoBean 组装 Postcard
     */
    public static Postcard buildContentPostcardFromInfo(HomeScanBean.HomeScanData.InfoBean bean) {
        // Copies scan payload fields into a HomeClassContentData so scan results reuse
        // buildContentPostcard; only the fields set here reach it.
        HomeClassContentData contentData = new HomeClassContentData();
        contentData.set_id(bean.get_id());
        contentData.setAuthor(bean.getAuthor());
        contentData.setCell_style(bean.getCell_style());
        contentData.setContent(bean.getContent());
        contentData.setCreated(bean.getCreated());
        contentData.setTimestamp(bean.getTimestamp());
        contentData.setIdcode(bean.getIdcode());
        contentData.setLabel(bean.getLabel());
        contentData.setReward(bean.getReward());
        contentData.setStyle_js(bean.getStyle_js());
        contentData.setUser_status(bean.getUser_status());
        contentData.setSid(bean.getSid());

        return buildContentPostcard(contentData);
    }

    /**
     * 根据资料完善状态跳转到主页或“设置年龄”页
     */
    public static void routeAfterLogin() {
        // info_state is stored by cacheUserInfo. Only the value 1 opens the main screen; a missing
        // entry defaults to 0 and opens the age screen.
        int info_state = (int) LoginCache.get("info_state", 0);
        if (info_state == 1) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
        } else {
            ARouter.getInstance().build("/app/SetAgeActivity").navigation();
        }
    }

    /**
     * 钱包数据缓存
     */
    public static void cacheWallet(WalletData data) {
        // The pattern keeps at most two fraction digits with no trailing zeros or grouping: 12.5
        // gives "12.5", 3.456 gives "3.46", 7.0 gives "7", and 0.5 gives ".5" since no integer
        // digit is required.
        NumberFormat nf = new DecimalFormat("#######.##");
        // 缓存钱包中各类型额度
        LoginCache.put("symbol", data.getSymbol());
        LoginCache.put("symbol_cn", data.getSymbol_cn());
        LoginCache.put("wallet_free", nf.format(data.getFree()));
        LoginCache.put("wallet_reward", nf.format(data.getReward()));
        LoginCache.put("wallet_convert", nf.format(data.getConvert()));
        LoginCache.put("secret_type", data.getSecret_type());
    }
}
