/*
 * Shows a list of PutLinkListData rows with a name, a note and a single-choice selector, where the
 * selection lives in each item's select flag. Clicking the checkbox or its surrounding area goes
 * through selectItem, which leaves only the clicked item flagged. The more icon reports the item
 * to an optional OnItemClickListener, and tapping the row opens a media list screen for that link
 * through ARouter, passing along this adapter's flag and source. Callers read the selection
 * through getPutLinkLists, which returns the same list that setPutLinkLists, addData and
 * removeItem change.
 */
package com.evriro.juzhenmeiti.ui.my.agent.put_link;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterReleaseLinkItemBinding;
import com.evriro.juzhenmeiti.network.bean.PutLinkListData;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

public final class PutLinkAdapter extends RecyclerView.Adapter<PutLinkAdapter.ReleaseLinkViewHolder> {
    private final Context context;

    /**
     * Replaced wholesale by setPutLinkLists and changed in place by addData and removeItem.
     */
    @NonNull
    private ArrayList<PutLinkListData> putLinkLists;
    /**
     * Only forwarded to the media list screen.
     */
    @Nullable
    private final String flag;

    /**
     * The value "shareWithOther" hides the more controls; the value is also forwarded to the media
     * list screen.
     */
    @Nullable
    private final String source;
    /**
     * While null, taps on the more icon do nothing.
     */
    @Nullable
    private OnItemClickListener listener;

    public PutLinkAdapter(
            @NonNull Context mContext,
            @Nullable String flag,
            @Nullable String source) {
        putLinkLists = new ArrayList<>();
        this.context = mContext;
        this.flag = flag;
        this.source = source;
    }

    @NonNull
    @Override
    public ReleaseLinkViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {
        AdapterReleaseLinkItemBinding binding = AdapterReleaseLinkItemBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new ReleaseLinkViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReleaseLinkViewHolder holder, int position) {
        final PutLinkListData putLinkList = putLinkLists.get(position);
        holder.getBinding().tvPutLinkName.setText(putLinkList.getName());
        holder.getBinding().cbSelectLink.setChecked(putLinkList.isSelect());
        // The second more view is looked up by id rather than through the binding, and is hidden
        // or shown together with ivMore.
        if ("shareWithOther".equals(source)) {
            holder.getBinding().ivMore.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.iv_more_word).setVisibility(View.GONE);
        } else {
            holder.getBinding().ivMore.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.iv_more_word).setVisibility(View.VISIBLE);
        }
        // Disabled items get a different background, and both selector views are disabled below so
        // their click listeners do not fire and selectItem is never reached.
        if (putLinkList.isEnable()) {
            holder.getBinding().cbSelectLink.setBackgroundResource(R.drawable
            .selector_media_check);
        } else {
            holder.getBinding().cbSelectLink.setBackgroundResource(R.mipmap.single_enable_click);
        }
        holder.getBinding().rlSelectLink.setEnabled(putLinkList.isEnable());
        holder.getBinding().cbSelectLink.setEnabled(putLinkList.isEnable());

        // TextUtils.isEmpty treats null and "" alike, so either shows the prompt to add a note.
        if (TextUtils.isEmpty(putLinkList.getDesc())) {
            holder.getBinding().tvDesc.setText("添加备注更方便管理哦！");
        } else {
            holder.getBinding().tvDesc.setText(putLinkList.getDesc());
        }
        // Hands the captured position and item to the listener, for example so the caller can
        // later call removeItem.
        holder.getBinding().ivMore.setOnClickListener(new View.OnClickListener() {
            void onSelectClick(
                    PutLinkAdapter adapter,
                    int position,
                    PutLinkListData putLinkList,
                    View view) {
                OnItemClickListener listener = adapter.listener;
                if (listener != null) {
                    listener.onItemClick(position, putLinkList);
                }
            }

            @Override
            public final void onClick(View view) {
                onSelectClick(PutLinkAdapter.this, position, putLinkList, view);
            }
        });

        holder.getBinding().cbSelectLink.setOnClickListener(new View.OnClickListener() {
            void onCheckClick(PutLinkAdapter adapter, int position, View view) {
                adapter.selectItem(position);
            }

            @Override
            public final void onClick(View view) {
                onCheckClick(PutLinkAdapter.this,
                        position, view);
            }
        });

        holder.getBinding().rlSelectLink.setOnClickListener(new View.OnClickListener() {
            void onDisableClick(PutLinkAdapter adapter, int position, View view) {
                adapter.selectItem(position);
            }

            @Override
            public final void onClick(View view) {
                onDisableClick(PutLinkAdapter
                .this, position, view);
            }
        });

        // The link's place_type is sent under the key "state", with the item id as linkId.
        holder.getBinding().itemLayout.setOnClickListener(new View.OnClickListener() {
            void openPutLinkMedia(
                    PutLinkAdapter adapter,
                    PutLinkListData putLinkList,
                    View view) {
                ARouter
                        .getInstance()
                        .build("/app/PutLinkMediaListActivity")
                        .withString("flag", adapter.flag)
                        .withString("linkId", putLinkList.get_id())
                        .withInt("state", putLinkList.getPlace_type())
                        .withString("source", adapter.source)
                        .navigation();
            }

            @Override
            public final void onClick(View view) {
                openPutLinkMedia(PutLinkAdapter.this,
                        putLinkList, view);
            }
        });
    }

    /**
     * Example: with A flagged, selecting C clears A and flags C; the full refresh redraws A's
     * checkbox as unchecked.
     */
    private final void selectItem(int position) {
        for (PutLinkListData data : this.putLinkLists) {
            data.setSelect(false);
        }
        this.putLinkLists.get(position).setSelect(true);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.putLinkLists.size();
    }

    /**
     * Keeps the given list object rather than a copy.
     */
    public final void setPutLinkLists(@NonNull ArrayList<PutLinkListData> putLinkLists) {
        this.putLinkLists = putLinkLists;
        this.notifyDataSetChanged();
    }

    public final void addData(@NonNull ArrayList<PutLinkListData> putLinkLists) {
        this.putLinkLists.addAll(putLinkLists);
        this.notifyDataSetChanged();
    }

    /**
     * ArrayList.remove shifts later items down by one; the full refresh rebinds rows so their
     * listeners capture the new positions.
     */
    public final void removeItem(int position) {
        this.putLinkLists.remove(position);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes by the caller are seen by the adapter without a notify
     * call.
     */
    @NonNull
    public final ArrayList<PutLinkListData> getPutLinkLists() {
        return this.putLinkLists;
    }

    public final void setListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set through setListener and called only from the more icon.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, @NonNull PutLinkListData putLinkListData);
    }

    public final class ReleaseLinkViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        private final AdapterReleaseLinkItemBinding binding;

        public ReleaseLinkViewHolder(@NonNull AdapterReleaseLinkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final AdapterReleaseLinkItemBinding getBinding() {
            return this.binding;
        }
    }
}
