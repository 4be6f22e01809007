package com.evriro.juzhenmeiti.ui.my.agent;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterMyAgentItemBinding;
import com.evriro.juzhenmeiti.network.bean.MediaData;
import com.evriro.juzhenmeiti.network.bean.MediaDetailNumBean;
import com.evriro.juzhenmeiti.network.bean.MediaExtra;
import com.evriro.juzhenmeiti.network.bean.RatioDesc;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util2.FieldIconMapper;
import app.util2.MediaIconMapper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Binds MediaData into agent rows, showing the place name, an icon chosen by place type, a reward
 * and follower line, a per-person price and a state badge. Money amounts arrive in thousandths and
 * are divided by 1000 before formatting. A tap on the content layout opens the media detail route
 * with flag "agent" and the item's id.
 */
public final class MyAgentAdapter extends BaseQuickAdapter<MediaData, BaseViewHolder> {
    /**
     * Prints at most two decimals and drops trailing zeros, rounding half-even. For example, 1234
     * / 1000.0 prints "1.23" and 100 / 1000.0 prints "0.1".
     */
    private final NumberFormat decimalFormat = new DecimalFormat("####.##");

    public MyAgentAdapter() {
        super(R.layout.adapter_my_agent_item);
    }

    private static final void openDetail(MediaData mediaData, View view) {
        ARouter.getInstance().build("/app/MediaDetailActivity")
                .withString("flag", "agent")
                .withString("linkId", mediaData.get_id())
                .navigation();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MediaData mediaData) {
        View itemView = null;
        if (helper != null) {
            itemView = helper.itemView;
        }
        // Binding is redone on every convert, mapping the recycled row's existing views.
        AdapterMyAgentItemBinding binding = AdapterMyAgentItemBinding.bind(itemView);
        binding.tvMediaName.setText(mediaData.getPlace()!=null?mediaData.getPlace().getName():null);
        boolean isField=false;
        // Type 1 takes a field-based icon with the "other" placeholder. Everything else, including
        // a missing place, uses the gid-based media icon with the company placeholder.
        if (mediaData.getPlace()!=null&&mediaData.getPlace().getType()==1){
            isField=true;
        }
        if (isField){
            Glide.with(mContext).load(FieldIconMapper.getFieldIcon(mediaData.getPlace().getField())).placeholder(R.mipmap.sousuoliebiao_qita).into(binding.circleImageView);
        }else {
            Glide.with(mContext).load(MediaIconMapper.getMediaIcon(mediaData.getPlace() != null ? mediaData.getPlace().getGid() : null)).placeholder(R.mipmap.default_company_img).into(binding.circleImageView);
        }

        TextView textView = binding.tvAgentData;
        StringBuilder text = new StringBuilder().append("阅读赏金");
        RatioDesc ratioDesc;
        // Without a place or ratio_desc, the reward defaults to 100, so the line reads "阅读赏金0.1元".
        int reward = 100;
        if (mediaData.getPlace() != null && (ratioDesc = mediaData.getPlace().getRatio_desc()) != null) {
            reward = ratioDesc.getReward();
        }
        // value first holds the formatted reward, then is reused for the follower count. A missing
        // place, num or user count becomes 0.
        Object value = decimalFormat.format(reward / 1000.0);
        StringBuilder textWithReward = text.append(value).append("元    ");
        MediaDetailNumBean num;
        if (mediaData.getPlace() == null || (num = mediaData.getPlace().getNum()) == null || (value = num.getUser()) == null) {
            value = 0;
        }
        textView.setText(textWithReward.append(value).append(" 关注").toString());
        // A missing place falls back to a price of 200, which prints "0.2元/人".
        binding.tvMediaPrice.setText(new StringBuilder().append(decimalFormat.format((mediaData.getPlace() != null ? mediaData.getPlace().getPrice() : 200) / 1000.0)).append("元/人").toString());
        MediaExtra extra = mediaData.getExtra();
        Integer state = extra != null ? extra.getState() : null;
        // State 0 hides the badge and state 10 shows agent_stop. Any other value, including a
        // missing extra or state, shows media_stop.
        if (state != null && state.intValue() == 0) {
            binding.ivAgentState.setVisibility(View.GONE);
        } else if (state != null && state.intValue() == 10) {
            binding.ivAgentState.setVisibility(View.VISIBLE);
            binding.ivAgentState.setImageResource(R.mipmap.agent_stop);
        } else {
            binding.ivAgentState.setVisibility(View.VISIBLE);
            binding.ivAgentState.setImageResource(R.mipmap.media_stop);
        }

        binding.contentLayout.setOnClickListener(view -> openDetail(mediaData, view));
    }
}
