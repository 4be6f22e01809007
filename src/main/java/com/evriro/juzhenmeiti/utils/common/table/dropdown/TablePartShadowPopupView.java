/*
 * A part-shadow popup that lists DictItemData entries vertically and reports the chosen one to an
 * outside listener. initPopupContent builds the RecyclerView and its
 * TablePartShadowPopupViewAdapter from the list given at construction. Each selection made in the
 * adapter is then relayed to the ItemClickListener.
 */
package com.evriro.juzhenmeiti.utils.common.table.dropdown;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.widget.popwindow.impl.PartShadowPopupView;

import java.util.List;

public class TablePartShadowPopupView extends PartShadowPopupView {
    private Context context;
    private List<DictItemData> dictItems;
    private RecyclerView recyclerView;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(DictItemData dictItemData);
    }

    public TablePartShadowPopupView(@NonNull Context context, List<DictItemData> itemDatas) {
        super(context);
        this.context = context;
        this.dictItems = itemDatas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_table_part_shadow;
    }

    /**
     * The relay reads this field at click time, so it can be set before or after the popup content
     * is built. While it is null, selections are dropped.
     */
    public void setOnclickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.rv_mode);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter constructor throws on a null item list. That exception is caught and printed
        // here, which leaves the list with no adapter.
        try {
            TablePartShadowPopupViewAdapter adapter = new TablePartShadowPopupViewAdapter(context, dictItems);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new TablePartShadowPopupViewAdapter.SelectionListener() {
                @Override
                public void onItemSelected(DictItemData dictItemData) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(dictItemData);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
