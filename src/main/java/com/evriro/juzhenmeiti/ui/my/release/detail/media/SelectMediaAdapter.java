/*
 * A RecyclerView adapter that draws a list of MediaDetailViewData in one of three row layouts.
 * mediaType picks the layout once, for every row, in onCreateViewHolder. onBindViewHolder then
 * branches on the holder's class to fill in the name, icon, author line and price. Every branch
 * ends in bindActionViews, which wires the select and delete taps to the OnItemActionListener. In
 * "look" view mode it shows the stop reason and hides the delete controls. Prices arrive in
 * thousandths and are shown divided by 1000, with a fixed "0.2元/人" text when the price is zero.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.media;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterConferenceSelectMediaItemBinding;
import com.evriro.juzhenmeiti.databinding.AdapterSelectCommercialMediaItemBinding;
import com.evriro.juzhenmeiti.databinding.AdapterSelectMediaItemBinding;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.bumptech.glide.Glide;

import com.evriro.juzhenmeiti.utils.DensityUtils;
import app.util2.FieldIconMapper;
import app.util2.MediaIconMapper;

import java.text.DecimalFormat;
import java.util.List;

public final class SelectMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keeps at most two decimals and no trailing zeros, rounding half-even. For example, 1.5
     * prints as "1.5", 2.0 as "2" and 1.234 as "1.23".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("####.##");
    private Context context;
    private List<MediaDetailViewData> mediaList;
    private OnItemActionListener listener;
    /**
     * Only the value "look" changes behaviour. It stays null with the three-argument constructor,
     * so those adapters always show delete controls.
     */
    private String viewMode;
    private String mediaType;

    /**
     * mediaContentDatas must not be null, because getItemCount and onBindViewHolder call methods
     * on it directly.
     */
    public SelectMediaAdapter(Context context, List<MediaDetailViewData> mediaContentDatas, String mediaType) {
        this.context = context;
        this.mediaList = mediaContentDatas;
        this.mediaType = mediaType;
    }

    public SelectMediaAdapter(Context context, List<MediaDetailViewData> mediaContentDatas, String viewMode, String mediaType) {
        this.context = context;
        this.viewMode = viewMode;
        this.mediaList = mediaContentDatas;
        this.mediaType = mediaType;
    }

    /**
     * Shared by all three row types, so each layout must contain the passed views plus a view with
     * id iv_media_delete_word inside contentLayout. The lambdas capture the position and item at
     * bind time, while the listener field is read at tap time. A listener set after binding still
     * receives the taps.
     */
    private final void bindActionViews(TextView alreadyStop,
                                       ImageView ivDelete, ConstraintLayout contentLayout,
                                       int position, MediaDetailViewData mediaContentData) {
        contentLayout.setOnClickListener((view) -> {
            OnItemActionListener listener = this.listener;
            if (listener != null) {
                listener.onItemSelect(mediaContentData.get_id());
            }
        });
        ivDelete.setOnClickListener((view) -> {
            OnItemActionListener listener = this.listener;
            if (listener != null) {
                listener.onItemDelete(position, mediaContentData.get_id());
            }
        });
        // In "look" mode a stopped item shows its stop reason in the item's own colour, or red
        // when that colour is empty. A colour string that Color.parseColor cannot read throws.
        if("look".equals(viewMode)){
            if(mediaContentData.isStop()){
                alreadyStop.setVisibility(View.VISIBLE);
                alreadyStop.setText(mediaContentData.getStopReason());
                alreadyStop.setTextColor(Color.parseColor(!TextUtils.isEmpty(mediaContentData.getColor())?mediaContentData.getColor():"#FF0000"));
            }else {
                alreadyStop.setVisibility(View.GONE);
            }
            ivDelete.setVisibility(View.GONE);
            contentLayout.findViewById(R.id.iv_media_delete_word).setVisibility(View.GONE);
        }else {
            ivDelete.setVisibility(View.VISIBLE);
            contentLayout.findViewById(R.id.iv_media_delete_word).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list reference is shared with the caller, so outside changes to it show up here only
     * once the adapter is notified.
     */
    public int getItemCount() {
        return this.mediaList.size();
    }

    public final void setOnItemActionListener(SelectMediaAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exactly one branch below matches, because onCreateViewHolder builds only these three
        // holder classes.
        MediaDetailViewData mediaContentData = this.mediaList.get(position);
        if(holder instanceof SelectMediaViewHolder){
            View divider = ((SelectMediaViewHolder) holder).getBinding().divider;
            // The first row has no divider above it, and every later row shows one. The else
            // branch resets this for recycled holders.
            if (position == 0){
                divider.setVisibility(View.GONE);
            }else {
                divider.setVisibility(View.VISIBLE);
            }
            ((SelectMediaViewHolder) holder).getBinding().mediaName.setText(mediaContentData.getName());
            // For weMedia rows, the address line is reused to show the follower count, and the
            // location pin is hidden.
            if("weMedia".equals(mediaType)){
                ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setTextColor(Color.parseColor("#717171"));
                ((SelectMediaViewHolder) holder).getBinding().locationHint.setVisibility(View.GONE);
                // Falls back to "无昵称" when there is no author or the nickname is null or empty.
                // Otherwise the nickname gets the suffix "创建" when getPerson() is 0, or "个人创建" for
                // any other value. For example, nickname "abc" with person 1 gives "abc个人创建".
                String authorName = "无昵称";
                if (!TextUtils.isEmpty(mediaContentData.getAuthor() != null ? mediaContentData.getAuthor().getNick_name() : null)) {
                    authorName = (mediaContentData.getAuthor() != null ? mediaContentData.getAuthor().getNick_name() : null) +
                            (mediaContentData.getPerson() == 0 ? "创建" : "个人创建");
                }
                ((SelectMediaViewHolder) holder).getBinding().authorName.setText(authorName);
                // A missing num object or an empty user count hides the line. Otherwise it reads,
                // for example, "120 关注".
                if (!TextUtils.isEmpty(mediaContentData.getNum() != null ? mediaContentData.getNum().getUser() : null)) {
                    ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setVisibility(View.VISIBLE);
                    String num = mediaContentData.getNum() != null ? mediaContentData.getNum().getUser() : null;
                    ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setText(num + " 关注");
                }else {
                    ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setVisibility(View.GONE);
                }

                // The icon is looked up by the item's field, with a placeholder shown while it
                // loads.
                Glide.with(context).load(FieldIconMapper.getFieldIcon(mediaContentData.getField())).placeholder(R.mipmap.sousuoliebiao_qita)
                        .into(((SelectMediaViewHolder) holder).getBinding().mediaImage);
            }else {
                ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setTextColor(Color.parseColor("#151518"));
                ((SelectMediaViewHolder) holder).getBinding().locationHint.setVisibility(View.VISIBLE);
                // Other row kinds look up their icon by gid instead and use the company
                // placeholder.
                Glide.with(context).load(MediaIconMapper.getMediaIcon(mediaContentData.getGid())).placeholder(R.mipmap.default_company_img)
                        .into(((SelectMediaViewHolder) holder).getBinding().mediaImage);
                // The pin and address are shown or hidden together, so an empty address leaves no
                // stray pin.
                if (TextUtils.isEmpty(mediaContentData.getAddr())){
                    ((SelectMediaViewHolder) holder).getBinding().locationHint.setVisibility(View.GONE);
                    ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setVisibility(View.GONE);
                }else {
                    ((SelectMediaViewHolder) holder).getBinding().locationHint.setVisibility(View.VISIBLE);
                    ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setVisibility(View.VISIBLE);
                    ((SelectMediaViewHolder) holder).getBinding().mediaAddress.setText(mediaContentData.getAddr());
                }
                String authorName = "无昵称";
                if (!TextUtils.isEmpty(mediaContentData.getAuthor() != null ? mediaContentData.getAuthor().getNick_name() : null)) {
                    authorName = (mediaContentData.getAuthor() != null ? mediaContentData.getAuthor().getNick_name() : null) +
                            (mediaContentData.getPerson() == 0 ? "创建" : "个人创建");
                }

                // Here the follower count joins the author text on one line. For example, count
                // "120" and nickname "abc" with person 0 give "120 关注 | abc创建".
                if (!TextUtils.isEmpty(mediaContentData.getNum() != null ? mediaContentData.getNum().getUser() : null)) {
                    String num = mediaContentData.getNum() != null ? mediaContentData.getNum().getUser() : null;
                    ((SelectMediaViewHolder) holder).getBinding().authorName.setText(num + " 关注 | " + authorName);
                }else {
                    ((SelectMediaViewHolder) holder).getBinding().authorName.setText(authorName);
                }
            }
            // 价格为0时显示默认单价
            boolean noPrice = mediaContentData.getPrice()/1000.0 == 0;
            // Price 2500 becomes 2500/1000.0 = 2.5 and shows "2.5元/人". A price of 0 shows the
            // fixed "0.2元/人" text.
            if (!noPrice){
                ((SelectMediaViewHolder) holder).getBinding().mediaPrice.setText(decimalFormat.format(mediaContentData.getPrice()/1000.0)+"元/人");
            }else {
                ((SelectMediaViewHolder) holder).getBinding().mediaPrice.setText("0.2元/人");
            }
            TextView alreadyStop = ((SelectMediaViewHolder) holder).getBinding().alreadyStop;
            ImageView ivDelete = ((SelectMediaViewHolder) holder).getBinding().mediaDelete;
            ConstraintLayout contentLayout = ((SelectMediaViewHolder) holder).getBinding().contentLayout;
            bindActionViews(alreadyStop, ivDelete, contentLayout, position, mediaContentData);
        }else if(holder instanceof CommercialMediaViewHolder){
            ((CommercialMediaViewHolder) holder).getBinding().mediaName.setText(mediaContentData.getName());
            Glide.with(context).load(MediaIconMapper.getMediaIcon(mediaContentData.getGid())).placeholder(R.mipmap.default_company_img)
                    .into(((CommercialMediaViewHolder) holder).getBinding().mediaImage);
            boolean noPrice = mediaContentData.getPrice()/1000.0 == 0;
            if (!noPrice){
                ((CommercialMediaViewHolder) holder).getBinding().priceLimit.setText(decimalFormat.format(mediaContentData.getPrice()/1000.0)+"元/人");
            }else {
                ((CommercialMediaViewHolder) holder).getBinding().priceLimit.setText("0.2元/人");
            }
            TextView alreadyStop = ((CommercialMediaViewHolder) holder).getBinding().alreadyStop;
            ImageView ivDelete = ((CommercialMediaViewHolder) holder).getBinding().mediaDelete;
            ConstraintLayout contentLayout = ((CommercialMediaViewHolder) holder).getBinding().contentLayout;
            ((CommercialMediaViewHolder) holder).getBinding().contentLayout.setOnClickListener((view) -> {
                OnItemActionListener listener = this.listener;
                if (listener != null) {
                    if (listener != null) {
                        listener.onItemSelect(mediaContentData.get_id());
                    }
                }
            });
            ((CommercialMediaViewHolder) holder).getBinding().mediaDelete.setOnClickListener((view) -> {
                OnItemActionListener listener = this.listener;
                if (listener != null) {
                    if (listener != null) {
                        listener.onItemDelete(position, mediaContentData.get_id());
                    }
                }
            });
            // In look mode the price gets 16dp of right padding. The else branch resets it to 0 so
            // that recycled rows do not keep the padding.
            if("look".equals(viewMode)){
                ((CommercialMediaViewHolder) holder).getBinding().priceLimit.setPadding(0,0, DensityUtils.dpToPx(context, 16),0);
            }else {
                ((CommercialMediaViewHolder) holder).getBinding().priceLimit.setPadding(0,0, 0,0);
            }
            bindActionViews(alreadyStop, ivDelete, contentLayout, position, mediaContentData);
        }else if(holder instanceof ConferenceMediaViewHolder){
            ((ConferenceMediaViewHolder) holder).getBinding().tvMediaName.setText(mediaContentData.getName());
            ((ConferenceMediaViewHolder) holder).getBinding().tvMediaAddress.setText(mediaContentData.getAddr());

            String authorName = "无昵称";
            // Unlike the other branches, only a null nickname falls back to "无昵称". An empty
            // nickname yields just the suffix.
            if (mediaContentData.getAuthor() != null && mediaContentData.getAuthor().getNick_name() != null) {
                authorName = (mediaContentData.getAuthor() != null ? mediaContentData.getAuthor().getNick_name() : null) +
                        (mediaContentData.getPerson() == 0 ? "创建" : "个人创建");
            }
            ((ConferenceMediaViewHolder) holder).getBinding().tvAuthorName.setText(authorName);
            Glide.with(context).load(MediaIconMapper.getMediaIcon(mediaContentData.getGid())).placeholder(R.mipmap.default_company_img)
                    .into(((ConferenceMediaViewHolder) holder).getBinding().ivMediaImg);

            // Same conversion as the other row kinds: thousandths divided by 1000, with "0.2元/人"
            // when the price is zero.
            boolean noPrice = mediaContentData.getPrice()/1000.0 == 0;
            if (!noPrice){
                ((ConferenceMediaViewHolder) holder).getBinding().tvPriceLimit.setText(decimalFormat.format(mediaContentData.getPrice()/1000.0)+"元/人");
            }else {
                ((ConferenceMediaViewHolder) holder).getBinding().tvPriceLimit.setText("0.2元/人");
            }

            TextView alreadyStop = ((ConferenceMediaViewHolder) holder).getBinding().tvAlreadyStop;
            ImageView ivDelete = ((ConferenceMediaViewHolder) holder).getBinding().ivMediaDelete;
            ConstraintLayout contentLayout = ((ConferenceMediaViewHolder) holder).getBinding().rootLayout;
            // The root layout serves as the tap target here, so a tap anywhere on the row selects
            // the item.
            bindActionViews(alreadyStop, ivDelete, contentLayout, position, mediaContentData);
            if("look".equals(viewMode)){
                ((ConferenceMediaViewHolder) holder).getBinding().tvPriceLimit.setPadding(0,0, DensityUtils.dpToPx(context, 16),0);
            }else {
                ((ConferenceMediaViewHolder) holder).getBinding().tvPriceLimit.setPadding(0,0, 0,0);
            }

        }
    }

    /**
     * viewType is ignored, because getItemViewType is not overridden. All rows of one adapter
     * share the layout chosen by mediaType, and any type other than commercialMedia or
     * conferenceMedia gets the default row.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if("commercialMedia".equals(mediaType)){
            return new CommercialMediaViewHolder(AdapterSelectCommercialMediaItemBinding.
                    inflate(LayoutInflater.from(context), parent, false));
        }else if("conferenceMedia".equals(mediaType)){
            return new ConferenceMediaViewHolder(AdapterConferenceSelectMediaItemBinding.
                    inflate(LayoutInflater.from(context), parent, false));
        }else {
            return new SelectMediaViewHolder(AdapterSelectMediaItemBinding.
                    inflate(LayoutInflater.from(context), parent, false));
        }
    }

    /**
     * Each holder keeps its view binding, so the bind code reaches its child views without
     * findViewById.
     */
    public final class SelectMediaViewHolder extends RecyclerView.ViewHolder {
        private AdapterSelectMediaItemBinding binding;

        public SelectMediaViewHolder(AdapterSelectMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterSelectMediaItemBinding getBinding() {
            return this.binding;
        }
    }

    public final class CommercialMediaViewHolder extends RecyclerView.ViewHolder {
        private AdapterSelectCommercialMediaItemBinding binding;

        public CommercialMediaViewHolder(AdapterSelectCommercialMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterSelectCommercialMediaItemBinding getBinding() {
            return this.binding;
        }
    }

    public final class ConferenceMediaViewHolder extends RecyclerView.ViewHolder {
        private AdapterConferenceSelectMediaItemBinding binding;

        public ConferenceMediaViewHolder(AdapterConferenceSelectMediaItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterConferenceSelectMediaItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Callbacks receive the item's _id. onItemDelete also receives the adapter position captured
     * when the row was last bound.
     */
    public interface OnItemActionListener {
        void onItemSelect(String mediaId);

        void onItemDelete(int position, String mediaId);
    }

}
