/*
 * Binds each InputBean to a numbered checkbox row whose enabled state depends on the current jump
 * target id. Every tick is reported through EventBus as a RefreshTableLogics event carrying the
 * target and all selected ids. When the target changes, the hosting fragment calls
 * updateSelectedId, which rebinds the rows so their enabled state is recomputed. Selection is
 * stored on the InputBean objects themselves, and getSelectedIds reads it from the data list.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.edit.table.edit.setting.logics.display;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterDisplayLogicsItemBinding;
import com.evriro.juzhenmeiti.network.bean.InputBean;
import com.evriro.juzhenmeiti.network.bean.RefreshTableLogics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Checkbox list of questions for display logic. When a jump target is set, only the target and the
 * rows listed after it can be ticked.
 */
public final class DisplayLogicsAdapter extends BaseQuickAdapter<InputBean, BaseViewHolder> {
    /**
     * Scratch value: whatever the constructor or updateSelectedId stores here is overwritten for
     * each row in convert before it is read.
     */
    private boolean enabled;
    private final int startIndex;
    private String selectedId;

    /**
     * With no selectedId every row starts enabled; otherwise rows listed before the target row
     * stay disabled.
     */
    public DisplayLogicsAdapter(int startIndex, String selectedId) {
        super(R.layout.adapter_display_logics_item);
        this.startIndex = startIndex;
        this.selectedId = selectedId;
        this.enabled = true;
        this.enabled = TextUtils.isEmpty(selectedId);
    }

    private static final void onSelectClick(InputBean item, AdapterDisplayLogicsItemBinding binding, DisplayLogicsAdapter adapter, View view) {
        // Copies the checkbox's new state onto the item first, so getSelectedIds, called just
        // after, already includes or excludes it.
        item.setSelect(binding.cbSelect.isChecked());
        EventBus.getDefault().post(new RefreshTableLogics(false, adapter.selectedId, adapter.getSelectedIds()));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final InputBean item) {
        String number;
        final AdapterDisplayLogicsItemBinding binding = AdapterDisplayLogicsItemBinding.bind(baseViewHolder.itemView);
        int layoutPosition = baseViewHolder.getLayoutPosition();
        // Numbers are one-based and padded to two digits: startIndex 3 at position 2 gives "06",
        // while startIndex 8 at position 1 gives "10".
        if (this.startIndex + layoutPosition + 1 < 10) {
            number = "0" + (this.startIndex + layoutPosition + 1);
        } else {
            number = String.valueOf(this.startIndex + layoutPosition + 1);
        }
        // The item matching the jump target and those listed after it become selectable
        this.enabled = isAtOrAfterTarget(item);
        binding.cbSelect.setChecked(item.isSelect());
        binding.cbSelect.setEnabled(this.enabled);
        if (this.enabled) {
            Drawable drawable = this.mContext.getResources().getDrawable(R.drawable.selector_filter_check);
            binding.cbSelect.setButtonDrawable(drawable);
            binding.tvName.setTextColor(Color.parseColor("#151518"));
        } else {
            Drawable drawable = this.mContext.getResources().getDrawable(R.mipmap.filter_unable_click);
            binding.cbSelect.setButtonDrawable(drawable);
            binding.tvName.setTextColor(Color.parseColor("#A4A4A4"));
        }
        String subject = item.getSubject();
        binding.tvName.setText(number + ' ' + (subject == null ? "" : subject));
        // The listener is replaced on each bind, so a recycled view always reports against the
        // item it currently shows.
        binding.cbSelect.setOnClickListener(view -> onSelectClick(item, binding, this, view));
    }

    private boolean isAtOrAfterTarget(InputBean item) {
        if (TextUtils.isEmpty(this.selectedId)) {
            return true;
        }
        // Walks the list in order, sets reached at the target's id and returns it when this very
        // item is met by reference; with target B in A, B, C, row A is disabled and rows B and C
        // are enabled.
        boolean reached = false;
        if (this.mData != null) {
            for (InputBean bean : this.mData) {
                if (Intrinsics.areEqual(this.selectedId, bean.getId())) {
                    reached = true;
                }
                if (bean == item) {
                    return reached;
                }
            }
        }
        // Reached only when the item is not found by reference; the result then says whether the
        // target id occurs anywhere, or is false with no list.
        return reached;
    }

    public final ArrayList<String> getSelectedIds() {
        ArrayList<String> resultIds = new ArrayList<>();
        if (this.mData != null) {
            Iterator it = this.mData.iterator();
            while (it.hasNext()) {
                InputBean item = (InputBean) it.next();
                if (item.isSelect()) {
                    String id = item.getId();
                    // Throws if a ticked item has a null id, so every selectable item needs an id.
                    Intrinsics.checkNotNull(id);
                    resultIds.add(id);
                }
            }
        }
        return resultIds;
    }

    public final void updateSelectedId(String selectedId) {
        this.selectedId = selectedId;
        boolean isEmpty = TextUtils.isEmpty(selectedId);
        this.enabled = isEmpty;
        // Rebinding every row is what applies the new target, since convert recomputes the enabled
        // state for each item.
        notifyDataSetChanged();
    }
}
