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

/**
 * Single-choice list adapter: the shared FieldBean list is the selection state, and at most one
 * bean is left selected after a tap.
 */
public final class MediaFildAdapter extends RecyclerView.Adapter<MediaFildAdapter.MediaFiledHolder> {
    private final Context context;
    private final List<FieldBean> fieldBeans;
    private Function1<? super Integer, Unit> onItemClickListener;

    public MediaFildAdapter(Context context, List<FieldBean> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "fieldBeans");
        this.context = context;
        this.fieldBeans = list;
    }

    /**
     * Click handler for position i10. The listener is told before the selection moves, so a
     * getSelectedField() call made inside it still returns the old choice.
     */
    private static final void selectItem(MediaFildAdapter mediaFildAdapter, int i10, View view) {
        Intrinsics.checkNotNullParameter(mediaFildAdapter, "this$0");
        Function1<? super Integer, Unit> function1 = mediaFildAdapter.onItemClickListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(i10));
        }
        // Clears every flag before setting the tapped one, so a preselected list with several
        // selected beans collapses to exactly one.
        Iterator<FieldBean> it = mediaFildAdapter.fieldBeans.iterator();
        while (it.hasNext()) {
            it.next().setSelect(false);
        }
        mediaFildAdapter.fieldBeans.get(i10).setSelect(true);
        // A full refresh is needed because the previously selected row, wherever it is, must be
        // rebound to the unselected style.
        mediaFildAdapter.notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.fieldBeans.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MediaFiledHolder mediaFiledHolder, int i10) {
        Intrinsics.checkNotNullParameter(mediaFiledHolder, "holder");
        // Both branches set the background and text colour, so a recycled holder never keeps the
        // style of the row it showed before.
        FieldBean fieldBean = this.fieldBeans.get(i10);
        mediaFiledHolder.getBinding().tvCls.setText(fieldBean.getName());
        if (fieldBean.isSelect()) {
            mediaFiledHolder.getBinding().tvCls.setBackgroundResource(R.drawable.shape_stroke_1_4694ff_corner_6);
            mediaFiledHolder.getBinding().tvCls.setTextColor(Color.parseColor("#4694FF"));
        } else {
            mediaFiledHolder.getBinding().tvCls.setBackgroundResource(R.drawable.shape_stroke_1_d2_corner_6);
            mediaFiledHolder.getBinding().tvCls.setTextColor(Color.parseColor("#818178"));
        }
        // The listener captures the bind-time position; if the list changes without a rebind, a
        // tap would select the wrong bean.
        mediaFiledHolder.getBinding().tvCls.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                MediaFildAdapter.selectItem(MediaFildAdapter.this, i10, view);
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MediaFiledHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterMediaFiledBinding inflate = AdapterMediaFiledBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026(context), parent, false)");
        return new MediaFiledHolder(inflate);
    }

    /**
     * Returns the first selected bean, or null when the list is empty or nothing has been tapped
     * yet.
     */
    public final FieldBean getSelectedField() {
        Object obj;
        Iterator<FieldBean> it = this.fieldBeans.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((FieldBean) obj).isSelect()) {
                break;
            }
        }
        return (FieldBean) obj;
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> function1) {
        this.onItemClickListener = function1;
    }

    public final class MediaFiledHolder extends RecyclerView.ViewHolder {
        private AdapterMediaFiledBinding binding;

        public MediaFiledHolder(AdapterMediaFiledBinding adapterMediaFiledBinding) {
            super(adapterMediaFiledBinding.getRoot());
            Intrinsics.checkNotNullParameter(adapterMediaFiledBinding, "binding");
            this.binding = adapterMediaFiledBinding;
        }

        public final AdapterMediaFiledBinding getBinding() {
            return this.binding;
        }
    }
}
