/*
 * Binds each media entry of the user's list and turns the row's operation button into an action
 * sheet that depends on the entry's state. convert fills in the name, date, icon, address and
 * status, and wires three taps: the status area opens the failure reason, the row opens the detail
 * page, and the operation button calls showActionSheet with the entry's state. showActionSheet
 * picks sheet items by state and place type. Each item either routes to another page through
 * ARouter or, for delete and stop, opens a confirm dialog whose confirmation hands a flag string
 * to the activity's presenter. The permission value read at construction gates the change item for
 * the adapter's whole lifetime.
 */
package com.evriro.juzhenmeiti.ui.my.media.list;

import app.dialog.MessageDialog;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiClient;
import app.config.LoginCache;
import app.util2.CommonUtils;
import app.util2.FieldIconMapper;
import app.util2.MediaIconMapper;
import app.util2.MediaTypeCache;

import com.alibaba.android.arouter.facade.Postcard;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterMediaListItemBinding;
import com.evriro.juzhenmeiti.network.bean.MediaListData;
import com.evriro.juzhenmeiti.network.bean.MediaServiceData;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;

import dialog2.ConfirmDialog2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaListAdapter extends BaseQuickAdapter<MediaListData, BaseViewHolder> {

    /**
     * Shared by every row bind; only the day part of the creation time is shown.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read once in the constructor from the login cache, with 0 as the default when the key is
     * absent. Only 0 lets the media change item appear, and a later change in the cache is not
     * seen until a new adapter is built.
     */
    private int authPermit;
    /**
     * Serves as the context for dialogs and Glide, and supplies the presenter and loading
     * indicator that status changes use.
     */
    private MediaListActivity activity;

    public MediaListAdapter(MediaListActivity activity) {
        super(R.layout.adapter_media_list_item);
        this.activity = activity;
        this.authPermit = (Integer) LoginCache.get("auth_permit", 0);
    }

    // 导航到代理管理页面
    private static void navigateToAgentManager(String mediaName, int state, String mediaId, int position) {
        ARouter.getInstance().build("/app/AgentManagerActivity")
                .withString("mediaName", mediaName)
                .withInt("state", state)
                .withString("mediaId", mediaId)
                .navigation();
    }

    // 导航到申诉页面
    private static void navigateToFeedback(int position) {
        ARouter.getInstance().build("/app/FeedbackActivity")
                .withString("flag", "appeal")
                .navigation();
    }

    // 导航到媒体变更页面
    private static void navigateToChangeMedia(String mediaId, int position) {
        // Change and edit open the same page and differ only in the flag extra.
        ARouter.getInstance().build("/app/NewMediaActivity")
                .withString("flag", "change")
                .withString("mediaId", mediaId)
                .navigation();
    }

    // 确认删除媒体
    private void confirmDeleteMedia(String mediaId, String status, int position) {
        // The status string becomes the flag sent to the presenter: states 3, 4 and 9 pass "del",
        // and states 2 and 6 pass "del2".
        showConfirmDialog(mediaId, "是否删除本媒体？", status);
    }

    // 导航到编辑媒体页面
    private static void navigateToEditMedia(String mediaId, int position) {
        ARouter.getInstance().build("/app/NewMediaActivity")
                .withString("flag", "edit")
                .withString("mediaId", mediaId)
                .navigation();
    }

    // 导航到媒体广告页面
    private static void navigateToMediaAdv(PlaceBean place, int position) {
        ARouter.getInstance().build("/app/MediaAdvViewActivity")
                .withSerializable("placeBean", place)
                .navigation();
    }

    // 导航到媒体通知列表
    private static void navigateToMediaNotify(String mediaId, String mediaName, int position) {
        ARouter.getInstance().build("/app/MediaNotifyListActivity")
                .withString("mediaId", mediaId)
                .withString("mediaName", mediaName)
                .navigation();
    }

    // 导航到二维码页面
    private static void navigateToQrMedia(int type, String mediaId, String mediaName, String mediaGid, int position) {
        // type is the mode worked out in showActionSheet, sent as the "mode" extra.
        ARouter.getInstance().build("/app/QrMediaActivity")
                .withInt("mode", type)
                .withString("mediaId", mediaId)
                .withString("mediaName", mediaName)
                .withString("gid", mediaGid)
                .navigation();
    }

    // 处理媒体报告：有类型为 17 的服务时打开报告页，否则打开报告网页
    private void reportMedia(PlaceBean place, String mediaId, int position) {
        // The first non-null service of type 17 wins, and its app scheme is passed on. When
        // services is null or holds no such entry, the report web page opens instead.
        boolean foundService = false;
        if (place.getServices() != null) {
            for (MediaServiceData serviceData : place.getServices()) {
                if (serviceData != null && serviceData.getType() == 17) {
                    ARouter.getInstance().build("/app/MediaReportActivity")
                            .withString("mediaId", mediaId)
                            .withString("scheme", serviceData.getParams().getApp_schema())
                            .navigation();
                    foundService = true;
                    break;
                }
            }
        }
        if (!foundService) {
            navigateToReportWebView(mediaId);
        }
    }

    // 导航到媒体设置页面
    private static void navigateToMediaSetting(String mediaId, String type, int position) {
        Postcard postcard = ARouter.getInstance().build("/app/MediaSettingActivity").withString("mediaId", mediaId);
        // Only type "0" adds the officialMedia flag; a null or any other type opens the plain
        // settings page.
        if ("0".equals(type)) {
            postcard.withString("flag", "officialMedia");
        }
        postcard.navigation();
    }

    // 确认停止媒体
    private void confirmStopMedia(String mediaId, int position) {
        showConfirmDialog(mediaId, "是否终止本媒体？", "stop");
    }

    // 导航到媒体码开通页面
    private static void navigateToOpenMedia(String mediaId, String mediaName, int position) {
        ARouter.getInstance().build("/app/OpenMediaActivity")
                .withString("mediaId", mediaId)
                .withString("mediaName", mediaName)
                .navigation();
    }

    // 添加代理管理项
    private void addAgentItem(ActionSheetDialog dialog, String mediaId, String type, String mediaName, int state) {
        // The negated equals also treats a null type as not "0", so entries without a type still
        // get this item. The change, info, media code and report items use the same guard.
        if (!"0".equals(type)) {
            dialog.addItem("代理管理", ActionSheetDialog.SheetItemColor.Black,
                    position -> navigateToAgentManager(mediaName, state, mediaId, position));
        }
    }

    // 添加申诉项
    private void addAppealItem(ActionSheetDialog dialog) {
        dialog.addItem("申诉", ActionSheetDialog.SheetItemColor.Black,
                position -> navigateToFeedback(position));
    }

    // 添加变更项
    private void addChangeItem(ActionSheetDialog dialog, String mediaId, String type) {
        if (!"0".equals(type)) {
            dialog.addItem("媒体变更", ActionSheetDialog.SheetItemColor.Black,
                    position -> navigateToChangeMedia(mediaId, position));
        }
    }

    // 添加删除项
    private void addDeleteItem(ActionSheetDialog dialog, String mediaId, String status) {
        dialog.addItem("媒体删除", ActionSheetDialog.SheetItemColor.Black,
                position -> confirmDeleteMedia(mediaId, status, position));
    }

    // 添加编辑项
    private void addEditItem(ActionSheetDialog dialog, String mediaId) {
        dialog.addItem("编辑", ActionSheetDialog.SheetItemColor.Black,
                position -> navigateToEditMedia(mediaId, position));
    }

    // 添加资讯管理项
    private void addInfoManageItem(ActionSheetDialog dialog, PlaceBean place, String type) {
        if (!"0".equals(type)) {
            dialog.addItem("资讯管理", ActionSheetDialog.SheetItemColor.Black,
                    position -> navigateToMediaAdv(place, position));
        }
    }

    // 添加动态管理项
    private void addDynamicManageItem(ActionSheetDialog dialog, String mediaId, String mediaName) {
        dialog.addItem("动态管理", ActionSheetDialog.SheetItemColor.Black,
                position -> navigateToMediaNotify(mediaId, mediaName, position));
    }

    // 添加媒体码项
    private void addMediaCodeItem(ActionSheetDialog dialog, String mediaId, String gid, String mediaName, String type, int mode) {
        if (!"0".equals(type)) {
            dialog.addItem("媒体码", ActionSheetDialog.SheetItemColor.Black,
                    position -> navigateToQrMedia(mode, mediaId, mediaName, gid, position));
        }
    }

    // 添加报告项
    private void addReportItem(ActionSheetDialog dialog, String mediaId, String type, PlaceBean place) {
        if (!"0".equals(type)) {
            dialog.addItem("媒体报告", ActionSheetDialog.SheetItemColor.Black,
                    position -> reportMedia(place, mediaId, position));
        }
    }

    // 添加设置项
    private void addSettingItem(ActionSheetDialog dialog, String mediaId, String type) {
        dialog.addItem("媒体设置", ActionSheetDialog.SheetItemColor.Black,
                position -> navigateToMediaSetting(mediaId, type, position));
    }

    // 添加停止项
    private void addStopItem(ActionSheetDialog dialog, String mediaId) {
        dialog.addItem("终止媒体", ActionSheetDialog.SheetItemColor.Black,
                position -> confirmStopMedia(mediaId, position));
    }

    // 添加媒体码开通项
    private void addOpenCodeItem(ActionSheetDialog dialog, String mediaId, String mediaName) {
        dialog.addItem("媒体码开通", ActionSheetDialog.SheetItemColor.Black,
                position -> navigateToOpenMedia(mediaId, mediaName, position));
    }

    // 显示操作面板
    private void showActionSheet(int state, PlaceBean place) {
        // A fresh sheet is built on every tap, and items are added in the order below. A state not
        // listed, such as 1 or 5, still shows a sheet with no items.
        String mediaId = place.get_id();
        String gid = place.getGid();
        String mediaName = place.getName();
        String type = place.getType();
        int mode = 0;

        ActionSheetDialog dialog = new ActionSheetDialog(activity).build();

        switch (state) {
            case 0:
            case 7:
                // Mode is worked out only for states 0 and 7; a missing mode becomes 1 before it
                // reaches the QR page.
                if (place.getMode() == null) {
                    mode = 1;
                } else {
                    mode = place.getMode();
                }
                addMediaCodeItem(dialog, mediaId, gid, mediaName, type, mode);
                addDynamicManageItem(dialog, mediaId, mediaName);
                addInfoManageItem(dialog, place, type);
                addReportItem(dialog, mediaId, type, place);
                addAgentItem(dialog, mediaId, type, mediaName, state);
                addSettingItem(dialog, mediaId, type);
                // The same check applies in state 8. With a nonzero value, the change item is left
                // out even for a type that would allow it.
                if (authPermit == 0) {
                    addChangeItem(dialog, mediaId, type);
                }
                break;
            case 3:
                addDeleteItem(dialog, mediaId, "del");
                break;
            case 2:
            case 6:
                addReportItem(dialog, mediaId, type, place);
                addDeleteItem(dialog, mediaId, "del2");
                addAgentItem(dialog, mediaId, type, mediaName, state);
                break;
            case 4:
                addEditItem(dialog, mediaId);
                addDeleteItem(dialog, mediaId, "del");
                break;

            // Example: state 8 with type "0" adds only stop and appeal, because the report, agent
            // and change items all skip type "0".
            case 8:
                addStopItem(dialog, mediaId);
                addAppealItem(dialog);
                addReportItem(dialog, mediaId, type, place);
                addAgentItem(dialog, mediaId, type, mediaName, state);
                if (authPermit == 0) {
                    addChangeItem(dialog, mediaId, type);
                }
                break;
            case 9:
                addOpenCodeItem(dialog, mediaId, mediaName);
                addDeleteItem(dialog, mediaId, "del");
                break;
            default:
                break;
        }
        dialog.show();
    }

    // 导航到报告网页
    private void navigateToReportWebView(String mediaId) {
        // Built by plain concatenation: the management base URL, a fixed path with no leading
        // slash, then the media id.
        String reportUrl = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/place/rp/" + mediaId;
        ARouter.getInstance().build("/app/WebViewActivity").withString("web_url", reportUrl).navigation();
    }

    // 提交状态变更
    private void submitStatusChange(String mediaId, String status, ConfirmDialog2 dialog) {
        // Loading is shown before the request starts, and the dialog is closed right after submit
        // returns.
        activity.showLoading();
        // The presenter is read straight off the activity, which is why the adapter takes a
        // MediaListActivity rather than any context.
        activity.mediaOperatePresenter.submit(mediaId, status);
        dialog.dismiss();
    }

    // 显示失败原因
    private void showFailureReason(MediaListData item, View view) {
        // Reachable only when tips is non-empty, because convert attaches this handler only in
        // that case.
        MessageDialog dialog = new MessageDialog(activity, "失败原因", item.getExtra().getTips());
        dialog.show();
    }

    // 导航到媒体详情页面
    private static void navigateToMediaDetail(MediaListData item, int state, View view) {
        // The state is passed on so the detail page gets the same state the row showed.
        ARouter.getInstance().build("/app/MediaDetailActivity")
                .withString("flag", "detail")
                .withString("mediaId", item.getPlace().get_id())
                .withInt("state", state)
                .navigation();
    }

    // 显示项目操作面板
    private void showItemActionSheet(int state, MediaListData item, View view) {
        showActionSheet(state, item.getPlace());
    }

    /**
     * 显示确认对话框
     *
     * @param mediaId 媒体 ID
     * @param content 对话框内容
     * @param flag    确认动作标识
     */
    public void showConfirmDialog(String mediaId, String content, String flag) {
        // The dialog is shown first and its buttons are wired right after. The first button only
        // dismisses; the second submits the flag and then dismisses.
        ConfirmDialog2 dialog = new ConfirmDialog2(activity);
        dialog.content(content)
                .style(1).btnNum(2)
                .btnText("取消", "确定")
                .showTitle(true)
                .show();
        dialog.setOnBtnClick(dialog::dismiss,
                () -> submitStatusChange(mediaId, flag, dialog));
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaListData item) {
        // The binding is made from the recycled item view on every call. Every view property below
        // is therefore set in both branches, so nothing is left over from a previous row.
        AdapterMediaListItemBinding binding = AdapterMediaListItemBinding.bind(helper.itemView);

        // Only the row at layout position 0 shows the top view.
        if (helper.getLayoutPosition() == 0) {
            binding.topView.setVisibility(View.VISIBLE);
        } else {
            binding.topView.setVisibility(View.GONE);
        }
        Date date = CommonUtils.normalizeDate(item.getPlace().getCreated());
        binding.tvMediaItemTime.setText(dateFormat.format(date));
        // Type "1" entries show the field icon, plus the field name joined with the sub-type name
        // looked up by gid. Any other type, null included, shows the media icon for the gid and
        // the address.
        if ("1".equals(item.getPlace().getType())) {
            Glide.with(activity).load(FieldIconMapper.getFieldIcon(item.getPlace().getField()))
                    .placeholder(R.mipmap.sousuoliebiao_qita)
                    .into(binding.ivCompanyImg);
            binding.tvCompanyAddress.setText(MediaTypeCache.getFieldName(item.getPlace().getField())
                    + MediaTypeCache.getSubName(item.getPlace().getGid()));
        } else {
            Glide.with(activity).load(MediaIconMapper.getMediaIcon(item.getPlace().getGid()))
                    .placeholder(R.mipmap.sousuoliebiao_qita)
                    .into(binding.ivCompanyImg);
            binding.tvCompanyAddress.setText(item.getPlace().getAddr());
        }

        binding.tvCompanyName.setText(item.getPlace().getName());
        final int state = item.getExtra().getState();
        String statustext = item.getExtra().getErrmsg();
        binding.tvMyMediaStatus.setText(statustext);
        // The listener is cleared in the else branch so a recycled view does not keep opening an
        // earlier row's failure reason.
        if (!TextUtils.isEmpty(item.getExtra().getTips())) {
            binding.ivErrorInto.setVisibility(View.VISIBLE);
            binding.rlMyReleaseStatus.setOnClickListener(view -> showFailureReason(item, view));
        } else {
            binding.rlMyReleaseStatus.setOnClickListener(null);
            binding.ivErrorInto.setVisibility(View.GONE);
        }

        // A colour sent with the entry takes priority and is parsed as is; Color.parseColor throws
        // IllegalArgumentException for a malformed value. Without one, states 3 and 5 get the
        // first fallback colour, states 2, 4 and 8 the second, and every other state the third.
        // For example, state 4 with an empty colour takes the second.
        String color = item.getExtra().getColor();
        if (!TextUtils.isEmpty(color)) {
            binding.tvMyMediaStatus.setTextColor(Color.parseColor(color));
        } else {
            if (state == 3 || state == 5) {
                binding.tvMyMediaStatus.setTextColor(Color.parseColor("#4694FF"));
            } else if (state == 2 || state == 4 || state == 8) {
                binding.tvMyMediaStatus.setTextColor(Color.parseColor("#FF0B00"));
            } else {
                binding.tvMyMediaStatus.setTextColor(Color.parseColor("#32B021"));
            }
        }

        binding.rlMediaListItem.setOnClickListener(view -> navigateToMediaDetail(item, state, view));
        // Type "0" hides the operation button for states 5 to 8, and other types hide it only for
        // state 5. So a state-5 entry never reaches showActionSheet from here.
        if ("0".equals(item.getPlace().getType())) {
            if (state == 5 || state == 6 || state == 7 || state == 8) {
                binding.ivOpera.setVisibility(View.GONE);
                binding.getRoot().findViewById(R.id.iv_opera_word).setVisibility(View.GONE);
            } else {
                binding.ivOpera.setVisibility(View.VISIBLE);
                binding.getRoot().findViewById(R.id.iv_opera_word).setVisibility(View.VISIBLE);
            }
        } else {
            if (state == 5) {
                binding.ivOpera.setVisibility(View.GONE);
                binding.getRoot().findViewById(R.id.iv_opera_word).setVisibility(View.GONE);
            } else {
                binding.ivOpera.setVisibility(View.VISIBLE);
                binding.getRoot().findViewById(R.id.iv_opera_word).setVisibility(View.VISIBLE);
            }
        }
        // The listener is set whether or not the button is visible. state is captured as final, so
        // the sheet uses the state from this bind.
        binding.ivOpera.setOnClickListener(v -> showItemActionSheet(state, item, v));
    }
}
