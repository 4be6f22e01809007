/*
 * Bottom sheet that shares one image to WeChat or QQ, copies text, and, for invites, shares a
 * WeChat mini program. The three constructors funnel into the four-argument one, which sets
 * activity, prefix, content and flag; the invite constructor then adds imagePath and the template.
 * onCreate inflates the layout, takes the clipboard and lays both rows out horizontally, and
 * setupShareOptions fills them. Each tap maps the row label to a platform share, a copy or the
 * mini program, then dismisses the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.LoginCache;
import app.share.sdk.ShareParams;
import app.util2.ToastUtils;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.databinding.DialogShareBinding;
import com.evriro.juzhenmeiti.network.bean.ShareBean;
import com.evriro.juzhenmeiti.network.bean.SimplateBean;
import com.evriro.juzhenmeiti.ui.my.invitation.share.ShareAdapter;
import com.evriro.juzhenmeiti.utils.share.SharePlatform;
import com.evriro.juzhenmeiti.utils.share.ShareType;

import java.util.ArrayList;
import java.util.List;

/**
 * Image share dialog. content is used as the image path for platform shares and as the text for
 * copying. The invite constructor also enables the mini program row.
 */
public class ImageShareDialog extends Dialog {
    private final BaseCommonActivity activity;
    /**
     * Assigned in onCreate, so copyLink works only after the dialog has been created.
     */
    private ClipboardManager clipboardManager;
    private SimplateBean shareInfo;
    private String imagePath;
    private DialogShareBinding binding;
    /**
     * Either "picture_view" or "invite", as set by the constructors; only "invite" can enable the
     * mini program row.
     */
    private String flag;
    /**
     * Copy prefix: empty in picture view, and the template title for invites.
     */
    private String prefix;
    private final String content;


    public ImageShareDialog(@NonNull BaseCommonActivity context, String content) {
        // The picture-view mode has no prefix and no template, so only the platform row is shown.
        this(context, content, "", "picture_view");
    }

    public ImageShareDialog(@NonNull BaseCommonActivity context, String content, String imagePath, SimplateBean shareInfo) {
        // The template title becomes the copy prefix. shareInfo must not be null here, because it
        // is dereferenced before the fields are set.
        this(context, content, shareInfo.getTitle(), "invite");
        // Assigned after this() returns, because a delegating constructor call must come first in
        // Java.
        this.imagePath = imagePath;
        this.shareInfo = shareInfo;
    }

    public ImageShareDialog(@NonNull BaseCommonActivity context, String content, String prefix, String flag) {
        // ActionSheetDialogStyle is the theme for this sheet, and show later sets its width and
        // gravity.
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        this.prefix = prefix;
        this.content = content;
        this.flag = flag;
    }

    /**
     * An empty or null prefix is normalized so the copied text never starts with "null". Clipboard
     * failures are ignored, so the success toast is then skipped.
     */
    private void copyLink() {
        try {
            if (TextUtils.isEmpty(prefix)) {
                prefix = "";
            }
            // Example: prefix "Join: " with content "abc" copies "Join: abc", and a null prefix
            // copies only "abc".
            ClipData clipData = ClipData.newPlainText("text", prefix + content);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtils.show(activity, "复制成功", Toast.LENGTH_SHORT);
        } catch (Exception ignored) {
        }
    }

    private void setupShareOptions() {
        List<ShareBean> platformList = new ArrayList<>();

        // These labels double as the keys matched in onPlatformSelected, so renaming one needs the
        // same change there.
        platformList.add(new ShareBean("微信好友", R.mipmap.wechat_friend));
        platformList.add(new ShareBean("微信朋友圈", R.mipmap.wechat_friend_circle));
        platformList.add(new ShareBean("QQ好友", R.mipmap.qq_friend));
        platformList.add(new ShareBean("QQ空间", R.mipmap.qq_space));
        platformList.add(new ShareBean("复制链接", R.mipmap.copy_link));

        ShareAdapter platformAdapter = new ShareAdapter(activity, platformList);
        // The adapter reports the tapped item's name, which is then routed by its label.
        platformAdapter.setOnShareListener(itemName -> onPlatformSelected(itemName));
        binding.rvShare.setAdapter(platformAdapter);

        // The mini program row needs the invite flag, a template and btn_share equal to 0.
        // Otherwise the whole operate area is hidden.
        if ("invite".equals(flag) && shareInfo != null && shareInfo.getBtn_share() == 0) {
            List<ShareBean> operateList = new ArrayList<>();
            operateList.add(new ShareBean("微信小程序", R.mipmap.mini_program));

            ShareAdapter operateAdapter = new ShareAdapter(activity, operateList);
            operateAdapter.setOnShareListener(itemName -> onMiniProgramSelected(itemName));
            binding.rvOperate.setAdapter(operateAdapter);
        } else {
            // Hiding rlOperate removes the whole row container, and rvOperate gets no adapter in
            // this branch.
            binding.rlOperate.setVisibility(View.GONE);
        }
    }

