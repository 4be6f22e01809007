/*
 * A BaseQuickAdapter for a list of agents. Each row shows the agent's logo, its display name and a
 * stop marker that appears only when extra.state is 10. The state given to the constructor is not
 * shown; a tap sends it to the agent detail screen together with the row's data index and the data
 * as a Parcelable.
 */
package com.evriro.juzhenmeiti.ui.my.media.agent;

import android.view.View;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterAgentManagerItemBinding;
import com.evriro.juzhenmeiti.network.bean.AgentManagerData;
import com.evriro.juzhenmeiti.network.bean.AgentManagerExtra;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.api.ApiClient;

import com.alibaba.android.arouter.launcher.ARouter;

import com.evriro.juzhenmeiti.utils.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * 代理管理器适配器
 */
public final class AgentManagerAdapter extends BaseQuickAdapter<AgentManagerData, BaseViewHolder> {
    /**
     * Forwarded as the "state" extra on every tap; it has no effect on how rows look.
     */
    private final int state;

    public AgentManagerAdapter(int state) {
        super(R.layout.adapter_agent_manager_item);
        this.state = state;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentManagerData agentManagerData) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        // bind reuses the view that BaseQuickAdapter already inflated from
        // adapter_agent_manager_item.
        AdapterAgentManagerItemBinding binding = AdapterAgentManagerItemBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(helper.itemView)");
        ImageLoader.loadImage(this.mContext, agentManagerData != null ? agentManagerData.getLogo() : null, ApiClient.getInstance().getLogoResUrl(), R.mipmap.personal_default_img, binding.ivAgentImg);
        binding.tvAgentName.setText(agentManagerData != null ? agentManagerData.getDisp_name() : null);
        Integer extraState = null;
        if (agentManagerData != null) {
            AgentManagerExtra extra = agentManagerData.getExtra();
            if (extra != null) {
                extraState = extra.getState();
            }
        }
        // Only a state of exactly 10 shows the marker. A missing extra, a null state or any other
        // value hides it, and GONE is set explicitly so a recycled row does not keep the marker.
        if (extraState != null && extraState == 10) {
            binding.ivAgentStop.setVisibility(View.VISIBLE);
        } else {
            binding.ivAgentStop.setVisibility(View.GONE);
        }

        // Subtracting the header count turns the layout position into a data index; with one
        // header, layout position 3 becomes 2.
        final int layoutPosition = helper.getLayoutPosition() - getHeaderLayoutCount();
        binding.rootLayout.setOnClickListener(view -> openAgentDetail(layoutPosition, this, agentManagerData, view));
    }

    private static final void openAgentDetail(int position, AgentManagerAdapter adapter, AgentManagerData agentManagerData, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // navigation() is called without a context, so the router chooses how to start the screen.
        ARouter.getInstance().build("/app/AgentDetailActivity").withInt("position", position).withInt("state", adapter.state).withParcelable("agentManagerData", agentManagerData).navigation();
    }
}
