/*
 * Shows a list of MediaData rows, each with an icon, name, reward and follower line, per-person
 * price and a selection control; tapping the row body opens a media detail screen through ARouter.
 * Each row takes its values from the nested place when one exists, otherwise from the MediaData
 * itself, and the same rule picks the id used for navigation and by getSelectedIds. Selection is
 * kept in each item's select flag: binding clears it for rows whose state is not selectable, the
 * click listeners set it in single or multiple mode, and getSelectedIds and getSelectedCount read
 * it back. The onChanged callback runs after every selection click and after setData, but not
 * after addData.
 */
package com.evriro.juzhenmeiti.ui.my.agent.create_link;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterCreateAgentLinkItemBinding;
import com.evriro.juzhenmeiti.network.bean.MediaData;
import com.bumptech.glide.Glide;

import app.util2.FieldIconMapper;
import app.util2.MediaIconMapper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 创建投放链接的适配器
 */
public final class CreateAgentLinkAdapter extends RecyclerView.Adapter<CreateAgentLinkAdapter.CreateAgentLinkViewHolder> {

    /**
     * Used both to inflate row layouts and as the Glide request context.
     */
    private final Context context;

    @NonNull
    private ArrayList<MediaData> mediaLists;

    /**
     * Prints at most two decimals with no grouping, so 1.5 prints as "1.5" and 2.0 as "2".
     */
    private final NumberFormat priceFormat;

    /**
     * Read only when a row has no linkId, to choose the "placeref" or "place" source passed to the
     * detail screen.
     */
    private final boolean isPlaceRef;

    /**
     * Nullable; the adapter checks for null before each call.
     */
    private final Function0<Unit> onChanged;

    /**
     * The value "shareWithOther" hides the whole selection area of every row.
     */
    private final String shareType;

    /**
     * 1 means single choice; any other value lets each row be toggled on its own.
     */
    private final int selectMode;

    /**
     * @param isPlaceRef 是否是refId
     * @param selectMode 为1时表示单选
     */
    public CreateAgentLinkAdapter(
            @NonNull Context mContext,
            boolean isPlaceRef,
            int selectMode,
            @Nullable String shareType,
            @Nullable Function0<Unit> onChanged) {
        // Starts empty, so getItemCount returns 0 until setData or addData is called.
        mediaLists = new ArrayList<>();
        priceFormat = new DecimalFormat("####.##");
        this.context = mContext;
        this.isPlaceRef = isPlaceRef;
        this.selectMode = selectMode;
        this.shareType = shareType;
        this.onChanged = onChanged;
    }

