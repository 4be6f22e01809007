/*
 * Shows the withdrawal amounts in a grid, highlights a single selected cell, and reports clicks to
 * the activity. Selection starts at the first item, matching the activity's default index, and
 * each click redraws every cell and then reports the new position to the registered listener.
 */
package com.evriro.juzhenmeiti.ui.wallet.reflect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterReflectMoneyItemBinding;
import com.evriro.juzhenmeiti.network.bean.ReflectMoneyBean;

import java.util.List;

/**
 * 提币数量列表
 */
public class ReflectMoneyListAdapter extends RecyclerView.Adapter<ReflectMoneyListAdapter.ReflectMoneyViewHolder> {

    private Context context;
    private List<ReflectMoneyBean> moneyList;
    private int selectedPosition = 0;
    private OnMoneySelectListener listener;

    public ReflectMoneyListAdapter(Context context, List<ReflectMoneyBean> moneyList) {
        this.context = context;
        this.moneyList = moneyList;
    }

    @NonNull
    @Override
    public ReflectMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterReflectMoneyItemBinding binding = AdapterReflectMoneyItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ReflectMoneyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReflectMoneyViewHolder holder, int position) {
        ReflectMoneyBean moneyBean = moneyList.get(position);
        // The highlight depends only on selectedPosition, not on any flag stored in the bean.
        holder.binding.tvReflectMoney.setText(moneyBean.getMoney() + "元");
        if (selectedPosition == position) {
            holder.binding.itemLayout.setBackgroundResource(R.drawable.shape_recharge_item_select);
        } else {
            holder.binding.itemLayout.setBackgroundResource(R.drawable.shape_solid_ff_stroke_1_f5_corner_4);
        }
        // The position is captured at bind time; because every click triggers a full rebind, the
        // captured positions stay current.
        holder.binding.itemLayout.setOnClickListener(view -> {
            onItemClick(position, view);
        });
    }

    private void onItemClick(int position, View view) {
        selectedPosition = position;
        // A full refresh is needed so the previously highlighted cell loses its background.
        notifyDataSetChanged();
        // A listener must be registered before the first click; the activity registers one right
        // after setting the adapter.
        listener.onMoneySelected(position);
    }

    @Override
    public int getItemCount() {
        return moneyList.size();
    }

    public class ReflectMoneyViewHolder extends RecyclerView.ViewHolder {
        AdapterReflectMoneyItemBinding binding;

        public ReflectMoneyViewHolder(AdapterReflectMoneyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnMoneySelectListener {
        void onMoneySelected(int selectedPosition);
    }

    public void setOnMoneySelectListener(OnMoneySelectListener listener) {
        this.listener = listener;
    }
}
