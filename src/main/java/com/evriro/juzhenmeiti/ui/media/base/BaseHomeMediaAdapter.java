/*
 * Binds each MediaDetailViewData to a list row: an icon loaded with Glide, the name, one
 * description line, and a click that opens MediaBusinessActivity. The viewType given to the
 * constructor picks the description. Type 3 shows the match date range, and any other value shows
 * the follower count followed by creator text. On a click, a PlaceBean is built from the item and
 * sent through ARouter together with a status int.
 */
package com.evriro.juzhenmeiti.ui.media.base;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterBaseHomeMediaItemBinding;
import com.evriro.juzhenmeiti.network.bean.AuthorBean;
import com.evriro.juzhenmeiti.network.bean.MatchBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailNumBean;
import com.evriro.juzhenmeiti.network.bean.MediaDetailViewData;
import com.evriro.juzhenmeiti.network.bean.MediaExtra;
import com.evriro.juzhenmeiti.network.bean.PlaceBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.util2.FieldIconMapper;
import app.util2.MediaIconMapper;

public final class BaseHomeMediaAdapter extends BaseQuickAdapter<MediaDetailViewData, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; convert compares it only against 3.
     */
    private final int viewType;

    public BaseHomeMediaAdapter(int type) {
        super(R.layout.adapter_base_home_media_item);
        this.viewType = type;
    }

    /**
     * Copies only name, _id, gid, author and type into the PlaceBean, with type sent as its
     * decimal string, so type 2 becomes "2".
     */
    private static final void openMediaBusiness(MediaDetailViewData item, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        PlaceBean placeBean = new PlaceBean();
        placeBean.setName(item.getName());
        placeBean.set_id(item.get_id());
        placeBean.setGid(item.getGid());
        placeBean.setAuthor(item.getAuthor());
        placeBean.setType(String.valueOf(item.getType()));
        MediaExtra extra = item.getExtra();
        // The extra's state wins when present, otherwise the item's own state is used
        Integer state = extra != null ? extra.getState() : null;
        // Example: an extra state of 5 and an item state of 1 send 5; a null extra, or an extra
        // with a null state, sends 1.
        int extraStatus = state != null ? state : item.getState();
        ARouter.getInstance().build("/app/MediaBusinessActivity").withSerializable("place", placeBean).withInt("extra_status", extraStatus).navigation();
    }

    @Override
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    protected void convert(BaseViewHolder baseViewHolder, MediaDetailViewData mediaDetailViewData) {
        String nick_name;
        StringBuilder nameBuilder;
        try {
            // Any exception thrown while binding is caught at the end and dropped, so a failing
            // row keeps whatever it showed before.
            AdapterBaseHomeMediaItemBinding bind = AdapterBaseHomeMediaItemBinding.bind(baseViewHolder.itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(helper?.itemView!!)");
            // A null item leaves the row unbound and without a click listener. Items of type 1
            // take their icon resource from FieldIconMapper keyed by field, and all others take it
            // from MediaIconMapper keyed by gid; both share the same placeholder while Glide
            // loads.
            if (mediaDetailViewData != null) {
                (mediaDetailViewData.getType() == 1
                        ? Glide.with(this.mContext).load(Integer.valueOf(FieldIconMapper.getFieldIcon(mediaDetailViewData.getField()))).placeholder(R.mipmap.sousuoliebiao_qita)
                        : Glide.with(this.mContext).load(Integer.valueOf(MediaIconMapper.getMediaIcon(mediaDetailViewData.getGid()))).placeholder(R.mipmap.sousuoliebiao_qita)).into(bind.ivMediaImg);
                bind.tvMediaName.setText(mediaDetailViewData.getName());
                if (this.viewType == 3) {
                    MatchBean match = mediaDetailViewData.getMatch();
                    if (match != null) {
                        long start_ts = match.getStart_ts();
                        long end_ts = match.getEnd_ts();
                        // Timestamps are passed to Date as milliseconds. If either of them is zero
                        // the text reads "时间：不限" instead of a range, and a null match leaves the
                        // description text unchanged.
                        if (start_ts != 0 && end_ts != 0) {
                            bind.tvMediaDesc.setText("时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(start_ts)) + "至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(end_ts)));
                        } else {
                            bind.tvMediaDesc.setText("时间：不限");
                        }
                    }
                } else {
                    String creatorText = "无昵称";
                    AuthorBean authorBean = mediaDetailViewData.getAuthor();
                    // creatorText starts as "无昵称". With nickname "abc", person 0 gives "abc创建" and
                    // any other person value gives "abc个人创建".
                    if (!TextUtils.isEmpty(authorBean != null ? authorBean.getNick_name() : null)) {
                        AuthorBean author = mediaDetailViewData.getAuthor();
                        if (author == null || (nick_name = author.getNick_name()) == null) {
                            nick_name = null;
                        }
                        if (mediaDetailViewData.getPerson() == 0) {
                            nameBuilder = new StringBuilder();
                            nameBuilder.append(nick_name);
                            creatorText = "创建";
                        } else {
                            nameBuilder = new StringBuilder();
                            nameBuilder.append(nick_name);
                            creatorText = "个人创建";
                        }
                        nameBuilder.append(creatorText);
                        creatorText = nameBuilder.toString();
                    }
                    TextView textView = bind.tvMediaDesc;
                    StringBuilder descBuilder = new StringBuilder();
                    MediaDetailNumBean num = mediaDetailViewData.getNum();
                    // A missing num or user count falls back to "0", so an item with neither a
                    // count nor a nickname shows "0 关注 | 无昵称".
                    String user = num != null ? num.getUser() : null;
                    if (user == null) {
                        user = "0";
                    }
                    descBuilder.append(user);
                    descBuilder.append(" 关注 | ");
                    descBuilder.append(creatorText);
                    textView.setText(descBuilder.toString());
                }
                // The listener captures this item, so rebinding a recycled row replaces it with
                // the new item's listener.
                bind.rootLayout.setOnClickListener(view -> openMediaBusiness(mediaDetailViewData, view));
            }
        } catch (Exception ignored) {
        }
    }
}
