/*
 * Shows each recharge option as a grid cell with its yuan amount and coin count, and tracks one
 * selected cell. The selection starts at index 0 and moves when a cell is tapped. RechargeActivity
 * reads it through getSelectedPosition when the user recharges. The coin unit label is read once,
 * at construction.
 */
package com.evriro.juzhenmeiti.ui.wallet.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterRechargeMoneyItemBinding;
import com.evriro.juzhenmeiti.network.bean.RechargeMoneyBean;

import app.config.WalletSettings;

import java.util.List;

public class RechargeMoneyListAdapter extends RecyclerView.Adapter<RechargeMoneyListAdapter.RechargeMoneyViewHolder> {
    private Context context;
    private List<RechargeMoneyBean> moneyList;
    private String coinUnit;
    private int selectedPosition = 0; // 默认选择第一个

    public RechargeMoneyListAdapter(Context context, List<RechargeMoneyBean> moneyList) {
        this.context = context;
        this.moneyList = moneyList;
        coinUnit = WalletSettings.getSymbolCn();
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeMoneyViewHolder holder, int position) {
        RechargeMoneyBean rechargeMoneyBean = moneyList.get(position);
        holder.binding.tvRechargeMoney.setText(rechargeMoneyBean.getMoney() + "元");
        holder.binding.tvRechargeCoin.setText(rechargeMoneyBean.getCoin() + coinUnit);
        // Every bind sets the background explicitly, so a recycled cell never keeps a stale
        // highlight.
        holder.binding.itemLayout.setBackgroundResource(selectedPosition == position ?
                R.drawable.shape_recharge_item_select :
                R.drawable.shape_solid_ff_stroke_1_f5_corner_4
        );
        // The listener captures the position at bind time.
        holder.binding.itemLayout.setOnClickListener(v -> selectItem(position, v));
    }

    private void selectItem(int position, View v) {
        selectedPosition = position;
        // A full refresh redraws every cell, so the previously selected one loses its highlight.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public RechargeMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterRechargeMoneyItemBinding binding = AdapterRechargeMoneyItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RechargeMoneyViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return moneyList.size();
    }

    public class RechargeMoneyViewHolder extends RecyclerView.ViewHolder {
        AdapterRechargeMoneyItemBinding binding;

        public RechargeMoneyViewHolder(AdapterRechargeMoneyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
