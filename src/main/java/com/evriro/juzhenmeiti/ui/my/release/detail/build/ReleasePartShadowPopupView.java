/*
 * Shows a list of dictionary items in a partial-shadow popup and passes the row the user taps to
 * an outside listener. The item whose id equals the given selected id is marked. The constructor
 * only stores the context, id and list. initPopupContent later finds the RecyclerView in the
 * layout, sets the select flags, and builds a ReleasePartShadowPopupViewAdapter over that same
 * list. It then relays the adapter's item callback to the listener given through
 * setOnclickListener.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.widget.popwindow.impl.PartShadowPopupView;

import java.util.List;

public class ReleasePartShadowPopupView extends PartShadowPopupView {

    private RecyclerView recyclerView;
    private Context context;
    private List<DictItemData> dataList;
    private String selectedId;
    private OnPartSelectListener listener;

    public ReleasePartShadowPopupView(@NonNull Context context, String selectedId, List<DictItemData> dataList) {
        super(context);
        this.context = context;
        this.selectedId = selectedId;
        // The list is kept by reference, so the select flags set in initPopupContent() change the caller's items
        // too.
        this.dataList = dataList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_release_part_shadow;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        recyclerView = findViewById(R.id.rv_mode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        try {
            for (int i = 0; i < dataList.size(); i++) {
                // selectedId is the receiver of equals, so an item with a null id is simply
                // unmarked. Every item is reset, not only the match, so flags left from an earlier
                // showing are cleared; if several items share the id, all of them are marked.
                if (selectedId.equals(dataList.get(i).getId())) {
                    dataList.get(i).setSelect(true);
                } else {
                    dataList.get(i).setSelect(false);
                }
            }
            ReleasePartShadowPopupViewAdapter releasePartShadowPopupViewAdapter = new ReleasePartShadowPopupViewAdapter(context, dataList);
            recyclerView.setAdapter(releasePartShadowPopupViewAdapter);
            releasePartShadowPopupViewAdapter.setListener(new ReleasePartShadowPopupViewAdapter.OnItemSelectListener() {
                @Override
                public void onItemSelected(DictItemData item) {
                    // The popup's listener is read at tap time, not copied here, so it may be set
                    // before or after this wiring.
                    if (listener != null) {
                        listener.onItemSelected(item);
                    }
                }
            });
        } catch (Exception e) {
            // Any exception in this block, such as from a null selectedId or list, is printed and
            // the popup is left without an adapter.
            e.printStackTrace();
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnclickListener(OnPartSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPartSelectListener {
        void onItemSelected(DictItemData item);
    }

}
