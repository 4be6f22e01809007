/*
 * Renders each validation rule as a row with a name and a checkbox, and lets the user pick exactly
 * one rule. For the picked rule, a limit label appears that summarises its setting: either the
 * first setting with the item default, or the setting matching the chosen rule with its value read
 * from the rule's JSON response. Tapping the checkbox or the row goes through selectItem, which
 * resets every flag and redraws the whole list. Tapping the limit label hands the item and its row
 * position to the optional listener.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.question.verify;

import kotlin.jvm.functions.Function2;

import android.text.TextUtils;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterTableItemDataVerifyBinding;
import com.evriro.juzhenmeiti.network.bean.TableRulesData;
import com.evriro.juzhenmeiti.network.bean.TableRulesSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;

public final class TableItemDataVerifyAdapter extends BaseQuickAdapter<TableRulesData, BaseViewHolder> {
    /**
     * Optional callback. It may be null, in which case taps on the limit label are ignored.
     */
    private final Function2<TableRulesData, Integer, Unit> itemClickListener;

    public TableItemDataVerifyAdapter() {
        this(null, 1, null);
    }

    public TableItemDataVerifyAdapter(Function2<? super TableRulesData, ? super Integer, Unit> itemClickListener) {
        super(R.layout.adapter_table_item_data_verify);
        this.itemClickListener = (Function2<TableRulesData, Integer, Unit>) itemClickListener;
    }

    /**
     * When bit 0 of mask is set, the listener argument is dropped and null is used, so the
     * no-argument constructor yields an adapter without a listener.
     */
    public TableItemDataVerifyAdapter(Function2 itemClickListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : itemClickListener);
    }

    /* Only one rule can be selected at a time. */
    private final void selectItem(TableRulesData tableRulesData) {
        // Clears every row's flag before setting the new one, keeping at most one selected. The
        // whole list is refreshed because the row selected before can be anywhere.
        if (this.mData != null) {
            Iterator it = this.mData.iterator();
            while (it.hasNext()) {
                ((TableRulesData) it.next()).setSelect(false);
            }
        }
        tableRulesData.setSelect(true);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, TableRulesData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        AdapterTableItemDataVerifyBinding binding = AdapterTableItemDataVerifyBinding.bind(helper.itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(helper!!.itemView)");
        binding.tvRuleName.setText(item.getName());
        binding.cbSelect.setChecked(item.isSelect());
        // The limit label shows only for a selected item whose set list is non-null and non-empty;
        // in every other case it is hidden.
        if (item.isSelect() && ((item.getSet() == null || !item.getSet().isEmpty()) && item.getSet() != null)) {
            binding.tvSelectLimit.setVisibility(View.VISIBLE);
            // With no chosen rule yet, the first setting is used together with the item default.
            // Example: item "Age", set name "Age at most", bind "max", default 18 and unit "years"
            // gives " at most18years".
            if (item.getSelectRule() == null) {
                TableRulesSet tableRulesSet = item.getSet().get(0);
                // Rule label with the item name removed
                String ruleName = null;
                if (tableRulesSet.getName() != null) {
                    ruleName = kotlin.text.StringsKt.replace(tableRulesSet.getName(), item.getName() == null ? "" : item.getName(), "", false);
                }
                binding.tvSelectLimit.setText(TextUtils.isEmpty(tableRulesSet.getBind()) ? String.valueOf(ruleName) : ruleName + item.getDefault() + (tableRulesSet.getUnit() == null ? "" : tableRulesSet.getUnit()));
            } else {
                TableRulesSet matchedSet = null;
                // Picks the first setting whose id equals the chosen rule's id. If none matches,
                // the label text is not changed here.
                for (TableRulesSet rulesSet : item.getSet()) {
                    if (Intrinsics.areEqual(rulesSet.getId(), item.getSelectRule() != null ? item.getSelectRule().getId() : null)) {
                        matchedSet = rulesSet;
                        break;
                    }
                }
                if (matchedSet != null) {
                    // Value configured for the selected rule, read from its JSON response
                    Object value;
                    try {
                        JSONObject jsonObject = new JSONObject(item.getSelectRule() != null ? item.getSelectRule().getResponse() : null);
                        // For "range" and "notrange" types the bound key holds a JSON array. Two
                        // or more entries become "first-second", e.g. {"len":[3,10]} with bind
                        // "len" gives "3-10". One entry becomes that entry, and an empty array
                        // gives null. Any other type reads the bound value directly.
                        if (!Intrinsics.areEqual(matchedSet.getType(), "notrange") && !Intrinsics.areEqual(matchedSet.getType(), "range")) {
                            value = jsonObject.get(matchedSet.getBind());
                        } else {
                            JSONArray jsonArray = jsonObject.getJSONArray(matchedSet.getBind());
                            if (jsonArray.length() > 1) {
                                value = jsonArray.get(0) + "-" + jsonArray.get(1);
                            } else if (jsonArray.length() == 1) {
                                value = String.valueOf(jsonArray.get(0));
                            } else {
                                value = null;
                            }
                        }
                    } catch (Exception e) {
                        value = null;
                    }
                    String ruleName = null;
                    if (matchedSet.getName() != null) {
                        ruleName = kotlin.text.StringsKt.replace(matchedSet.getName(), item.getName() == null ? "" : item.getName(), "", false);
                    }
                    // An empty bind shows only the stripped setting name. Otherwise the label is
                    // name, then value (or default), then unit.
                    binding.tvSelectLimit.setText(TextUtils.isEmpty(matchedSet.getBind()) ? String.valueOf(ruleName) : ruleName + (value == null ? Integer.valueOf(item.getDefault()) : value) + (matchedSet.getUnit() == null ? "" : matchedSet.getUnit()));
                }
            }
        } else {
            binding.tvSelectLimit.setVisibility(View.GONE);
        }
        // The label reports the row's current layout position, read when it is tapped, not the
        // position at bind time.
        binding.tvSelectLimit.setOnClickListener(view -> invokeItemClick(this, item, helper, view));
        binding.cbSelect.setOnClickListener(view -> onCheckedClick(this, item, view));
        binding.rootAlias.setOnClickListener(view -> onLabelClick(this, item, view));
    }

    private static final void invokeItemClick(TableItemDataVerifyAdapter adapter, TableRulesData item, BaseViewHolder helper, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function2<TableRulesData, Integer, Unit> listener = adapter.itemClickListener;
        if (listener != null) {
            listener.invoke(item, helper.getLayoutPosition());
        }
    }

    private static final void onCheckedClick(TableItemDataVerifyAdapter adapter, TableRulesData item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.selectItem(item);
    }

    private static final void onLabelClick(TableItemDataVerifyAdapter adapter, TableRulesData item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        adapter.selectItem(item);
    }
}
