/*
 * Builds a bottom action sheet for sharing content described by a ShareParamsBean. onCreate
 * inflates the binding, reads the clipboard service and stored uid, then fills two horizontal
 * lists: a row of share targets and an optional row of content or invite actions. Each list
 * reports taps by item label, and that label alone picks the handler branch, so renaming a label
 * means renaming its switch case too. Handlers fill a ShareParams and hand it to the activity, and
 * show() stretches the window across the bottom.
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

import app.api.ApiClient;
import app.config.LoginCache;
import app.share.sdk.ShareParams;
import app.util2.ToastUtils;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonActivity;
import com.evriro.juzhenmeiti.databinding.DialogShareBinding;
import com.evriro.juzhenmeiti.network.bean.ShareBean;
import com.evriro.juzhenmeiti.network.bean.ShareParamsBean;
import com.evriro.juzhenmeiti.network.bean.SimplateBean;
import com.evriro.juzhenmeiti.ui.my.invitation.share.ShareAdapter;
import com.evriro.juzhenmeiti.utils.share.SharePlatform;
import com.evriro.juzhenmeiti.utils.share.ShareType;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    private final BaseCommonActivity activity;
    private ShareParamsBean params;
    private DialogShareBinding binding;
    private ClipboardManager clipboardManager;
    private ClipData clipData;
    /**
     * Current user id read from LoginCache in onCreate, defaulting to an empty string. It is
     * substituted for {sid} in the mini program path.
     */
    private String uid;
    private OnCollectListener collectListener;

    public ShareDialog(@NonNull BaseCommonActivity context, @NonNull ShareParamsBean params) {
        super(context, R.style.ActionSheetDialogStyle);
        this.activity = context;
        this.params = params;
    }

    /**
     * Needs the binding and layout managers from onCreate. The operate row is filled by the first
     * case that matches. Content operations come first, even when the flag is "invite"; next comes
     * the invite case; otherwise rlOperate is hidden.
     */
    private void setupShareOptions() {

        List<ShareBean> shareBeans = new ArrayList<>();
        // The mini program item leads the share row only for the "detail" flag with a template
        // bean, because shareMiniProgram reads that bean. For example, "detail" with a bean gives
        // six items, and without one gives five.
        if ("detail".equals(params.getFlag()) && params.getSimplateBean() != null) {
            shareBeans.add(new ShareBean("微信小程序", R.mipmap.mini_program));
        }
        shareBeans.add(new ShareBean("微信好友", R.mipmap.wechat_friend));
        shareBeans.add(new ShareBean("微信朋友圈", R.mipmap.wechat_friend_circle));
        shareBeans.add(new ShareBean("QQ好友", R.mipmap.qq_friend));
        shareBeans.add(new ShareBean("QQ空间", R.mipmap.qq_space));
        shareBeans.add(new ShareBean("复制链接", R.mipmap.copy_link));

        ShareAdapter platformAdapter = new ShareAdapter(activity, shareBeans);
        platformAdapter.setOnShareListener(itemName -> handlePlatformClick(itemName));
        binding.rvShare.setAdapter(platformAdapter);


        if (params.isContentOperate()) {
            List<ShareBean> operateBeans = new ArrayList<>();
            operateBeans.add(new ShareBean("举报", R.mipmap.tip_off));
            // Both labels dispatch to the same collect branch; only the icon and text reflect the
            // current collection state.
            operateBeans.add(params.isCollection()
                    ? new ShareBean("已收藏", R.mipmap.have_collect)
                    : new ShareBean("收藏", R.mipmap.not_collected));
            operateBeans.add(new ShareBean("字体设置", R.mipmap.font_size));

            ShareAdapter operateAdapter = new ShareAdapter(activity, operateBeans);
            operateAdapter.setOnShareListener(itemName -> handleContentAction(itemName));
            binding.rvOperate.setAdapter(operateAdapter);
        } else if ("invite".equals(params.getFlag())) {
            // For invites, the operate row is filled only when btn_share is 0. Otherwise the row
            // stays visible with no adapter set (only the final else hides it) and wraps to no height.
            if (params.getSimplateBean() != null && params.getSimplateBean().getBtn_share() == 0) {
                List<ShareBean> operateBeans = new ArrayList<>();
                operateBeans.add(new ShareBean("微信小程序", R.mipmap.mini_program));

                ShareAdapter operateAdapter = new ShareAdapter(activity, operateBeans);
                operateAdapter.setOnShareListener(itemName -> handleInviteAction(itemName));
                binding.rvOperate.setAdapter(operateAdapter);

            }

        } else {
            binding.rlOperate.setVisibility(View.GONE);
        }

    }

    /**
     * Each recognised label ends by dismissing the sheet, while an unknown label returns early and
     * leaves it open.
     */
    private void handlePlatformClick(String name) {
        switch (name) {
            case "微信好友":
            case "微信朋友圈":
                // The two labels share one branch and differ only in target: "微信朋友圈" maps to
                // WeChatMoments and the other to WeChat. The QQ branch below pairs QZone and QQ
                // the same way.
                SharePlatform wechatPlatform = "微信朋友圈".equals(name)
                        ? SharePlatform.WeChatMoments
                        : SharePlatform.WeChat;
                ShareParams weChatParams = new ShareParams(wechatPlatform, ShareType.LINK);
                fillShareParams(weChatParams);
                weChatParams.shareToWeChat(activity);
                break;

            case "QQ好友":
            case "QQ空间":
                SharePlatform qqPlatform = "QQ空间".equals(name)
                        ? SharePlatform.QZone
                        : SharePlatform.QQ;
                ShareParams qqParams = new ShareParams(qqPlatform, ShareType.LINK);
                fillShareParams(qqParams);
                qqParams.shareToQQ(activity);
                break;

            case "复制链接":
                // The copied text is the title followed directly by the URL and "#androidapp",
                // with no separator; title "T" and URL "u" give "Tu#androidapp".
                clipData = ClipData.newPlainText("text", params.getTitle() + params.getUrl() + "#androidapp");
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show(activity, "复制成功", Toast.LENGTH_SHORT);
                break;

            case "微信小程序":
                shareMiniProgram();
                break;

            default:
                return;
        }
        dismiss();
    }

    /**
     * Unlike the share row, every label here, unknown ones included, dismisses the sheet
     * afterwards. When collectListener is null, the collect item just closes the sheet.
     */
    private void handleContentAction(String name) {
        switch (name) {
            case "举报":
                ARouter.getInstance()
                        .build("/app/TipOffActivity")
                        .withString("contentId", params.getContentId())
                        .navigation();
                break;
            case "已收藏":
            case "收藏":
                if (collectListener != null) {
                    collectListener.onCollect();
                }
                break;
            case "字体设置":
                // Built on the activity rather than on this sheet, so it is a separate dialog that
                // stays up after the dismiss below.
                ChangeTextSizeDialog fontSizeDialog = new ChangeTextSizeDialog(activity);
                fontSizeDialog.show();
                break;
                default:
                   break;
        }
        dismiss();
    }

    /**
     * Only the mini program label acts and dismisses; any other label leaves the sheet open.
     */
    private void handleInviteAction(String name) {
        if ("微信小程序".equals(name)) {
            shareMiniProgram();
            dismiss();
        }
    }

    /**
     * The cover is ApiClient's resource base joined to the first cover entry, or an empty string
     * when the list is null or empty. With covers [a.jpg, b.jpg], only a.jpg is used.
     */
    private void fillShareParams(ShareParams shareParams) {
        String coverUrl = params.getCovers() != null && params.getCovers().size() > 0
                ? ApiClient.getInstance().getResUrl() + params.getCovers().get(0)
                : "";

        shareParams.put("imgPath", coverUrl);
        shareParams.put("title", params.getTitle());
        shareParams.put("desc", params.getContent());
        shareParams.put("url", params.getUrl() + "#androidapp");
    }

    /**
     * Reached only after a caller has checked that the template bean is present, since its fields
     * are read here without a null check.
     */
    private void shareMiniProgram() {
        SimplateBean simplateBean = params.getSimplateBean();
        String icode = (String) LoginCache.get("icode", "");

        // Prefer the content cover; otherwise use the generated mini program image for this invite code
        String imgPath = params.getCovers() != null && params.getCovers().size() > 0
                ? ApiClient.getInstance().getResUrl() + params.getCovers().get(0)
                : (simplateBean.getGen_mpurl() + "?c=" + icode);


        ShareParams miniParams = new ShareParams(SharePlatform.WeChatMini, ShareType.MINI);
        miniParams.put("imgPath", imgPath);
        miniParams.put("webUrl", simplateBean.getWeb_url());
        miniParams.put("appId", simplateBean.getAppid());
        miniParams.put("mType", simplateBean.getMtype());
        miniParams.put("userName", simplateBean.getUser_name());
        // Every occurrence of each placeholder is replaced. Path "p?id={id}&c={icode}" with
        // content id "42" and icode "AB" becomes "p?id=42&c=AB". {pid} becomes the media id, or
        // empty when that is empty or null.
        miniParams.put("path", simplateBean.getPath()
                .replace("{icode}", icode)
                .replace("{id}", params.getContentId())
                .replace("{pid}", !TextUtils.isEmpty(params.getMediaId()) ? params.getMediaId() : "")
                .replace("{sid}", uid));
        miniParams.put("shareTicket", simplateBean.getShareTicket());
        // The template's {name} is swapped for the content title; a template without {name} is
        // sent unchanged.
        miniParams.put("title", simplateBean.getTitle().replace("{name}", params.getTitle()));
        miniParams.put("desc", simplateBean.getDesc());
        miniParams.put("isPrivateMessage", simplateBean.isPrivateMessage());
        miniParams.put("disableForward", simplateBean.getDisableForward());
        miniParams.shareToWeChat(activity);
    }

    public void setCollectListener(OnCollectListener listener) {
        this.collectListener = listener;
    }

    public interface OnCollectListener {
        void onCollect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding has to be set here before setupShareOptions, which reads both recycler views and
        // rlOperate.
        binding = DialogShareBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());

        clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        uid = (String) LoginCache.get("uid", "");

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
        // Attributes are set after super.show() so they apply to the live window.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view's padding lets the MATCH_PARENT width reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
    }
}
