/*
 * Keeps the rows in its own list and binds each one by source. weMedia rows show a field icon and
 * the follower count. Other rows show a media icon and an address, with followers folded into the
 * creator line. The price is divided by 1000, so 350 shows as 0.35元/人. The selected map given to
 * setData is held by reference and re-read on every bind, so edits made to it elsewhere show at
 * the next rebind. Check box changes and row taps go to OnItemActionListener with the bound
 * position and the media id.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media.search_media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterSearchMediaContentItemBinding;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util2.FieldIconMapper;
import app.util2.MediaIconMapper;

/**
 * Rows of the media search/selection lists (BaseSelectMediaActivity): name, creator, followers or
 * address and price per person, with a check box. A tap on the row opens the media detail, a tap on
 * the check box selects it (several at once when selectionMode is 0, one otherwise).
 */
public final class SearchMediaContentAdapter extends RecyclerView.Adapter<SearchMediaContentAdapter.ViewHolder> {

    /**
     * Prints at most two decimals and drops trailing zeros, so a price of 1250 shows as 1.25 and
     * 2000 shows as 2.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("####.##");
    private final Context context;
    private final String source;
    private final int selectionMode;
    private final List<MediaDetailViewData> data = new ArrayList<>();
    private OnItemActionListener listener;
    /**
     * Null until setData is called. Until then, rows keep their own isSelect flags.
     */
    private Map<String, MediaDetailViewData> selected;

    public SearchMediaContentAdapter(Context context, String source, int selectionMode) {
        this.context = context;
        this.source = source;
        this.selectionMode = selectionMode;
    }

    /**
     * Returns the live list. Changes made through it alter the rows without notifying the adapter.
     */
    public List<MediaDetailViewData> getData() {
        return data;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /** The first page: replaces the rows, checking those already selected (by id). */
    public void setData(List<MediaDetailViewData> list, Map<String, MediaDetailViewData> selected) {
        this.selected = selected;
        data.clear();
        // addData already notifies once. The flags are set afterwards, and the closing notify
        // redraws them.
        addData(list);
        for (MediaDetailViewData item : data) {
            // A null id is replaced by an empty key, so containsKey is never given null.
            item.setSelect(selected != null && selected.containsKey(item.get_id() != null ? item.get_id() : ""));
        }
        notifyDataSetChanged();
    }

    public void addData(List<MediaDetailViewData> list) {
        // A null page only triggers a refresh.
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterSearchMediaContentItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaDetailViewData item = data.get(position);
        AdapterSearchMediaContentItemBinding b = holder.binding;
        // The first row has no divider above it.
        b.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        b.mediaName.setText(item.getName());
        // The creator falls back to 无昵称 when there is no author or nick name. Person 0 appends 创建;
        // any other value appends 个人创建.
        String author = "无昵称";
        if (item.getAuthor() != null && !TextUtils.isEmpty(item.getAuthor().getNick_name())) {
            author = item.getAuthor().getNick_name() + (item.getPerson() == 0 ? "创建" : "个人创建");
        }
        String followers = item.getNum() != null ? item.getNum().getUser() : null;
        if ("weMedia".equals(source)) {
            b.locationHint.setVisibility(View.GONE);
            b.authorName.setText(author);
            b.mediaAddress.setVisibility(TextUtils.isEmpty(followers) ? View.GONE : View.VISIBLE);
            // The text is set even when the view is hidden, so a null count would read null 关注 but
            // is never shown.
            b.mediaAddress.setText(followers + " 关注");
            Glide.with(context).load(FieldIconMapper.getFieldIcon(item.getField())).placeholder(R.mipmap.sousuoliebiao_qita).into(b.mediaImage);
        } else {
            boolean noAddr = TextUtils.isEmpty(item.getAddr());
            b.locationHint.setVisibility(noAddr ? View.GONE : View.VISIBLE);
            b.mediaAddress.setVisibility(noAddr ? View.GONE : View.VISIBLE);
            b.mediaAddress.setText(item.getAddr());
            // Outside weMedia, the follower count, when present, is put in front of the creator,
            // separated by a bar.
            b.authorName.setText(TextUtils.isEmpty(followers) ? author : followers + " 关注 | " + author);
            Glide.with(context).load(MediaIconMapper.getMediaIcon(item.getGid())).placeholder(R.mipmap.default_company_img).into(b.mediaImage);
        }
        // 价格为0时显示默认单价
        b.mediaPrice.setText(item.getPrice() == 0 ? "0.2元/人" : decimalFormat.format(item.getPrice() / 1000.0) + "元/人");
        // The old listener is removed before setChecked, so binding does not report a change
        // against the previous row's item.
        b.mediaCheckBox.setOnCheckedChangeListener(null);
        // the selection the screen shares (and the 已选 dialog edits) decides the tick
        if (selected != null) item.setSelect(selected.containsKey(item.get_id() != null ? item.get_id() : ""));
        b.mediaCheckBox.setChecked(item.isSelect());
        b.mediaCheckBox.setOnCheckedChangeListener((button, checked) -> {
            // Only multi-select mode records the tick on the item. In other modes the flag is
            // untouched here, and the next bind takes the tick from selected.
            if (selectionMode == 0) item.setSelect(checked);
            // The position and id are the ones captured when this row was bound.
            if (listener != null) listener.onItemChecked(position, item.get_id(), checked);
        });
        b.contentLayout.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, item.get_id());
        });
    }

    public interface OnItemActionListener {
        void onItemClick(int position, String mediaId);

        void onItemChecked(int position, String mediaId, boolean isChecked);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterSearchMediaContentItemBinding binding;

        ViewHolder(AdapterSearchMediaContentItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
