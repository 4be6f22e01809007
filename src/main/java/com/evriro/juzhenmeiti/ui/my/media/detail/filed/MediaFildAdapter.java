/*
 * Shows a list of FieldBean names as tappable tags that allow one selection at a time. The chosen
 * state lives in each bean's select flag, not in the adapter. Binding reads that flag to pick the
 * highlighted or plain background and text colour. A tap goes through selectItem, which tells the
 * optional listener, clears every flag, marks the tapped bean and rebinds all rows.
 * getSelectedField scans the same list to report the current choice.
 */
package com.evriro.juzhenmeiti.ui.my.media.detail.filed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.evriro.juzhenmeiti.R;
import com.evriro.juzhenmeiti.databinding.AdapterMediaFiledBinding;
import com.evriro.juzhenmeiti.network.bean.FieldBean;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class MediaFildAdapter extends RecyclerView.Adapter<MediaFildAdapter.MediaFiledHolder> {
    private final Context context;
    /**
     * Kept by reference, not copied. The select flags written into these beans are the only
     * selection state, so the caller's list sees them too.
     */
    private final List<FieldBean> fieldBeans;
    /**
     * Optional. While it is null, taps still move the selection but nobody is told.
     */
    private Function1<? super Integer, Unit> onItemClickListener;

    public MediaFildAdapter(Context context, List<FieldBean> fieldBeans) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fieldBeans, "fieldBeans");
        this.context = context;
        this.fieldBeans = fieldBeans;
    }

    /**
     * Click handler for the given position. The listener is told before the selection moves, so a
     * getSelectedField() call made inside it still returns the old choice.
     */
    private static final void selectItem(MediaFildAdapter adapter, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1<? super Integer, Unit> listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.invoke(position);
        }
        // Clearing every flag before setting one leaves exactly one bean selected after a tap,
        // whatever flags the list started with.
        Iterator<FieldBean> it = adapter.fieldBeans.iterator();
        while (it.hasNext()) {
            it.next().setSelect(false);
        }
        adapter.fieldBeans.get(position).setSelect(true);
        // A full refresh is needed because both the old and the new selected rows must be
        // restyled, and the old position is not tracked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.fieldBeans.size();
    }

    @Override
    public void onBindViewHolder(MediaFiledHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FieldBean fieldBean = this.fieldBeans.get(position);
        holder.getBinding().tvCls.setText(fieldBean.getName());
        if (fieldBean.isSelect()) {
            holder.getBinding().tvCls.setBackgroundResource(R.drawable.shape_stroke_1_4694ff_corner_6);
            holder.getBinding().tvCls.setTextColor(Color.parseColor("#4694FF"));
        } else {
            holder.getBinding().tvCls.setBackgroundResource(R.drawable.shape_stroke_1_d2_corner_6);
            holder.getBinding().tvCls.setTextColor(Color.parseColor("#818178"));
        }
        // A new listener replaces the old one on each bind and uses the position captured here;
        // since every tap rebinds every row, the captured positions are renewed each time.
        holder.getBinding().tvCls.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MediaFildAdapter.selectItem(MediaFildAdapter.this, position, view);
            }
        });
    }

    @Override
    public MediaFiledHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterMediaFiledBinding binding = AdapterMediaFiledBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new MediaFiledHolder(binding);
    }

    /**
     * Returns the first bean whose flag is set, or null when the list is empty or nothing is
     * selected. If the beans arrive with several flags set before any tap, the earliest one wins.
     */
    public final FieldBean getSelectedField() {
        FieldBean selected;
        Iterator<FieldBean> it = this.fieldBeans.iterator();
        while (true) {
            if (!it.hasNext()) {
                selected = null;
                break;
            }
            selected = it.next();
            if (selected.isSelect()) {
                break;
            }
        }
        return selected;
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> listener) {
        this.onItemClickListener = listener;
    }

    public final class MediaFiledHolder extends RecyclerView.ViewHolder {
        private AdapterMediaFiledBinding binding;

        public MediaFiledHolder(AdapterMediaFiledBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final AdapterMediaFiledBinding getBinding() {
            return this.binding;
        }
    }
}