    /**
     * Unknown labels return without dismissing. Platform shares send content as an image, not a
     * link.
     */
    private void onPlatformSelected(String name) {
        switch (name) {
            case "微信好友":
            case "微信朋友圈":
                // The Moments label goes to WeChatMoments and the friend label to WeChat; both
                // send content as an image path under imgPath.
                SharePlatform wechatPlatform = "微信朋友圈".equals(name)
                        ? SharePlatform.WeChatMoments
                        : SharePlatform.WeChat;
                ShareParams wechatParams = new ShareParams(wechatPlatform, ShareType.IMG);
                wechatParams.put("imgPath", content);
                wechatParams.shareToWeChat(activity);
                break;

            case "QQ好友":
            case "QQ空间":
                // The space label goes to QZone and the friend label to QQ, and the same imgPath
                // key carries content.
                SharePlatform qqPlatform = "QQ空间".equals(name)
                        ? SharePlatform.QZone
                        : SharePlatform.QQ;
                ShareParams qqParams = new ShareParams(qqPlatform, ShareType.IMG);
                qqParams.put("imgPath", content);
                qqParams.shareToQQ(activity);
                break;

            case "复制链接":
                copyLink();
                break;

            default:
                return;
        }
        // Reached after every known label, including copy, so the sheet closes even when the
        // clipboard write failed.
        dismiss();
    }

    private void onMiniProgramSelected(String name) {
        // Any other label from the operate row is ignored, and the sheet stays open.
        if ("微信小程序".equals(name)) {
            shareMiniProgram();
            dismiss();
        }
    }

    /**
     * Only reached from the invite row, so shareInfo is set. Only {icode} is substituted, and the
     * image is the one passed by the caller.
     */
    private void shareMiniProgram() {
        String icode = (String) LoginCache.get("icode", "");

        ShareParams miniParams = new ShareParams(SharePlatform.WeChatMini, ShareType.MINI);
        miniParams.put("imgPath", imagePath);
        miniParams.put("webUrl", shareInfo.getWeb_url());
        miniParams.put("appId", shareInfo.getAppid());
        miniParams.put("mType", shareInfo.getMtype());
        miniParams.put("userName", shareInfo.getUser_name());
        // Example: path "pages/index?ic={icode}" with icode "X7" becomes "pages/index?ic=X7", and
        // String.replace rewrites every occurrence.
        miniParams.put("path", shareInfo.getPath().replace("{icode}", icode));
        miniParams.put("shareTicket", shareInfo.getShareTicket());
        miniParams.put("title", shareInfo.getTitle());
        miniParams.put("desc", shareInfo.getDesc());
        miniParams.put("isPrivateMessage", shareInfo.isPrivateMessage());
        miniParams.put("disableForward", shareInfo.getDisableForward());
        // Every other template field is copied as given; only path is rewritten before the WeChat
        // share.
        miniParams.shareToWeChat(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogShareBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        // Fetched once here and reused by copyLink.
        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Both rows scroll horizontally, and setupShareOptions runs last because it needs binding
        // to be set.
        binding.rvShare.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvOperate.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        setupShareOptions();
    }

    @Override
    public void show() {
        super.show();
        // Full-width sheet anchored to the bottom of the screen
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Attributes are set after super.show() so
        // they apply to the live window.
        attributes.width = -1;
        attributes.height = -2;
        // The decor padding is zeroed so the full-width sheet reaches both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }

}
