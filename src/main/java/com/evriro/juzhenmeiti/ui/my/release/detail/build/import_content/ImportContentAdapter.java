/*
 * Lists contracts for import, each row showing the contract's creation time as a relative day, its
 * description, its name and a check box. A tap on the row body navigates to the contract's detail
 * screen. A tap on the check area or the box runs selectItem, which keeps exactly one row selected
 * in the shared list and sends that contract's id to the listener. appendContents adds rows at the
 * end and clearSelection unchecks every row; both redraw the whole list.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build.import_content;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterImportContentBinding;
import com.evriro.juzhenmeiti.network.bean.ContractBean;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentData;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.CommonUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class ImportContentAdapter extends RecyclerView.Adapter<ImportContentAdapter.ImportContentViewHolder> {
    private final Context context;
    /**
     * Shared with the caller; appendContents grows this list and the select flags are stored on
     * its items.
     */
    private final ArrayList<ReleaseContentData> releaseContents;
    /**
     * Kotlin function type taking the chosen contract id, with the Unit result ignored; while
     * null, a selection is not reported.
     */
    private Function1<? super String, Unit> listener;

    public ImportContentAdapter(Context context, ArrayList<ReleaseContentData> releaseContentDatas) {
        super();
        this.context = context;
        this.releaseContents = releaseContentDatas;
    }

    public final void setOnSelectListener(Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Adds to the end without touching existing select flags, so a current selection survives
     * loading more rows.
     */
    public final void appendContents(List<ReleaseContentData> releaseContentDatas) {
        this.releaseContents.addAll(releaseContentDatas);
        this.notifyDataSetChanged();
    }

    /**
     * Unchecks every row and redraws but does not call the listener, so the id it last received is
     * not withdrawn.
     */
    public final void clearSelection() {
        Iterator<ReleaseContentData> iterator = this.releaseContents.iterator();

        while(iterator.hasNext()) {
            ReleaseContentData releaseContentData = iterator.next();
            releaseContentData.setSelect(false);
        }

        this.notifyDataSetChanged();
    }

    @Override
    public ImportContentAdapter.ImportContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterImportContentBinding binding = AdapterImportContentBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new ImportContentAdapter.ImportContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ImportContentAdapter.ImportContentViewHolder holder, final int position) {
        ReleaseContentData data = this.releaseContents.get(position);
        final ContractBean contract = data.getContract();
        boolean selected = data.isSelect();
        // A row whose data has no contract gets no text, check state or click listeners from this
        // bind.
        if (contract == null) {
            return;
        }

        Date date = CommonUtils.normalizeDate(contract.getCreated());
        holder.getBinding().tvReleaseItemTime.setText(CommonUtils.formatRelativeDay(date));
        holder.getBinding().tvMyReleaseContent.setText(contract.getDesc());
        holder.getBinding().tvMyReleaseTitle.setText(contract.getName());
        // The check state is taken from the data's select flag, so it is set again correctly
        // whenever a holder is reused.
        holder.getBinding().checkBox.setChecked(selected);
        // Tapping the item opens the contract in view mode ("look") instead of selecting it.
        holder.getBinding().itemLayout.setOnClickListener((view) -> {
            openReleaseDetail(contract, view);
        });

        // The check area and the check box both select the row, so either tap gives the same
        // result.
        holder.getBinding().checkItemLayout.setOnClickListener((view) -> {
            onSelectClick(ImportContentAdapter.this, position, contract, view);
        });

        holder.getBinding().checkBox.setOnClickListener((view) -> {
            onCheckClick(ImportContentAdapter.this, position, contract, view);
        });
    }

    private static final void openReleaseDetail(ContractBean contractData, View view) {
        // Navigates by route path with the contract id as the "id" extra; selection stays
        // unchanged and the listener is not called.
        ARouter.getInstance().build("/app/NewReleaseActivity").withString("flag", "look").withString("id", contractData.get_id()).navigation();
    }

    /**
     * Both check handlers give the contract's id, not the row index, to selectItem.
     */
    private static final void onCheckClick(ImportContentAdapter adapter, int position, ContractBean contractData, View view) {
        adapter.selectItem(position, contractData.get_id());
    }

    private static final void onSelectClick(ImportContentAdapter adapter, int position, ContractBean contractData, View view) {
        adapter.selectItem(position, contractData.get_id());
    }

    /**
     * Clears the flag on every item, sets it at the tapped position, redraws all rows, then
     * reports the id; e.g. with rows A, B and C and B selected, a tap on C leaves only C selected
     * and sends C's id. Tapping the row that is already selected keeps it selected and reports its
     * id again.
     */
    private final void selectItem(int position, String id) {
        Iterator<ReleaseContentData> iterator = this.releaseContents.iterator();

        while(iterator.hasNext()) {
            ReleaseContentData item = iterator.next();
            item.setSelect(false);
        }

        ArrayList<ReleaseContentData> contents = this.releaseContents;
        ReleaseContentData selected = contents.get(position);
        selected.setSelect(true);
        this.notifyDataSetChanged();
        Function1<? super String, Unit> currentListener = this.listener;
        if (currentListener != null) {
            currentListener.invoke(id);
        }

    }

    @Override
    public int getItemCount() {
        return this.releaseContents.size();
    }

    /**
     * Keeps the binding so the bind code can reach the time, title, content, check box and the two
     * tap areas.
     */
    public final class ImportContentViewHolder extends RecyclerView.ViewHolder {
        private AdapterImportContentBinding binding;

        public ImportContentViewHolder(AdapterImportContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterImportContentBinding getBinding() {
            return this.binding;
        }
    }
}