    @NonNull
    @Override
    public CreateAgentLinkViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        AdapterCreateAgentLinkItemBinding binding = AdapterCreateAgentLinkItemBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new CreateAgentLinkViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CreateAgentLinkViewHolder holder, int position) {
        // The click listeners below capture this position and item, so they act on whatever this
        // holder was last bound to.
        final MediaData mediaData = this.mediaLists.get(position);
        holder.getBinding().selectCheckBox.setChecked(mediaData.isSelect());
        // With a place present, name, icon, reward, followers and price all come from the place.
        if (mediaData.getPlace() != null) {
            holder.getBinding().mediaName.setText(mediaData.getPlace().getName());
            // Type 1 loads an icon chosen by field with the generic placeholder; other types load
            // an icon chosen by gid with the company placeholder.
            if (mediaData.getPlace().getType() == 1) {
                Glide
                        .with(context)
                        .load(FieldIconMapper.getFieldIcon(mediaData.getPlace()
                        .getField()))
                        .placeholder(R.mipmap.sousuoliebiao_qita)
                        .into(holder.getBinding().avatarImage);
            } else {
                Glide
                        .with(context)
                        .load(MediaIconMapper.getMediaIcon(mediaData.getPlace()
                        .getGid()))
                        .placeholder(R.mipmap.default_company_img)
                        .into(holder.getBinding().avatarImage);
            }
            // Reward is stored in thousandths and defaults to 100 when ratio_desc is missing,
            // giving 100 / 1000.00 = 0.1, shown as "0.1"; a reward of 2500 shows "2.5". The
            // follower count falls back to 0 when num or user is null.
            holder.getBinding().agentData.setText("阅读赏金" + priceFormat.format((mediaData.getPlace()
            .getRatio_desc() != null ?
                    mediaData.getPlace().getRatio_desc().getReward() : 100) / 1000.00) +
                    "元    " + (mediaData.getPlace().getNum() != null
                    && mediaData.getPlace().getNum().getUser() != null ?
                    mediaData.getPlace().getNum().getUser() : 0) + " 关注");
            // Same thousandths scaling: a price of 5000 shows "5元/人".
            holder.getBinding().mediaPrice.setText(priceFormat.format(
                    mediaData.getPlace().getPrice() / 1000.00)
                    + "元/人");
        } else {
            holder.getBinding().mediaName.setText(mediaData.getName());
            if (mediaData.getType() == 1) {
                Glide
                        .with(context)
                        .load(FieldIconMapper.getFieldIcon(mediaData.getField()))
                        .placeholder(R.mipmap.sousuoliebiao_qita)
                        .into(holder.getBinding().avatarImage);
            } else {
                Glide
                        .with(context)
                        .load(MediaIconMapper.getMediaIcon(mediaData.getGid()))
                        .placeholder(R.mipmap.default_company_img)
                        .into(holder.getBinding().avatarImage);
            }
            // Since place is null in this branch, the follower part always evaluates to 0.
            holder.getBinding().agentData.setText("阅读赏金" + priceFormat.format((mediaData
            .getRatio_desc() != null ?
                    mediaData.getRatio_desc().getReward() : 100) / 1000.00) +
                    "元    " + (mediaData.getPlace() != null && mediaData.getPlace().getNum()
                    != null && mediaData.getPlace().getNum().getUser() != null ?
                    mediaData.getPlace().getNum().getUser() : 0) + " 关注");
            holder.getBinding().mediaPrice.setText(priceFormat.format(
                    ((double) mediaData.getPrice()) / 1000.0
            ) + "元/人");
        }

        // A state in extra takes precedence over the item's own state; getSelectedCount resolves
        // the state the same way.
        int state;

        if (mediaData.getExtra() != null && mediaData.getExtra().getState() != null) {
            state = mediaData.getExtra().getState();
        } else {
            state = mediaData.getState();
        }
        // only states 0 and 7 can be selected; 10 gets its own stop badge
        if (state == 0 || state == 7) {
            // Selectable rows hide the status badge and get a single-check or multi-check
            // background depending on selectMode.
            holder.getBinding().agentStateImage.setVisibility(View.GONE);
            if (selectMode == 1) {
                holder.getBinding().selectCheckBox.setBackgroundResource(R.drawable
                .selector_media_single_check);
            } else {
                holder.getBinding().selectCheckBox.setBackgroundResource(R.drawable
                .selector_history_check);
            }
            holder.getBinding().selectCheckBox.setEnabled(true);
            holder.getBinding().selectLayout.setEnabled(true);
        } else {
            // State 10 shows the agent-stop badge; every other non-selectable state shows the
            // media-stop badge.
            if (state == 10) {
                holder.getBinding().agentStateImage.setVisibility(View.VISIBLE);
                holder.getBinding().agentStateImage.setImageResource(R.mipmap.agent_stop);
            } else {
                holder.getBinding().agentStateImage.setVisibility(View.VISIBLE);
                holder.getBinding().agentStateImage.setImageResource(R.mipmap.media_stop);
            }
            holder.getBinding().selectCheckBox.setBackgroundResource(R.mipmap.disable_check);
            holder.getBinding().selectCheckBox.setEnabled(false);
            holder.getBinding().selectLayout.setEnabled(false);
            // Clears the flag so a row that has been bound in a disabled state is not reported by
            // getSelectedIds.
            mediaData.setSelect(false);
        }

        if ("shareWithOther".equals(this.shareType)) {
            holder.getBinding().selectLayout.setVisibility(View.GONE);
        } else {
            holder.getBinding().selectLayout.setVisibility(View.VISIBLE);
        }

        // Clicking the surrounding layout does not toggle the checkbox itself, so the new state is
        // computed here.
        holder.getBinding().selectLayout.setOnClickListener(new View.OnClickListener() {
            void onRowClick(
                    CreateAgentLinkAdapter adapter,
                    int position,
                    MediaData mediaData,
                    CreateAgentLinkViewHolder holder,
                    View view) {
                // Single mode clears every item and flags only this one; multi mode inverts
                // whatever the checkbox currently shows.
                if (adapter.selectMode == 1) {
                    for (MediaData item : adapter.mediaLists) {
                        item.setSelect(false);
                    }
                    adapter.mediaLists.get(position).setSelect(true);
                } else {
                    mediaData.setSelect(!holder.getBinding().selectCheckBox.isChecked());
                }
                // A full refresh is needed so the checkbox in every visible row redraws from the
                // changed flags.
                adapter.notifyDataSetChanged();
                Function0<Unit> callback = adapter.onChanged;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public final void onClick(View view) {
                onRowClick(CreateAgentLinkAdapter.this,
                        position, mediaData, holder, view);
            }
        });

        // A CheckBox has already toggled itself by the time its click listener runs, so multi mode
        // copies isChecked directly instead of inverting it.
        holder.getBinding().selectCheckBox.setOnClickListener(new View.OnClickListener() {
            void onCheckClick(
                    CreateAgentLinkAdapter adapter,
                    int position,
                    MediaData mediaData,
                    CreateAgentLinkViewHolder holder,
                    View view) {
                if (adapter.selectMode == 1) {
                    for (MediaData item : adapter.mediaLists) {
                        item.setSelect(false);
                    }
                    adapter.mediaLists.get(position).setSelect(true);
                    // Only single mode refreshes, because other rows may have been unchecked; in
                    // multi mode the clicked box already shows the right state.
                    adapter.notifyDataSetChanged();
                } else {
                    mediaData.setSelect(holder.getBinding().selectCheckBox.isChecked());
                }
                Function0<Unit> callback = adapter.onChanged;
                if (callback != null) {
                    callback.invoke();
                }
            }

            @Override
            public final void onClick(View view) {
                onCheckClick(CreateAgentLinkAdapter.this,
                        position, mediaData, holder, view);
            }
        });

        holder.getBinding().layout.setOnClickListener(new View.OnClickListener() {
            void openMediaDetail(
                    MediaData mediaData,
                    CreateAgentLinkAdapter adapter,
                    View view) {
                // Prefers the place id and falls back to the item's own id, matching
                // getSelectedIds.
                String mediaId = mediaData.getPlace() != null && mediaData.getPlace().get_id() != null ?
                        mediaData.getPlace().get_id() : mediaData.get_id();
                // A non-null linkId is passed as the source; otherwise isPlaceRef picks "placeref"
                // or "place".
                String source = mediaData.getLinkId() == null ?
                        adapter.isPlaceRef ? "placeref" : "place" : mediaData.getLinkId();
                ARouter
                        .getInstance()
                        .build("/app/MediaDetailActivity")
                        .withString("flag", "putlink")
                        .withString("source", source)
                        .withString("mediaId", mediaId)
                        .navigation();
            }

            @Override
            public final void onClick(View view) {
                openMediaDetail(mediaData, CreateAgentLinkAdapter.this, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.mediaLists.size();
    }

    /**
     * Keeps the given list object itself, so a later addData appends into the caller's list.
     * onChanged runs so listeners can re-read the selection.
     */
    public final void setData(@NonNull ArrayList<MediaData> data) {
        this.mediaLists = data;
        notifyDataSetChanged();

        Function0<Unit> callback = this.onChanged;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Unlike setData, this does not invoke onChanged.
     */
    public final void addData(@NonNull ArrayList<MediaData> data) {
        this.mediaLists.addAll(data);
        this.notifyDataSetChanged();
    }

    @NonNull
    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> selectedIds = new ArrayList<String>();
        for (MediaData mediaData : this.mediaLists) {
            if (mediaData.isSelect()) {
                String id = mediaData.getPlace() != null && mediaData.getPlace().get_id() != null
                        ? mediaData.getPlace().get_id() : mediaData.get_id();
                selectedIds.add(id);
            }
        }
        return selectedIds;
    }

    /**
     * Counts only flagged items whose resolved state is 0 or 7, so rows flagged but never bound in
     * a disabled state are left out here even though getSelectedIds includes them.
     */
    public final int getSelectedCount() {
        int selectedCount = 0;
        for (MediaData mediaData : this.mediaLists) {
            int state = 0;
            if (mediaData.getExtra() != null && mediaData.getExtra().getState() != null) {
                state = mediaData.getExtra().getState();
            } else {
                state = mediaData.getState();
            }
            if (mediaData.isSelect() && (state == 0 || state == 7)) {
                ++selectedCount;
            }
        }
        return selectedCount;
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach the row's views without lookups.
     */
    public final class CreateAgentLinkViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final AdapterCreateAgentLinkItemBinding binding;

        public CreateAgentLinkViewHolder(@NonNull AdapterCreateAgentLinkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final AdapterCreateAgentLinkItemBinding getBinding() {
            return this.binding;
        }
    }
}
