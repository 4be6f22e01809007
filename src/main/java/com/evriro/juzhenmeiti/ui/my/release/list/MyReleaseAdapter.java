/*
 * Binds each ReleaseContentData into a list row showing the contract's creation date, title,
 * description and remarks, plus a status label whose text is the server's errmsg and whose color
 * comes from the server or from the state. Tapping the row opens the release in "look" mode. The
 * operations icon opens an action sheet whose items depend on the state. Delete and stop first ask
 * for confirmation, then call ApiClient.updateAds through changeReleaseState. On errcode 0 the
 * ReleaseActionListener gets the id and state, and it also gets "addRemark" after a remark is
 * saved. setListener must be called before either of those paths can finish.
 */
package com.evriro.juzhenmeiti.ui.my.release.list;

import app.dialog.MessageDialog;
import app.dialog.RemarkDialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.base.BaseCommonFragment;
import com.evriro.juzhenmeiti.databinding.AdapterMyReleaseItemBinding;
import com.evriro.juzhenmeiti.network.bean.CommonBean;
import com.evriro.juzhenmeiti.network.bean.ContractBean;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentData;
import com.evriro.juzhenmeiti.ui.dialog.ActionSheetDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.api.ApiClient;

import app.util2.CommonUtils;
import com.evriro.juzhenmeiti.utils.JsonUtils;
import app.util2.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import dialog2.ConfirmDialog2;

import okhttp3.Call;

