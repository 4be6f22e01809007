/*
 * Shows a contribution breakdown by business item. Each row looks up its item id in a map built
 * once from the cached dictionary items, removes "客户" from the name, and shows the total and
 * direct amounts with the wallet currency symbol. The map and the symbol are captured at
 * construction, so dictionary changes made after that do not reach the rows. Rows have no click
 * handling, and the adapter never changes the list it is given.
 */
package com.evriro.juzhenmeiti.ui.my.client.senond_contribution;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.databinding.AdapterLowerContributionItemBinding;
import com.evriro.juzhenmeiti.network.bean.ContributionData;
import com.evriro.juzhenmeiti.network.bean.DictItemData;

import app.config.DictCache;
import app.config.WalletSettings;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * 我的客户贡献适配器
 */
public final class LowerContributionAdapter extends RecyclerView.Adapter<LowerContributionAdapter.LowerContributionViewHolder> {
    private final Context context;
    /**
     * May be null, which makes getItemCount report 0.
     */
    private final List<ContributionData> contributions;
    private String symbol;

    public final class LowerContributionViewHolder extends RecyclerView.ViewHolder {
        private final AdapterLowerContributionItemBinding binding;

        public LowerContributionViewHolder(AdapterLowerContributionItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterLowerContributionItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Builds nameMap from the dictionary items. A null id or name is stored as an empty string,
     * and a repeated id keeps the last name. For example, {id "a", name null} becomes "a" -> "".
     */
    public LowerContributionAdapter(Context mContext, List<ContributionData> list) {
        String key;
        String value;
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.contributions = list;
        this.nameMap = new HashMap<>();
        this.symbol = WalletSettings.getSymbolCn();
        // A null result leaves nameMap empty, so every row's business name is cleared.
        this.dictItems = DictCache.getFrItems();
        List<DictItemData> items = this.dictItems;
        if (items != null) {
            // 字典项 id -> 名称
            for (DictItemData dictItemData : items) {
                String id = dictItemData.getId();
                if (id == null) {
                    key = "";
                } else {
                    key = id;
                }
                String name = dictItemData.getName();
                if (name == null) {
                    value = "";
                } else {
                    value = name;
                }
                this.nameMap.put(key, value);
            }
        }
    }

    /**
     * Maps a dictionary item id to its display name.
     */
    private HashMap<String, String> nameMap;
    private List<DictItemData> dictItems;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(LowerContributionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<ContributionData> list = this.contributions;
        ContributionData contributionData = list != null ? list.get(position) : null;
        if (contributionData != null) {
            TextView textView = holder.getBinding().tvBusinessName;
            // An item id that is missing from the map yields null, which clears the text.
            String itemName = this.nameMap.get(contributionData.getItem());
            // The replacement is case-sensitive and removes every occurrence, so "媒体客户" becomes
            // "媒体".
            textView.setText(itemName != null ? StringsKt.replace(itemName, "客户", "", false) : null);
            holder.getBinding().tvTotalCoin.setText(contributionData.getAmount() + this.symbol);
            // Uses the same currency symbol as the total so both amounts read alike.
            holder.getBinding().tvNextCoin.setText("其中直属客户贡献" + contributionData.getDirect_amount() + this.symbol);
        }
    }

    @Override
    public LowerContributionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        AdapterLowerContributionItemBinding binding = AdapterLowerContributionItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…          false\n        )");
        return new LowerContributionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null.
        List<ContributionData> list = this.contributions;
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
