/*
 * Presents one list made of the headers, the wrapped adapter's items and the footers. Every method
 * maps a list position to a header index, an item position or a footer index by subtracting the
 * header count and the item count. The observer forwards the wrapped adapter's change notices with
 * the same shift.
 */
package com.evriro.juzhenmeiti.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter and shows header views before and footer views after its items.
 * Item positions passed to the wrapped adapter are its own, without the headers.
 */
public class WrapAdapter<A extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header view types count up from the lowest int and footer types from half of it, so the
     * wrapped adapter's own view types must stay outside both ranges.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final A adapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public WrapAdapter(A adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Shifting by the header count makes the notice name the item's row in the
                // combined list: with 2 headers, a change to item 0 refreshes position 2. The
                // payload form of this notice reaches here through AdapterDataObserver's default,
                // so payloads are not passed on.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are forwarded as a full refresh, not as a move.
                notifyDataSetChanged();
            }
        });
    }

    public A getAdapter() {
        return adapter;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // A full refresh, since every later position shifts by one.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        int itemPosition = position - headerViews.size();
        if (itemPosition < adapter.getItemCount()) {
            return adapter.getItemViewType(itemPosition);
        }
        // With 2 headers and 5 items, position 7 is item position 5 and gets the first footer
        // type.
        return TYPE_FOOTER_BASE + itemPosition - adapter.getItemCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            // The holder wraps the very View that was added, and a View can have only one parent,
            // so each header or footer appears only once in the list.
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return new FixedViewHolder(footerViews.get(viewType - TYPE_FOOTER_BASE));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are never bound; only item positions reach the wrapped adapter. The
        // unchecked warning comes from calling the raw adapter type with a plain ViewHolder.
        int itemPosition = position - headerViews.size();
        if (itemPosition >= 0 && itemPosition < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, itemPosition);
        }
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