import app.callback.HttpCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyReleaseAdapter extends BaseQuickAdapter<ReleaseContentData, BaseViewHolder> {

    /**
     * Receives (id, state) after a successful server state change, or (id, "addRemark") after a
     * remark is saved locally.
     */
    private ReleaseActionListener listener;
    /**
     * One formatter is reused for every bound row and prints creation dates as year-month-day.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Held only to be passed into RemarkDialog.
     */
    private BaseCommonFragment fragment;

    public MyReleaseAdapter(BaseCommonFragment fragment) {
        super(R.layout.adapter_my_release_item);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder item, ReleaseContentData data) {
        try {
            AdapterMyReleaseItemBinding binding = AdapterMyReleaseItemBinding.bind(item.itemView);
            // Counts data rows from 0 even when headers exist. For example, with one header a
            // layout position of 1 gives 0, so only the first data row shows topView. The ivOpera
            // listener captures this value, and saveRemark later uses it as the index into mData.
            int adapterPosition = item.getLayoutPosition() - getHeaderLayoutCount();
            if (adapterPosition == 0) {
                binding.topView.setVisibility(View.VISIBLE);
            } else {
                binding.topView.setVisibility(View.GONE);
            }

            long time = data.getContract().getCreated();
            // The raw created value goes through CommonUtils.normalizeDate before formatting, so
            // dateFormat never sees the number directly.
            Date date = CommonUtils.normalizeDate(time);
            String created = dateFormat.format(date);
            binding.tvReleaseItemTime.setText(created);
            binding.tvMyReleaseContent.setText(data.getContract().getDesc());
            binding.tvMyReleaseTitle.setText(data.getContract().getName());
            int state = data.getExtra().getState();
            String colorStr = data.getExtra().getColor();
            // A non-empty server color always wins. Otherwise states 4, 2 and 6 share one fixed
            // color, -1 and 3 share another, and every other state gets the third. For example,
            // state 3 with an empty color gives "#4694FF".
            if (!TextUtils.isEmpty(colorStr)) {
                binding.tvMyReleaseStatus.setTextColor(Color.parseColor(colorStr));
            } else if (state == 4 || state == 2 || state == 6) {
                binding.tvMyReleaseStatus.setTextColor(Color.parseColor("#FF0B00"));
            } else if (state == -1 || state == 3) {
                binding.tvMyReleaseStatus.setTextColor(Color.parseColor("#4694FF"));
            } else {
                binding.tvMyReleaseStatus.setTextColor(Color.parseColor("#32B021"));
            }

            String errMsg = data.getExtra().getErrmsg();
            String tips = data.getExtra().getTips();
            // The status text is always errmsg, whatever the state; state only affects the color.
            binding.tvMyReleaseStatus.setText(errMsg);
            // Rows are recycled, so both branches must set the click handler. Otherwise a row
            // without tips could keep a previous item's handler and open stale failure text.
            if (!TextUtils.isEmpty(tips)) {
                binding.ivErrorInto.setVisibility(View.VISIBLE);
                binding.rlMyReleaseStatus.setOnClickListener(v -> showFailReason(tips, v));
            } else {
                binding.rlMyReleaseStatus.setOnClickListener(null);
                binding.ivErrorInto.setVisibility(View.GONE);
            }

            String remarks = data.getContract().getRemarks();
            // Visibility is set in both branches for the same recycling reason: a row reused from
            // an item with remarks would otherwise keep showing them.
            if (!TextUtils.isEmpty(remarks)) {
                binding.rlRemarks.setVisibility(View.VISIBLE);
                binding.tvRemarks.setText(remarks);
            } else {
                binding.rlRemarks.setVisibility(View.GONE);
            }

            // Both listeners are re-attached on every bind so that they capture this row's data
            // and position, not those of an earlier item.
            binding.rlMyReleaseItem.setOnClickListener(v -> openLookPage(data, v));
            binding.ivOpera.setOnClickListener(v -> onActionClick(adapterPosition, data, v));
        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Opens NewReleaseActivity in "look" mode. Edit and import use the same route and differ only
     * in the flag value.
     */
    private static void openLookPage(ReleaseContentData data, View v) {
        ARouter.getInstance().build("/app/NewReleaseActivity")
                .withString("flag", "look")
                .withString("id", data.getContract().get_id())
                .navigation();
    }

    /**
     * The state read here picks the action sheet items, and the contract supplies the id, template
     * and current remarks.
     */
    private void onActionClick(int position, ReleaseContentData data, View v) {
        int state = data.getExtra().getState();
        ContractBean contract = data.getContract();
        showActionSheet(position, state, contract);
    }

    //region 删除
    private void onDeleteSelected(String id, String state, int i) {
        // state is "del" or "del2", chosen by showActionSheet and passed through unchanged to the
        // server.
        showDeleteConfirm(id, state);
    }

    public void showDeleteConfirm(String id, String state) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext);
        dialog.content("是否删除本条发布？")
                .style(1)
                .contentTextColor(Color.parseColor("#585858"))
                .contentTextSize(17f)
                .btnNum(2)
                .btnText("取消", "确定")
                .dimEnabled(true)
                .show();
        // The first button only closes the dialog; the second sends the delete request and then
        // closes it.
        dialog.setOnBtnClick(
                () -> dismissDialog(dialog),
                () -> confirmDelete(id, state, dialog)
        );
    }

    private static void dismissDialog(ConfirmDialog2 dialog) {
        dialog.dismiss();
    }

    private void confirmDelete(String id, String state, ConfirmDialog2 dialog) {
        // The request is asynchronous, so the dialog closes at once. The toast and any listener
        // call come later from onStateUpdated.
        changeReleaseState(id, state);
        dialog.dismiss();
    }
    //endregion

    //region 编辑
    private static void openEdit(String id, int i) {
        ARouter.getInstance().build("/app/NewReleaseActivity")
                .withString("flag", "edit")
                .withString("id", id)
                .navigation();
    }
    //endregion

    //region 导入
    private static void openImport(String id, int i) {
        ARouter.getInstance().build("/app/NewReleaseActivity")
                .withString("flag", "import")
                .withString("id", id)
                .navigation();
    }
    //endregion

    //region 报告
    private void onReportSelected(String template, String id, int i) {
        // template "6" has an in-app report page, others open the web report
        if ("6".equals(template)) {
            String scheme = "lmjump://table?self=2&id=" + id;
            ARouter.getInstance().build("/app/ReleaseReportActivity")
                    .withString("releaseId", id)
                    .withString("scheme", scheme)
                    .navigation();
        } else {
            openWebPage(id);
        }
    }
    //endregion

    //region 终止
    private void onStopSelected(String id, int i) {
        showStopConfirm(id);
    }

    /**
     * Same dialog layout as the delete confirmation, but confirming sends the fixed state "stop".
     */
    public void showStopConfirm(String id) {
        ConfirmDialog2 dialog = new ConfirmDialog2(mContext);
        dialog.content("是否终止本条发布？")
                .style(1)
                .contentTextColor(Color.parseColor("#585858"))
                .contentTextSize(17f)
                .btnNum(2)
                .btnText("取消", "确定")
                .dimEnabled(true)
                .show();
        dialog.setOnBtnClick(
                () -> dismissStopDialog(dialog),
                () -> onStopConfirmed(id, dialog)
        );
    }

    private static void dismissStopDialog(ConfirmDialog2 dialog) {
        dialog.dismiss();
    }

    private void onStopConfirmed(String id, ConfirmDialog2 dialog) {
        changeReleaseState(id, "stop");
        dialog.dismiss();
    }
    //endregion

    //region 切换发布的状态
    private void changeReleaseState(String id, String state) {
        // The state string is sent as given; this class sends only "del", "del2" or "stop". The
        // response is handled in onStateUpdated on the callback.
        ApiClient.getInstance().updateAds(id, state, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int code) {

            }

            @Override
            public void onResponse(String response, int code) {
                onStateUpdated(response, id, state);
            }
        });
    }

    private void onStateUpdated(String response, String id, String state) {
        // The listener is told only when errcode is 0, and with the same id and state that were
        // sent. The server's errmsg is shown as a toast on both success and failure.
        CommonBean commonBean = JsonUtils.fromJson(response, CommonBean.class);
        int errcode = commonBean.getErrcode();
        String errmsg = commonBean.getErrmsg();
        if (errcode == 0) {
            listener.onReleaseChanged(id, state);
        }
        ToastUtils.show(mContext, errmsg, 0);
    }
    //endregion

    //region 分享
    private static void openShare(String id, int i) {
        ARouter.getInstance().build("/app/ShareReleaseContentActivity")
                .withString("releaseId", id)
                .navigation();
    }
    //endregion

    //region 操作弹窗
    private void addDeleteItem(ActionSheetDialog actionSheetDialog, String id, String state) {
        actionSheetDialog.addItem("删除",
                ActionSheetDialog.SheetItemColor.Black, i -> onDeleteSelected(id, state, i));
    }

    private void addEditItem(ActionSheetDialog actionSheetDialog, String id) {
        actionSheetDialog.addItem("编辑",
                ActionSheetDialog.SheetItemColor.Black, i -> openEdit(id, i));
    }

    private void addImportItem(ActionSheetDialog actionSheetDialog, String id) {
        actionSheetDialog.addItem("导入",
                ActionSheetDialog.SheetItemColor.Black, i -> openImport(id, i));
    }

    private void addReportItem(ActionSheetDialog actionSheetDialog, String id, String template) {
        actionSheetDialog.addItem("报告",
                ActionSheetDialog.SheetItemColor.Black, i -> onReportSelected(template, id, i));
    }

    private void addStopItem(ActionSheetDialog actionSheetDialog, String id) {
        actionSheetDialog.addItem("终止",
                ActionSheetDialog.SheetItemColor.Black, i -> onStopSelected(id, i));
    }

    private void addShareItem(ActionSheetDialog actionSheetDialog, String id) {
        actionSheetDialog.addItem("分享给其他人",
                ActionSheetDialog.SheetItemColor.Black, i -> openShare(id, i));
    }

    /**
     * Maps the state to action sheet items, and the order of the add calls is the order shown. -1
     * gets edit, import, delete("del"), remark and share. 0 gets import, report and stop. 1, 2 and
     * 7 get import, report and delete("del2"). 6 gets import and delete("del2"). 3 and 5 get
     * import and stop.
     */
    private void showActionSheet(int position, int state, ContractBean itemBean) {
        String id = itemBean.get_id();
        String remarks = itemBean.getRemarks();
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(mContext).build();
        switch (state) {
            case -1:
                addEditItem(actionSheetDialog, id);
                addImportItem(actionSheetDialog, id);
                // Only state -1 sends "del"; every other state offering delete sends "del2".
                addDeleteItem(actionSheetDialog, id, "del");
                addRemarkItem(position, actionSheetDialog, id, remarks);
                addShareItem(actionSheetDialog, id);
                break;
            case 0:
                addImportItem(actionSheetDialog, id);
                addReportItem(actionSheetDialog, id, itemBean.getTemplate());
                addStopItem(actionSheetDialog, id);
                break;
            case 1:
            case 2:
            case 7:
                addImportItem(actionSheetDialog, id);
                addReportItem(actionSheetDialog, id, itemBean.getTemplate());
                addDeleteItem(actionSheetDialog, id, "del2");
                break;
            case 4:
                addEditItem(actionSheetDialog, id);
                // falls through: state 4 also gets the import and delete items
            case 6:
                addImportItem(actionSheetDialog, id);
                addDeleteItem(actionSheetDialog, id, "del2");
                break;
            case 3:
            case 5:
                addImportItem(actionSheetDialog, id);
                addStopItem(actionSheetDialog, id);
                break;
        }
        // Runs after the switch in every case, so a state that matches no case still shows the
        // sheet, with no items added.
        actionSheetDialog.show();
    }

    private void addRemarkItem(int position, ActionSheetDialog actionSheetDialog, String id, String remarks) {
        // The adapter position and the current remarks are captured now, so the dialog uses values
        // from when the sheet was opened.
        actionSheetDialog.addItem("备注",
                ActionSheetDialog.SheetItemColor.Black, i -> showRemarkDialog(id, remarks, position, i));
    }
    //endregion

    private void openWebPage(String id) {
        // The report URL is the ads management base URL plus "api/v1/mng/ads/rp/" plus the release
        // id.
        String host = ApiClient.getInstance().getAdsMngBaseUrl() + "api/v1/mng/ads/rp/";
        String url = host + id;
        ARouter.getInstance().build("/app/WebViewActivity")
                .withString("web_url", url)
                .navigation();
    }

    private void saveRemark(int position, String id, String remarks) {
        // Updates the in-memory contract at the position captured at bind time. The adapter does
        // not redraw the row itself, so the remark shows only once the listener's host refreshes
        // the list.
        mData.get(position).getContract().setRemarks(remarks);
        listener.onReleaseChanged(id, "addRemark");
    }

    private void showRemarkDialog(String id, String remarks, int position, int i) {
        RemarkDialog dialog = new RemarkDialog(mContext, fragment, id, remarks);
        // The callback gets the text the dialog saved, which replaces the remarks on the local
        // item.
        dialog.setOnRemarkSavedListener(savedRemarks -> saveRemark(position, id, savedRemarks));
        dialog.show();
    }

    private void showFailReason(String tips, View view) {
        // Shows the tips text under a "failure reason" title. It is reached only when tips is
        // non-empty.
        MessageDialog dialog = new MessageDialog(mContext, "失败原因", tips);
        dialog.show();
    }

    public void setListener(ReleaseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the host screen to react to server-side state changes and local remark edits.
     */
    public interface ReleaseActionListener {
        void onReleaseChanged(String id, String state);
    }
}
