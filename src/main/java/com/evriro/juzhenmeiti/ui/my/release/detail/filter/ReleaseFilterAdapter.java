/*
 * Binds release content rows that each carry a checkbox, and keeps the selection on each item's
 * filter flag. The flags are seeded from the ids passed in and re-applied whenever a page is
 * appended. getSelectedIds reads the flags back. A checkbox toggle updates the flag and drops that
 * id from the seed list so that later appends cannot check it again.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;

import com.evriro.juzhenmeiti.databinding.AdapterReleaseFilterItemBinding;
import com.evriro.juzhenmeiti.network.bean.ReleaseContentData;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReleaseFilterAdapter extends RecyclerView.Adapter<ReleaseFilterAdapter.ReleaseFilterViewHolder> {
    private Context context;
    private List<ReleaseContentData> items;
    private String mode;
    /**
     * A private copy of the seed ids, so removing ids on toggle never changes the caller's list.
     */
    private List<String> selectedIds = new ArrayList<>();

    public ReleaseFilterAdapter(Context context, List<ReleaseContentData> items, List<String> selectedIds, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        if (selectedIds != null) {
            this.selectedIds.addAll(selectedIds);
        }
        markSelectedItems();
    }

    /**
     * Only sets flags to true: for each seed id, the first item with a matching contract id is
     * checked. It is rerun on append so that ids whose items arrive on later pages are still
     * checked.
     */
    private void markSelectedItems() {
        for (int i = 0; i < selectedIds.size(); i++) {
            for (int j = 0; j < items.size(); j++) {
                if (items.get(j).getContract().get_id().equals(selectedIds.get(i))) {
                    items.get(j).setFilter(true);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilt from the flags in list order, so it reflects the user's toggles rather than the seed
     * list.
     */
    public List<String> getSelectedIds() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isFilter()) {
                result.add(items.get(i).getContract().get_id());
            }
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReleaseFilterViewHolder holder, int position) {
        ReleaseContentData item = items.get(position);
        Date created = CommonUtils.normalizeDate(item.getContract().getCreated());

        holder.binding.tvReleaseItemTime.setText(CommonUtils.formatRelativeDay(created));
        holder.binding.cbCheckItem.setChecked(item.isFilter());
        // In "look" mode the checkbox shows the state but cannot be changed directly.
        holder.binding.cbCheckItem.setEnabled(!("look".equals(mode)));

        holder.binding.tvMyReleaseContent.setText(item.getContract().getDesc());
        holder.binding.tvMyReleaseTitle.setText(item.getContract().getName());

        holder.binding.itemLayout.setOnClickListener(v -> {
            openDetail(item, v);
        });

        holder.binding.rlCheckItem.setOnClickListener(v -> {
            onCheckRowClicked(holder, item, v);
        });

        holder.binding.cbCheckItem.setOnClickListener(v -> {
            onCheckChanged(item, holder, v);
        });

    }

    /**
     * Opens the detail screen in view-only mode for the tapped entry's id.
     */
    private static void openDetail(ReleaseContentData item, View v) {
        ARouter.getInstance().build("/app/NewReleaseActivity")
                .withString("flag", "look")
                .withString("id", item.getContract().get_id())
                .navigation();
    }

    /**
     * A tap on the row area flips the checkbox and copies the new state to the item. Removing the
     * id keeps markSelectedItems from checking it again after an uncheck when the next page is
     * appended.
     */
    private void onCheckRowClicked(ReleaseFilterViewHolder holder, ReleaseContentData item, View v) {
        holder.binding.cbCheckItem.setChecked(!holder.binding.cbCheckItem.isChecked());
        item.setFilter(holder.binding.cbCheckItem.isChecked());
        selectedIds.remove(item.getContract().get_id());
    }

    /**
     * The checkbox has already toggled itself on click, so only its state is copied to the item;
     * the id is dropped from the seed list for the same reason as on a row tap.
     */
    private void onCheckChanged(ReleaseContentData item, ReleaseFilterViewHolder holder, View v) {
        item.setFilter(holder.binding.cbCheckItem.isChecked());
        selectedIds.remove(item.getContract().get_id());
    }

    @Override
    public ReleaseFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterReleaseFilterItemBinding binding = AdapterReleaseFilterItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ReleaseFilterViewHolder(binding);
    }

    /**
     * Adds to the list given to the constructor, checks any newly arrived seed ids, and then
     * rebinds every row.
     */
    public void appendItems(List<ReleaseContentData> newItems) {
        items.addAll(newItems);
        markSelectedItems();
        notifyDataSetChanged();
    }

    public class ReleaseFilterViewHolder extends RecyclerView.ViewHolder {
        AdapterReleaseFilterItemBinding binding;

        public ReleaseFilterViewHolder(AdapterReleaseFilterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
