/*
 * Shows a single-choice list of place groups backed by the caller's PlaceChoiceBean list, where a
 * group counts as chosen when its def is 0. A tap on a row or on its check box leads to
 * selectOption. That method rewrites def on every bean in the shared list, redraws all rows and
 * passes the chosen group's options to the registered listener. Selection is stored in the beans
 * rather than in the adapter, so the caller's list holds the choice after each tap, and
 * onBindViewHolder only reads def back to set the check state.
 */
package com.evriro.juzhenmeiti.ui.my.release.detail.build.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evriro.juzhenmeiti.databinding.AdapterNewReleaseGroupSelectItemBinding;
import com.evriro.juzhenmeiti.network.bean.DictItemData;
import com.evriro.juzhenmeiti.network.bean.PlaceChoiceBean;

import java.util.Iterator;
import java.util.List;

public final class NewReleaseGroupSelectAdapter extends RecyclerView.Adapter<NewReleaseGroupSelectAdapter.NewReleaseGroupSelectViewHolder> {
    private final Context context;
    /**
     * Assigned without copying, so the caller and the adapter share the same beans; item count and
     * every bind read it directly.
     */
    private final List<PlaceChoiceBean> placeChoices;
    /**
     * Optional; selectOption skips the callback while this is null.
     */
    private NewReleaseGroupSelectAdapter.OptionSelectListener listener;

    public NewReleaseGroupSelectAdapter(Context mContext, List<PlaceChoiceBean> placeChoiceBeans) {
        super();
        this.context = mContext;
        this.placeChoices = placeChoiceBeans;
    }

    public final void setOptionSelectListener(NewReleaseGroupSelectAdapter.OptionSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Sets every group to def 1 first so that exactly one bean ends with def 0; e.g. with three
     * groups and a tap on position 2, the defs become 1,1,0 whatever they were before.
     * notifyDataSetChanged redraws every row because the adapter does not keep the position of the
     * row that was checked before.
     */
    private final void selectOption(int position) {
        Iterator<PlaceChoiceBean> iterator = this.placeChoices.iterator();

        while(iterator.hasNext()) {
            PlaceChoiceBean placeChoiceBean = iterator.next();
            placeChoiceBean.setDef(1);
        }

        // def == 0 marks the chosen group
        PlaceChoiceBean selected = placeChoices.get(position);
        selected.setDef(0);
        this.notifyDataSetChanged();
        NewReleaseGroupSelectAdapter.OptionSelectListener currentListener = this.listener;
        if (currentListener != null) {
            // The options are read after the def change, so the listener already sees the new
            // group marked as chosen.
            currentListener.onOptionSelected(this.placeChoices.get(position).getOptions());
        }

    }

    @Override
    public int getItemCount() {
        return this.placeChoices.size();
    }

    @Override
    public NewReleaseGroupSelectAdapter.NewReleaseGroupSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterNewReleaseGroupSelectItemBinding binding = AdapterNewReleaseGroupSelectItemBinding.inflate(LayoutInflater.from(this.context), parent, false);
        return new NewReleaseGroupSelectAdapter.NewReleaseGroupSelectViewHolder(binding);
    }

    /**
     * Row taps and check-box taps reach the same selectOption through these two helpers, so both
     * targets behave the same way.
     */
    private static final void onRowClick(NewReleaseGroupSelectAdapter adapter, int position, View view) {
        adapter.selectOption(position);
    }

    private static final void onCheckedClick(NewReleaseGroupSelectAdapter adapter, int position, View view) {
        adapter.selectOption(position);
    }


    @Override
    public void onBindViewHolder(final NewReleaseGroupSelectAdapter.NewReleaseGroupSelectViewHolder holder, final int position) {
        final PlaceChoiceBean placeChoice = this.placeChoices.get(position);
        // Hides the first row's divider line and shows it on every later row.
        holder.getBinding().viewLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The check state comes only from def on each bind, so a recycled holder does not keep a
        // check from the row it showed before.
        holder.getBinding().cbGroupItem.setChecked(placeChoice.getDef() == 0);
        holder.getBinding().tvGroupName.setText(placeChoice.getName());

        // Listeners are set again on every bind and capture the position at bind time; the full
        // redraw after each selection rebinds them.
        holder.getBinding().cbGroupItem.setOnClickListener( (view) -> {
            onCheckedClick(NewReleaseGroupSelectAdapter.this, position, view);
        });

        holder.getBinding().clGroupSelect.setOnClickListener( (view) -> {
            onRowClick(NewReleaseGroupSelectAdapter.this, position, view);
        });
    }

    /**
     * The parent screen gets one call per tap, including a tap on the group that is already
     * chosen.
     */
    public interface OptionSelectListener {
        void onOptionSelected(List<DictItemData> options);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach the divider, check box, name text
     * and clickable row directly.
     */
    public final class NewReleaseGroupSelectViewHolder extends RecyclerView.ViewHolder {
        private final AdapterNewReleaseGroupSelectItemBinding binding;

        public NewReleaseGroupSelectViewHolder(AdapterNewReleaseGroupSelectItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final AdapterNewReleaseGroupSelectItemBinding getBinding() {
            return this.binding;
        }
    }
}
